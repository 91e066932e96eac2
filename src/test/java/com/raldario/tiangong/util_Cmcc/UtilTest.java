/*
 * Runs the charge SMS flow and the info dialog under Robolectric on a plain activity. The charge
 * test sends the SMS through ChargeHandler, then fires the PendingIntents that SmsManager
 * recorded, first the sent intent and then the delivery intent. It idles the main looper after
 * each one so the receivers run before ChargeStorer is read.
 */
package com.raldario.tiangong.util_Cmcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raldario.tiangong_Cmcc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own set-up activity
	 * through this field.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theChargeSmsIsSentAndOnlyItsOwnCallbacksAreRecorded() throws Exception {
		new ChargeHandler(activity).sendChargeSMS();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("hello", sms.getText());

		// These broadcasts use the action names but are not the app's own pending intents, so
		// neither the sent flag nor the charged flag may change.
		activity.sendBroadcast(new Intent("SEND_SMS_ACTION").setPackage(activity.getPackageName()));
		activity.sendBroadcast(new Intent("DELIVERED_SMS_ACTION").setPackage(activity.getPackageName()));
		idle();
		assertFalse(ChargeStorer.isSended(activity));
		assertFalse(ChargeStorer.isCharged(activity));

		// The sent intent sets only isSended; isCharged waits for the delivery intent.
		sms.getSentIntent().send();
		idle();
		assertTrue(ChargeStorer.isSended(activity));
		assertFalse(ChargeStorer.isCharged(activity));
		sms.getDeliveryIntent().send();
		idle();
		assertTrue(ChargeStorer.isCharged(activity));
	}

	@Test
	public void theInfoDialogShowsTheTextUnderItsTitle() {
		ToastUtil.showInfoDialog(activity, R.string.app_name);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.questioninfo), shadowOf(dialog).getTitle());
		TextView text = (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals(activity.getString(R.string.app_name), text.getText().toString());
		// Measuring at an exact 400 px width with unbounded height checks that the text lays out
		// to a real but modest height, above 0 and below 200 px.
		text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertTrue(text.getMeasuredHeight() > 0 && text.getMeasuredHeight() < 200);
	}
}
