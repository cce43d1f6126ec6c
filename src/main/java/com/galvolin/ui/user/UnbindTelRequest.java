/*
 * Mobile-unbind request started from the unbind-phone button. On success it clears the mobile in
 * the fragment's arguments, shows a notice, reports the unbound mobile and returns to the user
 * center on the main thread.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.UnbindMobileRequest;
import com.galvolin.utils.GalvolinString;

class UnbindTelRequest extends UnbindMobileRequest {
    @Override
    protected void onUnbindMobileSuccess() {
        owner.owner.arguments.putString("mobile", "");
        owner.owner.showError(GalvolinString.moblie_unbind_success);
        // The fragment field still holds the old mobile, because only the bundle was cleared
        // above.
        GalvolinController.getInstance().notifyUnbindMobileSuccess(owner.owner.mobile);
        GalvolinController.getInstance().post2MainThread(() -> ((OriginalUserCenterActivity) owner.owner.getActivity()).showUserCenter(owner.owner.arguments));
    }

    @Override
    protected void onFailure(int errorCode, String error) {
        // Error code -170 is not shown as text; instead the activity is sent to its default
        // fragment.
        if (errorCode == -170) {
            GalvolinController.getInstance().post2MainThread(() -> ((OriginalUserCenterActivity) owner.owner.getActivity()).showDefaultFragment(owner.owner.arguments));
        } else {
            owner.owner.showError(error);
        }
    }

    final UnbindTelClickListener owner;

    UnbindTelRequest(UnbindTelClickListener listener, String userId, String loginToken) {
        super(userId, loginToken);
        owner = listener;
    }
}
