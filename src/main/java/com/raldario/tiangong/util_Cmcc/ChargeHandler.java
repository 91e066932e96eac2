/*
 * Runs an SMS-based charge. showChargeDialog asks the user; the positive button shows a progress
 * dialog and sends a fixed text to a fixed address. Two receivers, registered in the constructor,
 * record the outcome through ChargeStorer: the sent report dismisses the progress dialog and
 * stores the sent flag, and the delivery report shows a toast and stores the charged flag. Each
 * report carries a random per-instance token, and a receiver ignores any broadcast that lacks the
 * matching token.
 */
package com.raldario.tiangong.util_Cmcc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ChargeHandler {

	public String SEND_SMS_ACTION = "SEND_SMS_ACTION"; 
	public String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
	private Context context;
	
	private ProgressDialog progress;
	
	private String shotCode = "hello";
	private String sendAddress = "10000000000";

	private static final String EXTRA_CHARGE_TOKEN = "charge_token";
	/**
	 * 130 random bits written in base 32 give a token of at most 26 characters; each new
	 * ChargeHandler gets a new token, so reports tied to an earlier instance fail
	 * isChargeBroadcast.
	 */
	private final String chargeToken = new BigInteger(130, new SecureRandom()).toString(32);
		
	public ChargeHandler(Context context){
		this.context = context;
		progress = new ProgressDialog(context);
		progress.setMessage("\ufffd\ufffd\u03e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
		context.registerReceiver(sendMessage, new IntentFilter(SEND_SMS_ACTION));
		context.registerReceiver(receiver, new IntentFilter(DELIVERED_SMS_ACTION));
	}
	
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) { 
			if (!isChargeBroadcast(intent)) {
				return;
			}
			Toast.makeText(context, "\ufffd\u0537\ufffd\ufffd\ufffd\ufffd\u0573\u0279\ufffd", Toast.LENGTH_LONG).show();
			ChargeStorer.saveCharged(context, true);
		}
	};
	
	private BroadcastReceiver sendMessage = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!isChargeBroadcast(intent)) {
				return;
			}
			// This runs for every result code, so the progress dialog closes and isSended is
			// stored as true whatever getResultCode returns.
			progress.dismiss();
			ChargeStorer.saveSended(context, true);
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				break;
			default:
			}
		}
	};

	public void sendChargeSMS() {
		SmsManager smsManager = SmsManager.getDefault(); 
        PendingIntent sendIntent = chargeBroadcast(SEND_SMS_ACTION);
        PendingIntent deliverIntent = chargeBroadcast(DELIVERED_SMS_ACTION);
        smsManager.sendTextMessage(sendAddress, null, shotCode, sendIntent, deliverIntent);
	}

	private PendingIntent chargeBroadcast(String action) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_CHARGE_TOKEN, chargeToken);
		// Both PendingIntents use request code 0 and differ only in their action, so they stay
		// separate. FLAG_UPDATE_CURRENT makes a repeated send reuse the existing one and refresh
		// its token extra.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private boolean isChargeBroadcast(Intent intent) {
		return intent != null && chargeToken.equals(intent.getStringExtra(EXTRA_CHARGE_TOKEN));
	}
	
	public void showChargeDialog(String message) {
		TextView view = new TextView(context);
		view.setText(message);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(24);
		AlertDialog dialog = new AlertDialog.Builder(context)
		.setView(view)
		.setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//退出游戏
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		})
		.setPositiveButton("\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				progress.show();
				sendChargeSMS();
			}
		}).create();
		dialog.show();
	}
}
