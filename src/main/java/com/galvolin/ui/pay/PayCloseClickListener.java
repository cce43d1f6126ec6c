/*
 * The close button does not leave directly: it asks PayActivity for its cancel dialog and shows
 * it.
 */
package com.galvolin.ui.pay;

import android.app.AlertDialog;
import android.view.View;

class PayCloseClickListener implements View.OnClickListener {

	final PayActivity activity;

	PayCloseClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder cancelOrderDialog = activity.buildCancelDialog();
		cancelOrderDialog.create().show();// 显示提示用户确定取消的对话框
	}

}
