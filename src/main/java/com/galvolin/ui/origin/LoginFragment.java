/*
 * Login screen with password, guest, Google and Facebook sign-in, links to register and forgotten
 * password, and a drop-down of saved usernames read from the controller's username cache. Button
 * taps go through small listener classes that call back into attemptLogin, guestLogin or the
 * hosting activity. Network replies arrive in NormalLoginTask and GuestLoginTask, which call
 * showError or finishStage. The drop-down is rebuilt by showUsernamePopup each time it opens and
 * then shown by showPopup. Its rows post messages to a LoginHandler, which fills the username
 * field or deletes the entry from both the list and the cache.
 */
package com.galvolin.ui.origin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.engine.manager.impl.LocalStorageCache;
import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("NewApi")
public class LoginFragment extends BaseLoginFragment {
	
	/**
	 * The same EditText that usernameInput wraps. A text watcher is attached to it only when saved
	 * usernames exist.
	 */
	EditText usernameEdit;
	private EditText passwordEdit;
	/**
	 * The login_username_clear2 icon, hidden when saved usernames exist; it is separate from the
	 * login_username_clear icon inside usernameInput.
	 */
	ImageView usernameClear;
	/**
	 * The controller's store of saved usernames; LoginHandler removes deleted names from it.
	 */
	LocalStorageCache usernameCache;
	/**
	 * Snapshot of the cache entries taken in onCreateView; only its values are shown as usernames.
	 */
	private Map<String, String> savedUsers;
	View rootView;
	private View popupView;
	private FrameLayout savedUsersLayout;
	private ListView usernameList;
	/**
	 * Names shown in the drop-down, in the cache map's iteration order. The adapter holds this
	 * same list, so a removal done in LoginHandler shows up in the popup after
	 * notifyDataSetChanged.
	 */
	ArrayList<String> usernames;
	/**
	 * Null until showUsernamePopup runs, so dismissPopup and showPopup need that call first.
	 */
	private PopupWindow usernamePopup;
	UsernameAdapter usernameAdapter;
	/**
	 * Created along with the fragment, so it handles messages on the thread that built the
	 * fragment; it receives what 1 (row picked) and what 2 (row deleted) from the adapter's
	 * listeners.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new LoginHandler(this);

	
	/**
	 * Wraps the username EditText with its clear and alert icons; attemptLogin reads from it and
	 * LoginHandler writes a picked name into it.
	 */
	InputField usernameInput;
	private InputField passwordInput;
	
	public void dismissPopup() {
		usernamePopup.dismiss();
	}
	
	/**
	 * Anchors the popup just below the username background view, whose width the popup also
	 * copies.
	 */
	public void showPopup() {
		usernamePopup.showAsDropDown(rootView.findViewById(TR.id.login_username_bj));
	}
	
