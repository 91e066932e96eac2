package com.raldario.tiangong_Cmcc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
