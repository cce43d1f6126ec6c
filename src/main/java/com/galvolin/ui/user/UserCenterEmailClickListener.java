/*
 * Email row of the user center; it picks the bind screen or the unbind screen from the stored
 * email.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserCenterEmailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Only the exact empty string counts as unbound, so a missing email key, which reads as
        // null, opens the unbind screen.
        if("".equals(owner.arguments.getString("email")))
            ((OriginalUserCenterActivity) owner.getActivity()).showBindEmail(owner.arguments);
        else
            ((OriginalUserCenterActivity) owner.getActivity()).showUnbindEmail(owner.arguments);
    }

    final UserCenterFragment owner;

    UserCenterEmailClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
