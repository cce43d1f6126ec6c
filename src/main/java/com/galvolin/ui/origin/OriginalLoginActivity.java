/*
 * Hosts the login stages as fragments in one container and switches between them with a two-part
 * flip. onCreate fixes the orientation from the intent, finds the toolbar and container views, and
 * builds one instance of each stage. It then shows the login stage, which is added directly
 * because no stage is current yet. Later switches disable clicks in the container, hide the
 * keyboard and post a FragmentSwitchRunnable, whose listener replaces the fragment and updates
 * currentStage. Back presses go to the current stage.
 */
package com.galvolin.ui.origin;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.LoginActivity;
import com.galvolin.utils.ActivityStack;
import com.galvolin.utils.TR;

public class OriginalLoginActivity extends LoginActivity {
	protected LoginFragment loginStage;
	protected RegisterFragment registerStage;
	protected ForgetPasswordFragment forgetPasswordStage;
	protected ResetPasswordFragment resetPasswordStage;
	protected BindPhoneFragment bindPhoneStage;
	protected PlaceholderStage placeholderStage;
	protected QuickLoginFragment quickLoginStage;
	protected AccountFragment accountStage;
	protected ThirdPartyFragment thirdPartyStage;
	protected GuestFragment guestStage;

	protected View stageContainer;
	protected ImageView exitButton;
	protected ImageView signOutButton;
	protected TextView titleView;
	protected BaseLoginFragment currentStage;

	/**
	 * ShakeAnimationRunnable is posted so that it runs on the container's UI message queue.
	 */
	public void resetFragmentLayout() {
		stageContainer.post(new ShakeAnimationRunnable(this));
	}

	protected void showGuestStage(Bundle arguments) {
		this.showStageWithArguments(guestStage, true, arguments);
	}

	/**
	 * Children are walked from last to first, recursing into nested groups. Only leaf views get
	 * the flag, so the groups keep their own clickable state.
	 */
	protected void setClickableRecursive(ViewGroup viewGroup, boolean clickable) {
		for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof ViewGroup) {
				setClickableRecursive((ViewGroup) child, clickable);
			} else {
				child.setClickable(clickable);
			}
		}
	}

	protected void showStage(BaseLoginFragment stage, boolean forward) {
		showStageWithArguments(stage, forward, null);
	}

	/**
	 * A null stage, or the stage already current, is ignored, so repeated requests do not replay
	 * the flip. currentStage changes only when the flip-out ends, not in this method.
	 */
	protected void showStageWithArguments(final BaseLoginFragment nextStage, final boolean forward, final Bundle arguments) {
		if (nextStage == null || nextStage == this.currentStage) {
			return;
		}

		if (currentStage != null) {
			// Leaf views stay unclickable after this call, and nothing in this method turns them
			// back on.
			setClickableRecursive((ViewGroup) stageContainer, false);
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(stageContainer.getWindowToken(), 0);
			// Posting defers the switch to the container's UI queue, after the keyboard hide
			// request.
			stageContainer.post(new FragmentSwitchRunnable(this, nextStage, forward, arguments));
		} else {
			// This branch handles only the first stage: there is no animation, the fragment is
			// added instead of replaced, and currentStage is set at once.
			currentStage = nextStage;
			fragmentManager.beginTransaction().add(TR.id.sevenga_fragment_container, nextStage).commitAllowingStateLoss();
			nextStage.setUserVisibleHint(true);
		}
	}

	protected void showLoginStage() {
		this.showStage(loginStage, true);
	}

	protected void showAccountStage(Bundle arguments) {
		this.showStageWithArguments(accountStage, true, arguments);
	}

	protected void showRegisterStage() {
		this.showStage(this.registerStage, true);
	}

	protected void showQuickLoginStage(Bundle arguments) {
		this.showStageWithArguments(quickLoginStage, true, arguments);
	}

	@Override
	public void onBackPressed() {
		if (this.currentStage != null) {
			this.currentStage.onBack();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Landscape is chosen only when the screen_orientation extra equals
		// Configuration.ORIENTATION_LANDSCAPE. A missing extra defaults to 0 and so gives
		// portrait.
		this.setRequestedOrientation(this.getIntent().getIntExtra("screen_orientation", 0) == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(TR.layout.tivic_fragment_layout);
		ActivityStack.getInstance().add(this);

		stageContainer = findViewById(TR.id.sevenga_fragment_container);
		titleView = (TextView) findViewById(TR.id.gg_title);
		exitButton = (ImageView) findViewById(TR.id.gg_exit);
		signOutButton = (ImageView) findViewById(TR.id.gg_sign_out);
		exitButton.setOnClickListener(new BackClickListener(this));
		signOutButton.setOnClickListener(new ToolbarBackClickListener(this));

		// Every stage is created up front and reused, so a stage shown twice is the same fragment
		// instance. Its fields persist between visits, apart from what clearInputs resets on the
		// way out.
		this.loginStage = new LoginFragment();
		this.registerStage = new RegisterFragment();
		this.forgetPasswordStage = new ForgetPasswordFragment();
		this.resetPasswordStage = new ResetPasswordFragment();
		this.bindPhoneStage = new BindPhoneFragment();
		this.placeholderStage = new PlaceholderStage();
		this.quickLoginStage = new QuickLoginFragment();
		this.accountStage = new AccountFragment();
		this.thirdPartyStage = new ThirdPartyFragment();
		this.guestStage = new GuestFragment();

		// This must come after the stage fields and stageContainer are set, because it reads
		// loginStage and adds into the container.
		this.showLoginStage();
	}
}
