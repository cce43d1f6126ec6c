package com.galvolin.ui.user;

import android.view.View;

/**
 * Opens the bind screen when no phone is bound, otherwise the unbind screen.
 */
class UserCenterTelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The cast works only inside an OriginalUserCenterActivity.
        OriginalUserCenterActivity activity = (OriginalUserCenterActivity) owner.getActivity();
        // An empty "mobile" means no phone is bound; a missing key (null) opens the unbind screen.
        if ("".equals(owner.arguments.getString("mobile")))
            activity.showBindFragment(owner.arguments);
        else
            activity.switchFragment(activity.unbindTelFragment, true, owner.arguments);
    }

    final UserCenterFragment owner;

    UserCenterTelClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
