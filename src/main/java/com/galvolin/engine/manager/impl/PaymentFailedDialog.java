/*
 * Runnable that builds and shows the alert for a Galvolin order that failed with code -124, run on
 * the main thread. Its positive button opens BindUserName and its neutral button only dismisses
 * the dialog.
 */
package com.galvolin.engine.manager.impl;

import android.app.AlertDialog;

import com.galvolin.utils.GalvolinString;

class PaymentFailedDialog implements Runnable {
    final GalvolinCreateOrderRequest createRequest;

    PaymentFailedDialog(GalvolinCreateOrderRequest createRequest) {
        this.createRequest = createRequest;
    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.createRequest.paymentManager.mContext);
        builder.setTitle(GalvolinString.paymengt_alertdialog_title).setMessage(GalvolinString.paymengt_alertdialog_message).setPositiveButton(GalvolinString.paymengt_alertdialog_positive_button, new OpenBindUserNameListener(this)).setNeutralButton(GalvolinString.paymengt_alertdialog_neutral_button, new DismissDialogListener(this));
        builder.create().show();
    }
}
