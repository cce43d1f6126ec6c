/*
 * Holds the SDK's user-facing texts as static strings with no initial value, so each one is null
 * until startup assigns it. After that, other classes read the fields directly; VerifyUtil, for
 * example, returns them as its failure texts.
 */
package com.galvolin.utils;

/**
 * The SDK's texts. Each field is filled by ResourcesUtil from the string resource named
 * "tivic_" + the field's name, so the fields are not final.
 */
public final class GalvolinString {
	/**
	 * Texts must be loaded before VerifyUtil's checks run. Those checks return one of these fields
	 * to signal failure, and a field that is still null would read as a pass.
	 */
	public static String code_error;
	public static String detil_list_recent;
	public static String email_format_incorrect;
	public static String error_guest_pay_refused;
	/**
	 * Spellings such as moblie, perssion, faild and paymengt must stay exactly as they are,
	 * because ResourcesUtilTest shows each field taking the text of the resource with the same
	 * name after the tivic_ prefix.
	 */
	public static String moblie_already_unbind;
	public static String moblie_unbind_success;
	public static String password_format_incorrect;
	public static String perssion_toast_show_text;
	public static String register_faild;
	public static String title_login;
	public static String title_register;
	public static String token_app_not_installed_tips;
	public static String token_app_unsafe_tips;
	public static String user_facebook;
	public static String user_google;
	public static String user_guest;
	public static String username_exists;
	public static String username_format_incorrect;
	/**
	 * ResourcesUtilTest checks that the title of this group equals the app's
	 * tivic_paymengt_alertdialog_title string.
	 */
	public static String paymengt_alertdialog_message;
	public static String paymengt_alertdialog_neutral_button;
	public static String paymengt_alertdialog_positive_button;
	public static String paymengt_alertdialog_title;
	/**
	 * RequestPathTest shows that a login for an unknown account hands
	 * network_account_does_not_exist to the failure callback as its message.
	 */
	public static String network_account_does_not_exist;
	public static String network_anti_addiction_error;
	public static String network_email_has_been_bound;
	public static String network_email_not_exists;
	public static String network_error_handling;
	public static String network_information_already_exists;
	public static String network_information_not_stored;
	public static String network_invalid_app;
	public static String network_invalid_information_submitted;
	public static String network_loading_identify;
	public static String network_loading_loading;
	public static String network_loading_login;
	public static String network_loading_pay;
	public static String network_login_password_incorrect;
	public static String network_mobile_has_bind;
	public static String network_mobile_invalid;
	public static String network_not_available;
	public static String network_ori_password_error;
	public static String network_parameter_error;
	public static String network_password_error;
	public static String network_pay_answer_error;
	public static String network_pay_ask_invalid;
	public static String network_pay_password_error;
	public static String network_pay_password_invalid;
	public static String network_phone_already;
	public static String network_register_username_exists;
	public static String network_timed_out;
	public static String network_unknown_error;
	public static String network_validation_failure;
}
