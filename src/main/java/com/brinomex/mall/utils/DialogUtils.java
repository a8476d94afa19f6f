/*
 * Wraps CustomDialog.Builder to build and show confirm/cancel prompts, custom-view dialogs and a
 * loading dialog that cannot be cancelled. The last created dialog is held in one field, and the
 * dismiss, show, isShowing and setCancelable methods act on that field. Each create call replaces
 * it, so only the most recent dialog stays reachable through this object. The listeners and the
 * autoDismiss flag are read when a button is clicked, not when the dialog is built, so setting
 * them after creation still takes effect.
 */
package com.brinomex.mall.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.brinomex.mall.view.CustomDialog;
import com.brinomex.yw.R;

public class DialogUtils {

	private Context context;
	private Resources res;
	private CustomDialog dialog;
	private OnConfirmListener onConfirmListener;
	private OnCancelClickListener onCancelClickListener;
	
	/**
	 * When false, the confirm button leaves the dialog open and the listener can close it itself.
	 * Cancel dismisses in either case.
	 */
	private boolean autoDismiss = true;

	public DialogUtils(Context context) {
		this.context = context;
		res = context.getResources();
	}
	
	public void createDialog(String dialogTitle) {
		createDialog(res.getString(R.string.confirm), res.getString(R.string.cancle), dialogTitle, null, null);
	}
	
	public void createDialog(String dialogTitle, String message) {
		createDialog(res.getString(R.string.confirm), res.getString(R.string.cancle), dialogTitle, message, null);
	}
	
	/**
	 * No button texts are supplied here, unlike createCustomView2Dialog, which puts the confirm
	 * and cancel labels around the same kind of view.
	 */
	public CustomDialog createCustomViewDialog(View view) {
		return createDialog(null, null, null, null, view);
	}
	
	public CustomDialog createCustomViewDialog(View view, String title) {
		return createDialog(null, null, title, null, view);
	}
	
	public void createCustomView2Dialog(View view) {
		createDialog(res.getString(R.string.confirm), res.getString(R.string.cancle), null, null, view);
	}
	
	public void createDialog(String positiveButtonText,  String negativeButtonText, String dialogTitle, String message) {
		createDialog(positiveButtonText, negativeButtonText, dialogTitle, message, null);
	}

	/**
	 * Title, message and view are passed on even when null. Both click handlers are attached
	 * whether or not button text is given. The dialog is shown at once, and the one returned is
	 * the same instance stored in the field.
	 */
	public CustomDialog createDialog(String positiveButtonText,  String negativeButtonText, String dialogTitle, String message, View view) {
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setTitle(dialogTitle);
		builder.setMessage(message);
		builder.setContentView(view);
		builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onConfirmListener != null)
					onConfirmListener.onConfirmClick(dialog, which);
				
				// Dismissal comes after the listener runs, so the listener still sees an open
				// dialog.
				if (autoDismiss)
					dialog.dismiss();
			}
		});
		builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onCancelClickListener != null)
					onCancelClickListener.onCancelClick();
				dialog.dismiss();
			}
		});
		
		dialog = builder.create();
		dialog.show();
		return dialog;
	}
	
	public void createLoadingDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		View view = View.inflate(context, R.layout.dialog_loading, null);
		builder.setContentView(view);
		dialog = builder.create();
		// Back and outside touches cannot close the loading dialog. Only dialogDismiss or dismiss
		// closes it.
		dialog.setCancelable(false);
		dialog.show();
		
	}
	
	public void setOnConfirmClickListener(OnConfirmListener confirmListener) {
		this.onConfirmListener = confirmListener;
	}
	
	public void setConfirmAutoDismiss(boolean autoDismiss) {
		this.autoDismiss = autoDismiss;
	}
	
	public void setOnCancelClickListener(OnCancelClickListener listener) {
		this.onCancelClickListener = listener;
	}
	
	/**
	 * The field is cleared after dismissing, so show, isShowing or setCancelable need a new create
	 * call first.
	 */
	public void dialogDismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * The reference is kept, so show can display the same dialog again.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	public boolean isShowing() {
		return dialog.isShowing();
	}
	
	public void show() {
		dialog.show();
	}
	
	public void setCancelable(boolean isClosed) {
		dialog.setCancelable(isClosed);
	}
	
	public interface OnConfirmListener {
		void onConfirmClick(DialogInterface dialog, int which);
		
	}
	
	public interface OnCancelClickListener {
		void onCancelClick();
	}
}
