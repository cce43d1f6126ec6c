package com.galvolin.ui.user;

import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.ui.views.InputField;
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

	/**
	 * Also used for success messages; it only shows a toast.
	 */
	protected void showError(String message) {
		GalvolinController.getInstance().showToast(message);
	}

	/** The input field of a screen with its clear and alert icons. */
	protected InputField input(View view, int edit, int clear, int alert) {
		// The ids must exist in view; a missing one gives InputField a null view.
		return new InputField((EditText) view.findViewById(edit), (ImageView) view.findViewById(clear),
				(ImageView) view.findViewById(alert));
	}

	/** Back returns to the summary, close (where the screen has one) leaves the user centre. */
	protected void bindBackAndClose(View view, int back, int close) {
		view.findViewById(back).setOnClickListener(v -> goBack());
		// 0 means the screen has no close button.
		if (close != 0) {
			// Closes the whole user centre, not just this screen.
			view.findViewById(close).setOnClickListener(v -> ((OriginalUserCenterActivity) getActivity()).finishActivity());
		}
	}

	/** Returns to the summary from a request's worker thread. */
	protected void goBackLater() {
		// Posted because goBack switches screens and must run on the main thread.
		GalvolinController.getInstance().post2MainThread(this::goBack);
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
