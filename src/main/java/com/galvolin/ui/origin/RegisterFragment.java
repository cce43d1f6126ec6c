/*
 * Register stage of the login flow: it builds the form, wires its click and checkbox listeners,
 * and holds the state those helpers reach through package-private fields. A submit goes through
 * RegisterClickListener and RegisterSubmitRequest, which opens the quick login stage on success.
 * While ResendTimer runs, each tick sends a mobile lookup; a result reaches messageHandler, which
 * stops the timer and issues a RegisterRequest. The state field and progressDialog coordinate
 * closing the progress dialog through onProgressDismissed and DismissProgressRunnable.
 */
package com.galvolin.ui.origin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.engine.manager.impl.ActivityNavigator;
import com.galvolin.ui.views.InputField;
import com.galvolin.ui.views.ImageCheckBox;
import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;

public class RegisterFragment extends BaseLoginFragment {
	InputField usernameInput;
	InputField passwordInput;
	InputField confirmPasswordInput;
	Button registerButton;

	private ImageCheckBox passwordToggle;
	private ImageCheckBox protocolCheckBox;
	private TelephonyManager telephonyManager;
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new RegisterMessageHandler(this);
	ResendTimer resendTimer;
	private String mobile;
	private Handler handler;
	private ActivityNavigator manager;
	Dialog progressDialog;
	protected String loadingMessage;
	private boolean dismissPending;
	/**
	 * onProgressDismissed reads this field: 1 only records a pending dismiss, 2 posts
	 * DismissProgressRunnable, and any other value does nothing. That runnable sets 3 when it
	 * dismisses a dialog and 0 when there is none.
	 */
	int state = 0;

	private void dismissProgress() {
		post(new DismissProgressRunnable(this));
	}

	@Override
	protected void onBack() {
		((OriginalLoginActivity) getActivity()).showLoginStage();
	}

	/**
	 * Uses the handler created in onCreateView; a call before the view exists throws
	 * NullPointerException.
	 */
	public void post(Runnable runnable) {
		this.handler.post(runnable);
	}

	public void onProgressDismissed() {
		// In the 1 case the request is only recorded in dismissPending, and nothing in this class
		// reads that flag back.
		switch (this.state) {
			case 1: {
				this.dismissPending = true;
				break;
			}
			case 2: {
				this.dismissProgress();
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	protected String getTitle() {
		return GalvolinString.title_register;
	}

	/**
	 * The three text fields are cleared before the base class does its own clearing.
	 * FragmentSwitchRunnable calls this when the flow leaves this stage.
	 */
	@Override
	protected void clearInputs() {
		this.usernameInput.setText("");
		this.passwordInput.setText("");
		this.confirmPasswordInput.setText("");
		super.clearInputs();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new main-looper handler and navigator are made each time the view is created, so post
		// and dismissProgress use the latest ones.
		this.handler = new Handler(Looper.getMainLooper());
		this.manager = new ActivityNavigator();
		this.loadingMessage = GalvolinString.network_loading_loading;
		View view = inflater.inflate(TR.layout.tivic_fragment_register, null);

		this.telephonyManager = (TelephonyManager) this.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		// The timer runs 30000 ms in total with ticks about every 10000 ms. Once started, it sends
		// a lookup on each tick and then reports the register failure from onFinish.
		this.resendTimer = new ResendTimer(30000L, 10000L);

		this.registerButton = (Button) view.findViewById(TR.id.register_register_btn);
		this.registerButton.setOnClickListener(new RegisterClickListener(this));
		view.findViewById(TR.id.register_return_btn).setOnClickListener(new ReturnClickListener(this));

		this.usernameInput = new InputField((EditText) view.findViewById(TR.id.register_username_edittext), (ImageView) view.findViewById(TR.id.register_username_clear), (ImageView) view.findViewById(TR.id.register_username_alert));
		this.passwordInput = new InputField((EditText) view.findViewById(TR.id.register_password_edittext), (ImageView) view.findViewById(TR.id.register_password_clear), (ImageView) view.findViewById(TR.id.register_password_alert));
		this.confirmPasswordInput = new InputField((EditText) view.findViewById(TR.id.confirm_register_password_edittext), (ImageView) view.findViewById(TR.id.confirm_register_password_clear), (ImageView) view.findViewById(TR.id.confirm_register_password_alert));

		this.protocolCheckBox = new ImageCheckBox(view.findViewById(TR.id.register_show_protocol_layout), (ImageView) view.findViewById(TR.id.register_show_protocol_checkbox));
		// The box is checked by default, and its listener is attached afterwards, so
		// ProtocolCheckedListener only sees later changes.
		this.protocolCheckBox.setChecked(true);
		this.protocolCheckBox.setOnCheckedChangeListener(new ProtocolCheckedListener(this));

		view.findViewById(TR.id.tivic_register_show_protocol_text).setOnClickListener(new ProtocolTextClickListener(this));

		this.passwordToggle = new ImageCheckBox(view.findViewById(TR.id.register_show_password_layout), (ImageView) view.findViewById(TR.id.register_show_password_checkbox));
		this.passwordToggle.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

		return view;
	}

	/**
	 * Ties the resend lookups to this fragment. outer exposes the fragment to ResendCodeRequest,
	 * so lookup results reach its messageHandler. onFinish shows the failure text and then runs
	 * the same dismiss step as a lookup result.
	 */
	class ResendTimer extends CountDownTimer {
		final RegisterFragment outer = RegisterFragment.this;

		public ResendTimer(final long millisInFuture, final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			RegisterFragment.this.showError(GalvolinString.register_faild);
			RegisterFragment.this.onProgressDismissed();
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			new ResendCodeRequest(this, RegisterFragment.this.mobile).connect();
		}
	}
}
