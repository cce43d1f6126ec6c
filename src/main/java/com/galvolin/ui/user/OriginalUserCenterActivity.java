/*
 * Hosts the user center as one full-screen activity that swaps a single fragment at a time into a
 * container. On creation it builds each fragment once, then starts a profile request with the user
 * id, token and password from the launch intent; that request fills the extras bundle and shows
 * the user center, or closes the activity on failure. Each show method goes through
 * switchFragment, which ignores a repeat of the current fragment, gives the new one its argument
 * bundle, and adds it the first time or replaces the current one afterwards. Back closes the whole
 * activity rather than stepping back through fragments.
 */
package com.galvolin.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.galvolin.utils.ActivityStack;
import com.galvolin.utils.TR;

public class OriginalUserCenterActivity extends UserCenterActivity {

    /**
     * The view that fragments are placed into; switchFragment disables clicks on its children when
     * it swaps fragments.
     */
    protected View container;

    // Fragments
    protected UserCenterFragment userCenterFragment;
    protected ProfileFragment profileFragment;
    protected RegularAccountFragment regularAccountFragment;
    protected BindFragment bindFragment;
    protected SettingsFragment settingsFragment;
    protected BindEmailFragment bindEmailFragment;
    protected UnbindEmailFragment unbindEmailFragment;
    protected AccountFragment accountFragment;
    protected SecurityFragment securityFragment;
    protected TradeDetailFragment tradeDetailFragment;
    protected UnbindMobileFragment unbindMobileFragment;
    protected UnbindTelFragment unbindTelFragment;
    protected UserMessageFragment userMessageFragment;

    // User info passed to every fragment
    protected Bundle extras;

    // Current Fragment
    protected BaseUserFragment currentFragment;

    /**
     * Public entry for fragments and listeners to close the user center, as the trade screen's
     * sign-out button does.
     */
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = new Bundle();

        // Window flags and the no-title feature are set before setContentView, since Android
        // requires requestWindowFeature to come first.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The orientation extra defaults to 0, so anything other than landscape, including a
        // missing extra, gives portrait.
        this.setRequestedOrientation(this.getIntent().getIntExtra("screen_orientation",
                0) == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(TR.layout.tivic_fragment_user_center_layout);

        ActivityStack.getInstance().add(this);
        container = findViewById(TR.id.sevenga_fragment_user_center_container);

        // Fragments are created once and reused, so returning to a screen shows the same instance
        // with new arguments.
        userCenterFragment = new UserCenterFragment();
        accountFragment = new AccountFragment();
        bindEmailFragment = new BindEmailFragment();
        userMessageFragment = new UserMessageFragment();
        securityFragment = new SecurityFragment();
        unbindEmailFragment = new UnbindEmailFragment();
        unbindTelFragment = new UnbindTelFragment();
        settingsFragment = new SettingsFragment();
        regularAccountFragment = new RegularAccountFragment();
        profileFragment = new ProfileFragment();
        bindFragment = new BindFragment();
        tradeDetailFragment = new TradeDetailFragment();
        unbindMobileFragment = new UnbindMobileFragment();

        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        String loginToken = intent.getStringExtra("loginToken");
        String psd = intent.getStringExtra("psd");
        // The login token is passed both as the session token for the request and as the token
        // stored in extras; the password is kept only to be stored under "psd".
        new LoginCallback(this, userId, loginToken, loginToken, psd).connect();
    }

    protected void showDefaultFragment(Bundle data) {
        switchFragment(unbindMobileFragment, true, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    protected void setChildrenClickable(ViewGroup v, boolean isClickable) {
        // Walks the view tree depth-first; only leaf views get the flag, and nested ViewGroups
        // keep their own clickable state.
        for (int i = v.getChildCount() - 1; i >= 0; i--) {
            View view = v.getChildAt(i);
            if (view instanceof ViewGroup) {
                setChildrenClickable((ViewGroup) view, isClickable);
            } else {
                view.setClickable(isClickable);
            }
        }

    }

    protected void switchFragment(BaseUserFragment to, boolean show, Bundle data) {
        // A null target or the current fragment is ignored, so showing the user center while it is
        // already shown does nothing.
        if (to != null && to != currentFragment) {
            if (currentFragment != null) {

                // Before replacing, clicks on the outgoing views are turned off and the soft
                // keyboard is hidden, so the old screen takes no more taps while the replace is
                // pending.
                setChildrenClickable((ViewGroup) container, false);

                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(container.getWindowToken(), 0);

                // currentFragment is set before the commit, so a second call for the same target
                // while the transaction is pending is dropped by the check above.
                to.setArguments(data);
                currentFragment = to;
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, at the cost of the change being absent from that saved state.
                fragmentManager.beginTransaction().replace(TR.id.sevenga_fragment_user_center_container, to)
                        .commitAllowingStateLoss();
            } else {
                to.setArguments(data);
                currentFragment = to;
                fragmentManager.beginTransaction().add(TR.id.sevenga_fragment_user_center_container, to)
                        .commitAllowingStateLoss();
                // Only the first fragment, which is added rather than replaced, is marked visible
                // to the user here.
                to.setUserVisibleHint(true);
            }
        }

    }

    // ---------------- Fragment show methods
    protected void showUserCenter(Bundle data) {
        // Called by the profile request with the shared extras, and by fragment back handlers with
        // the bundle they were given.
        switchFragment(userCenterFragment, true, data);
    }

    protected void showBindEmail(Bundle data) {
        switchFragment(bindEmailFragment, true, data);
    }

    protected void showUserMessage(Bundle data) {
        switchFragment(userMessageFragment, true, data);
    }

    protected void showSecurity(Bundle data) {
        switchFragment(securityFragment, true, data);
    }

    protected void showUnbindEmail(Bundle data) {
        switchFragment(unbindEmailFragment, true, data);
    }

    protected void showSettings(Bundle data) {
        switchFragment(settingsFragment, true, data);
    }

    protected void showRegularAccount(Bundle data) {
        switchFragment(regularAccountFragment, true, data);
    }

    protected void showProfile(Bundle data) {
        switchFragment(profileFragment, true, data);
    }

    protected void showBindFragment(Bundle data) {
        switchFragment(bindFragment, true, data);
    }

    protected void showTradeDetail(Bundle data) {
        switchFragment(tradeDetailFragment, true, data);
    }

}
