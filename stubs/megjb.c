/*
 * Stand-in for libmegjb.so, the native part of the operator's billing SDK, which no registry
 * serves. CmgameApplication only loads it; nothing in it is called, so it is empty.
 */
