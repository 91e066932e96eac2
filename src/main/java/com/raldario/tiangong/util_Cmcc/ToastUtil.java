/*
 * Static shortcuts for user messages. Four toast helpers differ only in resource id versus literal
 * text and long versus short duration. Two OK/Cancel confirm dialogs differ only by an icon. The
 * resource-id info dialog resolves its string and passes it to the text variant, which builds a
 * scrolling view.
 */
package com.raldario.tiangong.util_Cmcc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldario.tiangong_Cmcc.R;

public class ToastUtil {
	public final static void alertLong(Context context, int id) {
		Toast.makeText(context, id, Toast.LENGTH_LONG).show();
	}
	
	public final static void alertLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	public final static void alertShort(Context context, int id) {
		Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
	}
	
	public final static void alertShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	public static void showConfirmDialog(Context context, int iconId, String title,
			String message, DialogInterface.OnClickListener onclicklistener) {
		new AlertDialog.Builder(
				context).setIcon(iconId).setTitle(title)
				.setMessage(message).setPositiveButton(
						android.R.string.ok, onclicklistener)
				.setNegativeButton(android.R.string.cancel, null).show();
	}
	
	public static void showConfirmDialog(Context context, String title,
			String message, DialogInterface.OnClickListener onclicklistener) {
		new AlertDialog.Builder(context).setTitle(title)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, onclicklistener)
								.setNegativeButton(android.R.string.cancel, null)
								.show();
	}	
	
	public final static void showInfoDialog(Context context, int id) {
		String text = context.getString(id);
		showInfoDialog(context, text);
	}
	
	public final static void showInfoDialog(Context context, String text) {
		AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
		ScrollView scrollView = new ScrollView(context);
		normalDialog.setTitle(R.string.questioninfo);
		TextView tv = new TextView(context);
		tv.setTextSize(18);
		// Web and email addresses in the text become tappable links, and the ScrollView keeps long
		// text reachable inside the dialog.
		tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		tv.setText(text);
		tv.setClickable(true);
		tv.setPadding(10, 0, 10, 0);
		scrollView.addView(tv);
		normalDialog.setView(scrollView);
		// The single neutral OK button has no listener, so it only closes the dialog.
		normalDialog.setNeutralButton(android.R.string.ok, null);
		normalDialog.show();
	}
}
