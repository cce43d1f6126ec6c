/*
 * Dialog button listener that closes the given payment activity for any button, since it reads
 * neither the dialog nor the button.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final WebPaymentActivity activity;

    FinishOnClickListener(WebPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();

    }

}
