/*
 * Click handler for the payment-failure dialog's neutral button; it only closes the dialog that
 * was clicked.
 */
package com.galvolin.engine.manager.impl;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PaymentFailedDialog dialogTask;

    DismissDialogListener(PaymentFailedDialog paymentFailedDialog) {
        this.dialogTask = paymentFailedDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
