/*
 * Positive-button handler of the payment-failure dialog: it opens the BindUserName activity with
 * the context held by the payment manager, reached through the dialog's create-order request.
 */
package com.galvolin.engine.manager.impl;

import android.content.DialogInterface;
import android.content.Intent;

import com.galvolin.ui.BindUserName;

class OpenBindUserNameListener implements DialogInterface.OnClickListener {
    final PaymentFailedDialog dialogTask;

    OpenBindUserNameListener(PaymentFailedDialog paymentFailedDialog) {
        this.dialogTask = paymentFailedDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.dialogTask.createRequest.paymentManager.mContext.startActivity(new Intent(this.dialogTask.createRequest.paymentManager.mContext, BindUserName.class));
    }
}
