/*
 * Positive button of the back-key cancel dialog: it reports the activity's orderId to the payment
 * manager as canceled, with a null type, and only then finishes the activity, so the outcome is
 * recorded before the screen closes.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.manager.impl.GalvolinPaymentManagerImpl;
import com.galvolin.manager.PaymentManager;

class PayConfirmListener implements DialogInterface.OnClickListener {

	final PayActivity activity;

	PayConfirmListener(PayActivity payActivity) {
		this.activity = payActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PaymentManager pm = GalvolinPlatform.getInstance().getPaymentManager();
		// 取消订单并关闭支付窗口
		pm.notifyActivityPayResult(
						GalvolinPaymentManagerImpl.GALVOLIN_RESPONSE_RESULT_CANCELED,
						activity.orderId,
						null);
		activity.finish();
	}

}
