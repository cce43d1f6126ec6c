package com.galvolin.ui.user;

/** Opens a user-centre screen that no button of the account's layout leads to. */
public final class ReachInto {
    public static void showUnbindTel(OriginalUserCenterActivity centre) {
        centre.switchFragment(centre.unbindTelFragment, true, centre.extras);
    }
}
