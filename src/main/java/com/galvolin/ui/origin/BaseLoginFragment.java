package com.galvolin.ui.origin;

import android.app.Activity;
import android.app.Fragment;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.utils.VerifyUtil;

/**
 * A stage of the login screen. Stages may be told to finish or to show an error from a network
 * thread, so both hop to the main thread.
 */
public abstract class BaseLoginFragment extends Fragment {

	/** Back closes the login unless a stage leads somewhere else. */
	protected void onBack() {
		// Back cancels by default; stages that lead elsewhere override it.
		onCancel();
	}

	protected void onCancel() {
	}

	protected String getTitle() {
		return null;
	}

	/** Called after the stage is shown. */
	protected void refresh() {
	}

	protected void clearInputs() {
	}

	/** Ends the login screen; a cancelled login tells the game's handler. */
	void finishStage(boolean cancelled) {
		final Activity activity = getActivity();
		// A detached stage does nothing, not even the cancel event.
		if (activity == null) {
			return;
		}
		if (cancelled) {
			// The cancel event is dispatched from the calling thread, before the screen closes.
			GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLoginEvent(1, null));
		}
		// Finish and reset run together on the main thread.
		GalvolinController.getInstance().post2MainThread(() -> {
			activity.finish();
			GalvolinController.getInstance().getActivityManager().resetLogin();
		});
	}

	void finishLogin(boolean cancelled) {
		finishStage(cancelled);
	}

	void showError(String message) {
		GalvolinController.getInstance().showToast(message);
		// Null when detached; then only the toast is shown.
		final Activity activity = getActivity();
		if (activity instanceof OriginalLoginActivity) {
			GalvolinController.getInstance().post2MainThread(((OriginalLoginActivity) activity)::resetFragmentLayout);
		}
	}

	/** Login takes a username, a mobile number or an email: any text will do. */
	boolean isUsernameValid(String username) {
		// For login, only non-empty is required. isValidUsername below applies checkUsername's
		// rules instead.
		return VerifyUtil.notEmpty(username);
	}

	boolean isPasswordValid(String password) {
		return VerifyUtil.notEmpty(password);
	}

	boolean isValidUsername(String username) {
		// checkUsername returns null when the name is acceptable.
		return VerifyUtil.checkUsername(username) == null;
	}

	boolean isValidPassword(String password) {
		return VerifyUtil.checkPassword(password) == null;
	}

	boolean isPasswordConfirmed(String password, String confirmation) {
		// password must not be null, or this throws NullPointerException.
		return password.equals(confirmation);
	}
}
