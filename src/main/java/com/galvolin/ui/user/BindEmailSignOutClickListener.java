package com.galvolin.ui.user;

import android.view.View;

/**
 * Sign-out button that closes the whole user center activity.
 */
class BindEmailSignOutClickListener implements View.OnClickListener {
    final BindEmailFragment owner;

    BindEmailSignOutClickListener(BindEmailFragment fragment) {
        owner = fragment;
    }

    /**
     * Only finishes the activity; no logout request is made here.
     */
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }
}
