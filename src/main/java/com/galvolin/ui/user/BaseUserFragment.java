package com.galvolin.ui.user;

import android.app.Fragment;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.VerifyUtil;

/**
 * A screen of the user centre. Messages may come from a network thread, so they are shown as
 * toasts posted to the main thread.
 */
public abstract class BaseUserFragment extends Fragment {

	/** Back returns to the user centre's summary. */
	protected void goBack() {
		((OriginalUserCenterActivity) getActivity()).showUserCenter(getArguments());
	}

	protected void showError(String message) {
		GalvolinController.getInstance().showToast(message);
	}

	protected boolean isValidEmail(String email) {
		return VerifyUtil.checkEmail(email) == null;
	}

	protected boolean isValidMobile(String mobile) {
		return VerifyUtil.checkMobile(mobile) == null;
	}

	protected boolean isValidUsername(String username) {
		return VerifyUtil.checkUsername(username) == null;
	}
}