	/**
	 * Builds a new list view, adapter and popup on every call, replacing the previous ones. It
	 * runs from a click after layout, so getWidth returns the drawn width of the username
	 * background.
	 */
	void showUsernamePopup(ArrayList<String> usernames) {
		View contentView = getActivity().getLayoutInflater().inflate(TR.layout.tivic_users_name_options, null);
		usernameList = (ListView) contentView.findViewById(TR.id.user_names);
		usernameAdapter = new UsernameAdapter(usernames, getActivity(),handler);
		usernameList.setAdapter(usernameAdapter);
		int width = rootView.findViewById(TR.id.login_username_bj).getWidth();
		// The final true makes the popup focusable, so it takes input while open.
		usernamePopup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		usernamePopup.setOutsideTouchable(true);
		// A background drawable is what lets outside touches dismiss the popup on older Android
		// versions.
		usernamePopup.setBackgroundDrawable(new BitmapDrawable());
		// On dismissal, the toggle icon goes back to the down arrow.
		usernamePopup.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * Checks the trimmed username first and then the password, flags only the first invalid field,
	 * and stops there. A NormalLoginTask is sent only when both checks pass. For example, if both
	 * fields are invalid, only the username alert appears.
	 */
	final void attemptLogin() {
		String username = usernameInput.getText().trim().toString();
		String password = passwordInput.getText().trim().toString();
		if(!isUsernameValid(username)) {
			usernameInput.showAlert();
			return;
		}
		if(!isPasswordValid(password)) {
			passwordInput.showAlert();
			return;
		}
		new NormalLoginTask(this, username, password).connect();
	}
	/**
	 * Sends a guest registration request; GuestLoginTask handles the reply.
	 */
	final void guestLogin() {
		new GuestLoginTask(this).connect();
	}

	/**
	 * Cancelling closes the stage with true, while a successful login passes false.
	 */
	@Override
	protected void onCancel() {
		finishStage(true);
	}

	@Override
	protected String getTitle() {
		return GalvolinString.title_login;
	}

	@Override
	protected void refresh() {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Inflates the layout, wires the buttons to their listeners, fills the saved-name list and its
	 * toggle, wraps the two inputs, and prefills the username.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(TR.layout.tivic_fragment_login_chage, null);
		popupView = inflater.inflate(TR.layout.tivic_fragment_login_pop, null);

		usernameEdit = (EditText) rootView.findViewById(TR.id.login_username_edittext);
		passwordEdit = (EditText) rootView.findViewById(TR.id.login_password_edittext);
		usernameClear = (ImageView) rootView.findViewById(TR.id.login_username_clear2);
		
		rootView.findViewById(TR.id.login_login_btn).setOnClickListener(new LoginClickListener(this));
		rootView.findViewById(TR.id.gg_main_login_guest).setOnClickListener(new GuestClickListener(this));
		rootView.findViewById(TR.id.gg_main_login_google).setOnClickListener(new GoogleClickListener(this));

		// The Facebook LoginButton gets a click listener that registers the finish handler, and it
		// is also registered with the user manager's Facebook helper.
		LoginButton button = (LoginButton) rootView.findViewById(TR.id.gg_main_login_fecabook);
		button.setOnClickListener(new FacebookClickListener(this));
		UserManagerImpl userManager = (UserManagerImpl) GalvolinPlatform.getInstance().getUserManager();
		userManager.getFacebookSignInHelper().registerLoginButton(button);
		rootView.findViewById(TR.id.gg_main_register_btn).setOnClickListener(new ShowRegisterClickListener(this));
		rootView.findViewById(TR.id.gg_main_forget_password_btn).setOnClickListener(new ForgetPasswordClickListener(this));
		
		
		usernameCache = GalvolinController.getInstance().getUsernameCache();
		// A null result is handled like an empty cache: the loop is skipped and the toggle gets
		// hidden.
		savedUsers = usernameCache.getAllEntries();
		savedUsersLayout = (FrameLayout) rootView.findViewById(TR.id.sava_users_down_bj);
		usernames = new ArrayList<String>();
		if(savedUsers != null) {
			for(String key : savedUsers.keySet()) {
				String username = savedUsers.get(key);
				usernames.add(username);
			}
		}

		// With at least one saved name, the toggle is shown and the secondary clear icon hidden.
		// With none, the toggle is hidden and neither the text watcher nor the toggle listener is
		// attached.
		if (usernames.size() >= 1) {
			savedUsersLayout.setVisibility(View.VISIBLE);
			usernameClear.setVisibility(View.GONE);
			usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
			savedUsersLayout.setOnClickListener(new ShowUsernamesListener(this));
		} else {
			savedUsersLayout.setVisibility(View.GONE);
		}

		// These wrappers use the login_username_clear icon, not the clear2 icon handled above.
		usernameInput = new InputField((EditText) rootView
			.findViewById(TR.id.login_username_edittext),
			(ImageView) rootView.findViewById(TR.id.login_username_clear),
			(ImageView) rootView.findViewById(TR.id.login_username_alert));
		passwordInput = new InputField((EditText) rootView
			.findViewById(TR.id.login_password_edittext),
			(ImageView) rootView.findViewById(TR.id.login_password_clear),
			(ImageView) rootView.findViewById(TR.id.login_password_alert));

		// The username field is prefilled from the controller's record of the last login.
		UserInfoCache userInfoCache = GalvolinController.getInstance().getUserInfoCache();
		String lastLoginUsername = userInfoCache.getLastUsername();
		if(userInfoCache.hasLastUser()) {
			usernameInput.setText(lastLoginUsername);
		} else {
			usernameInput.setText(lastLoginUsername);
		}
		return rootView;
	}


	
	/**
	 * Adapter over the fragment's shared usernames list. Each row shows a name and a delete icon,
	 * and both report taps to the fragment's handler instead of changing the data themselves.
	 */
	class UsernameAdapter extends BaseAdapter {

		Handler handler;
		ArrayList<String> usernames = new ArrayList<String>();
		private Context context;

		public UsernameAdapter(ArrayList<String> usernames, Context context, Handler handler) {
			super();
			this.usernames = usernames;
			this.context = context;
			this.handler = handler;
		}

		@Override
		public int getCount() {
			return usernames.size();
		}

		@Override
		public Object getItem(int position) {
			return usernames.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift when a row above is removed.
			return position;
		}

		/**
		 * Stored in each row's tag so a recycled row skips the findViewById lookups.
		 */
		class ViewHolder {

			TextView nameText;
			ImageView clearButton;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no view to recycle.
			if(convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
					TR.layout.tivic_login_username_down_layout,
					null);
				holder.nameText = (TextView) convertView
					.findViewById(TR.id.save_user_name_down);
				holder.clearButton = (ImageView) convertView
					.findViewById(TR.id.save_user_name_clear);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			// Listeners are bound on every call so recycled rows report their current position
			holder.nameText.setOnClickListener(new UsernameItemClickListener(this, position));
			holder.clearButton.setOnClickListener(new UsernameItemDeleteListener(this, position));
			holder.nameText.setText(usernames.get(position));
			return convertView;
		}

	}


}
