package com.galvolin.ui.user;

import android.view.View;

/**
 * Sign-out button that closes the whole user center activity.
 */
class UserMessageSignOutClickListener implements View.OnClickListener {
    final UserMessageFragment owner;

    UserMessageSignOutClickListener(UserMessageFragment fragment) {
        owner = fragment;
    }

    /**
     * The cast works only inside an OriginalUserCenterActivity.
     */
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }
}
