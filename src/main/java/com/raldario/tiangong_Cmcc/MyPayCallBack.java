/*
 * Maps the billing SDK's result code to game state and a toast on GameActivity: 1 calls
 * dealSuccess and sets isPaySuccess; any other code resets clicks and clears isPayDialog, 2
 * meaning failure, the rest cancel.
 */
package com.raldario.tiangong_Cmcc;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

//计费回调
public class MyPayCallBack implements GameInterface.IPayCallback {
	public void onResult(int resultCode, String billingIndex, Object obj) {

		String result = "";
		switch (resultCode) {
		case 1:
			result = "购买成功！";
			GameActivity.dealSuccess();
			GameSurfaceView.isPaySuccess = true;
			break;
		case 2:
			result = "购买失败！";
			GameSurfaceView.resetClick();
			GameSurfaceView.isPayDialog = false;
			break;
		default:
			result = "购买取消！";
			GameSurfaceView.resetClick();
			GameSurfaceView.isPayDialog = false;
			break;
		}
		Toast.makeText(GameActivity._gameActivity, result, Toast.LENGTH_SHORT).show();
	}

}
