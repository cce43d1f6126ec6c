/*
 * Declares a table of mutable integer slots split into eight static nested classes (anim, color,
 * layout, id, style, dimen, drawable, string), named after the resource-type groups of Android's
 * generated R class. Every field is public static int with no initializer and no final modifier,
 * so each slot holds 0 until some code assigns it. Each read fetches the current value at run
 * time, so the compiler never copies a number into the caller. Callers name a slot by its full
 * path, such as TR.layout.tivic_toolbar or TR.id.title, and any assignment has to happen before
 * the first read that needs a real value. Several simple names occur in more than one group, so
 * only the group qualifier tells such slots apart.
 */
package com.galvolin.utils;

/**
 * Holds no instance state and declares no constructor, so Java supplies a public no-argument one;
 * creating a TR object gains nothing, because every member is a static nested class reached
 * through the type name. Because TR is final it can't be subclassed. Touching one nested class,
 * such as TR.id, initializes only that class and not its siblings. No group has a static
 * initializer, so that initialization runs no code and leaves every slot at 0.
 */
public final class TR {

	/**
	 * Six animation slots, all sharing the tivic_ prefix. Any slot still at its default holds 0,
	 * the value Android reserves as the null resource ID (Resources.ID_NULL), so it names no
	 * resource. Because the fields aren't final, they aren't constant expressions. Java therefore
	 * rejects them as switch case labels and as annotation element values, and code that branches
	 * on one of these numbers has to use if/else comparisons.
	 */
	public static final class anim {
		public static int tivic_cycle;
		public static int tivic_fade_in;
		public static int tivic_fade_out;
		public static int tivic_shake;
		public static int tivic_stage_hide;
		public static int tivic_stage_show;
	}

	/**
	 * Each colour slot is a plain int key, not a packed ARGB colour worked out from its name.
	 * Reading TR.color.gg_black gives whatever int was assigned, and 0 if nothing was. Handing
	 * that raw 0 to an API that expects an ARGB value would mean 0x00000000, which is fully
	 * transparent black rather than the grey, green or blue the name mentions.
	 */
	public static final class color {
		public static int tivic_dialog_gray;
		public static int tivic_hint_gray_light;
		public static int tivic_hint_holo_red_light;
		public static int tivic_text_gray;

		/**
		 * Blank lines split the colours into prefix families: tivic_ hint and text, then gg_,
		 * tivic_btn_, and the two tivic_pb_ runs. The split is only visual. Java gives blank lines
		 * no meaning, and because no field has an initializer, the order of declaration affects
		 * nothing either.
		 */
		public static int gg_ashy;
		public static int gg_background;
		public static int gg_black;
		public static int gg_blue;
		public static int gg_gray;
		public static int gg_green;
		public static int gg_orange;
		public static int gg_white;

		/**
		 * The tivic_btn_phone_validate_backgroung pair differs only by the _text suffix, yet the
		 * two are unrelated fields. Assigning one leaves the other at 0, so both must be set
		 * before use.
		 */
		public static int tivic_btn_dark_green;
		public static int tivic_btn_green;
		public static int tivic_btn_phone_validate_backgroung;
		public static int tivic_btn_phone_validate_backgroung_text;
		public static int tivic_btn_validate_backgroung;
		public static int tivic_holo_green_light;

		/**
		 * Several tivic_pb_ colours come in base and _pressed pairs: coral_blue, dark_blue,
		 * select_moment_blue and white. Each half of a pair is an independent slot. Until both are
		 * assigned they compare equal (0 == 0), so code that tests which one it was given can't
		 * tell them apart.
		 */
		public static int tivic_pb_black;
		public static int tivic_pb_cancel_blue;
		public static int tivic_pb_clear;
		public static int tivic_pb_coral_blue;
		public static int tivic_pb_coral_blue_pressed;
		public static int tivic_pb_dark_blue;
		public static int tivic_pb_dark_blue_pressed;
		public static int tivic_pb_end_blue;

		/**
		 * The second tivic_pb_ run continues the same family after a blank line. It includes three
		 * transparent variants (tivic_pb_transparent, _transparent_black and _transparent_white),
		 * which are three separate slots whose int values are whatever gets assigned, not opacity
		 * levels.
		 */
		public static int tivic_pb_gray;
		public static int tivic_pb_light_gray;
		public static int tivic_pb_mid_circle_blue;
		public static int tivic_pb_ppe_button_blue;
		public static int tivic_pb_select_moment_blue;
		public static int tivic_pb_select_moment_blue_pressed;
		public static int tivic_pb_smartwatch_color;
		public static int tivic_pb_start_blue;
		public static int tivic_pb_text_gray;
		public static int tivic_pb_transparent;
		public static int tivic_pb_transparent_black;
		public static int tivic_pb_transparent_white;
		public static int tivic_pb_white;
		public static int tivic_pb_white_pressed;
	}

	/**
	 * Layout slots are referenced by qualified name, for example TR.layout.tivic_progress_dialog.
	 * Since all groups share the int type, the compiler won't stop TR.id or TR.string slots from
	 * being passed where a layout number is expected. Take care to pick from this group when a
	 * layout is meant.
	 */
	public static final class layout {

		/**
		 * The first run of layouts, from tivic_download_dialog to tivic_toolbar_list, is in
		 * alphabetical order. That order carries no meaning, so a new slot can be added anywhere
		 * in the class without changing any existing value.
		 */
		public static int tivic_download_dialog;
		public static int tivic_download_statusbar;
		public static int tivic_float_layout;
		public static int tivic_fragment_bind_email_success;
		public static int tivic_fragment_check_tel_restore_psd;
		public static int tivic_fragment_guest_login_success;
		public static int tivic_fragment_identity_authentication;
		public static int tivic_fragment_layout;
		public static int tivic_fragment_login_chage;
		public static int tivic_fragment_login_pop;
		public static int tivic_fragment_register;
		public static int tivic_fragment_register_phone;
		public static int tivic_fragment_register_phone_login;
		public static int tivic_fragment_register_success;
		public static int tivic_fragment_restore_password;
		public static int tivic_fragment_restore_password_success;
		public static int tivic_fragment_restore_password_tel;
		public static int tivic_fragment_szf;
		public static int tivic_fragment_user_message;
		public static int tivic_fragment_user_bind_email;
		public static int tivic_fragment_user_bind_tel;
		public static int tivic_fragment_user_center1_chage;
		public static int tivic_fragment_user_center_guest;
		public static int tivic_fragment_user_center_layout;
		public static int tivic_fragment_user_safe_site;
		public static int tivic_fragment_user_unbind_email;
		public static int tivic_fragment_user_unbind_mobile;
		public static int tivic_fragment_user_unbind_tel;
		public static int tivic_google_login_main;
		public static int tivic_login_loading;
		public static int tivic_login_user_psd_modify;
		public static int tivic_login_username_down_layout;
		public static int tivic_origin_authorize_view;
		public static int tivic_origin_share_view;
		public static int tivic_pay_user_psd_modify;
		public static int tivic_permission_grant_activity;
		public static int tivic_progress_dialog;
		public static int tivic_regular_user_register;
		public static int tivic_safe_pay_ask_modify;
		public static int tivic_toolbar;
		public static int tivic_toolbar_list;

		/**
		 * The tivic_user_trade_ layouts include tivic_user_trade_all_options and
		 * tivic_user_trade_all_option, which differ by one letter and are separate slots.
		 * TR.string also declares a tivic_user_trade_all, and that is a different field from
		 * TR.layout.tivic_user_trade_all even though the simple names match.
		 */
		public static int tivic_user_trade_all;
		public static int tivic_user_trade_detail;
		public static int tivic_user_trade_no_options;
		public static int tivic_user_trade_all_options;
		public static int tivic_user_trade_suc_options;
		public static int tivic_user_trade_unsuc_options;
		public static int tivic_user_trade_all_option;
		public static int tivic_valid_question_option;
		public static int tivic_valid_questions;
		/**
		 * These header and footer layouts share the xlistview_ stem with the xlistview_header_*
		 * and xlistview_footer_* slots in TR.id and the tivic_xlistview_* slots in TR.string.
		 * Nothing in this class links the three groups, so each is assigned on its own.
		 */
		public static int tivic_xlistview_footer;
		public static int tivic_xlistview_header;
		public static int tivic_users_name_options;
		public static int tivic_users_name_option;

	}

	/**
	 * The largest group. When a view id is compared against these slots, as in v.getId() ==
	 * TR.id.gg_exit, an unassigned slot reads 0, and every unassigned slot equals every other. A
	 * chain of such tests would then take the first branch whose slot is still 0 whenever the id
	 * being tested is 0. Android's View.NO_ID is -1, so a view with no id set doesn't match a slot
	 * that is still 0.
	 */
	public static final class id {

		/**
		 * Short generic names such as bottom, end, left, right and center are ordinary identifiers
		 * here. They live inside TR.id, so they can't clash with same-named members elsewhere as
		 * long as callers write the TR.id qualifier.
		 */
		public static int bottom;
		public static int box_count;

		public static int end;

		public static int icon;
		public static int icon_group;

		public static int left;
		public static int other_method_to_find;

		/**
		 * The center_ and confirm_register_password_ runs begin a naming pattern used throughout
		 * this group. One input is given up to four slots, suffixed _edittext, _clear, _alert and
		 * _prompttext. Each suffix is its own field, so adding another input of this kind means
		 * declaring and assigning four slots separately.
		 */
		public static int center;
		public static int center_user_unbind_mobile;
		public static int center_user_unbind_name;
		public static int center_username_safe;
		public static int center_username_email;
		public static int center_username_unbind_email;
		public static int center_username_unbind_user;
		public static int center_username;
		public static int center_username_guest_text;
		public static int center_username_login_modify;
		public static int center_username_tel;
		public static int confirmation_code;
		public static int confirm_register_password_edittext;
		public static int confirm_register_password_clear;
		public static int confirm_register_password_alert;
		public static int confirm_register_password_prompttext;
		public static int right;
		public static int right_icon;
		public static int submit_area;

		/**
		 * new_psd_telnum_ and new_respsd_telnum_ differ by three letters and form two separate
		 * four-slot families. Both are int, so using one family's slot where the other's was meant
		 * compiles silently and only shows up as the wrong value at run time.
		 */
		public static int new_psd_telnum_edittext;
		public static int new_psd_telnum_alert;
		public static int new_psd_telnum_clear;
		public static int new_psd_telnum_prompttext;
		public static int new_respsd_telnum_edittext;
		public static int new_respsd_telnum_alert;
		public static int new_respsd_telnum_clear;
		public static int new_respsd_telnum_prompttext;
		public static int guest_login_newpsd_edittext;
		public static int guest_login_newpsd_clear;
		public static int guest_login_newpsd_bj;
		public static int guest_login_newpsd_alert;
		public static int guest_login_newpsd_prompttext;
		public static int guest_login_success_btn;
		/**
		 * Several gg_ ids repeat names from other groups. For example, TR.id.gg_main_login and
		 * TR.drawable.gg_main_login are two distinct fields that can hold different numbers. Refer
		 * to them only through their full qualified path.
		 */
		public static int gg_title;
		public static int gg_exit;
		public static int gg_sign_out;
		public static int gg_main_login;
		public static int gg_main_register_btn;
		public static int gg_main_forget_password_btn;
		public static int gg_main_login_google;
		public static int gg_phone_login_modify;
		public static int gg_main_login_guest;
		public static int gg_phone_username;
		public static int gg_phone_pwd;
		public static int gg_phone_validate;
		public static int gg_phone_login;
		public static int gg_verify_phone;
		public static int gg_phone_register_login;
		public static int gg_phone_other_login;
		public static int gg_main_login_fecabook;
		public static int gg_bind_email_sign_out_img;
		public static int gg_user_bind_tel;
		public static int gg_user_back_btn_message_sign_out_img;
		public static int gg_user_back_btn_safe_sign_out_img;
		public static int gg_user_back_psd_sign_out_img;
		public static int gg_user_back_btn_deal_sign_out_ing;
		public static int gg_user_back_regular_psd_sign_out_img;
		public static int user_pay_psd_user;
		public static int user_pay_ask_name_text;
		/**
		 * identity_authentication_ ids are a separate family from the
		 * tivic_identity_authentication_ ids declared further down.
		 * TR.id.tivic_identity_authentication_username_edittext also shares its simple name with a
		 * slot in TR.string, and the two are different fields.
		 */
		public static int identity_authentication_id;
		public static int identity_authentication_brief_introduction;
		public static int identity_authentication_btn;
		public static int image;
		public static int tivic_obtain_verify_num;
		public static int tivic_bind_tel;
		public static int tivic_bind_tel_has_bind;
		public static int tivic_bind_email;
		public static int tivic_bind_email_has_bind;
		public static int tivic_user_safe_img;
		public static int split_action_bar;
		public static int tivic_bind_user_img;
		public static int tivic_bind_user_guest;
		public static int tivic_user_has_bind;
		public static int tivic_user_ask_has_bind;
		/**
		 * The tivic_message_udid, tivic_message_registtime and tivic_message_username ids have
		 * same-named slots in TR.string. TR.id.tivic_message_email does too, while the string
		 * group spells its matching entry both as tivic_message_email and as
		 * tivic_message_email_text. Each pairing is two independent fields.
		 */
		public static int tivic_message_udid;
		public static int tivic_message_registtime;
		public static int tivic_message_username;
		public static int tivic_message_email;
		public static int media_actions;
		public static int titleDividerNoCustom;
		public static int multiply;
		public static int tivic_modify_pay_show_password_checkbox;
		public static int tivic_modify_pay_show_password_layout;
		public static int tivic_modify_show_password_layout;
		public static int tivic_modify_show_password_checkbox;
		public static int login_guest_username;
		public static int login_guest_psd;
		public static int restore_password_telnum_edittext;
		public static int restore_password_email_edittext;
		public static int restore_password_telnum_prompttext;
		public static int restore_password_bytel_sure_btn;
		public static int restore_password_tel_return_btn;
		public static int restore_password_email_prompttext;
		public static int bindemailsuccess_message;
		public static int bindemailsuccess_sure_btn;
		public static int restore_validate_telnum_edittext;
		public static int psdbytel_verify_code_btn;
		public static int restore_validate_telnum_alert;
		public static int restore_validate_telnum_clear;
		public static int new_respsd_show_password_checkbox;
		public static int new_respsd_show_password_layout;
		public static int restore_psd_tel_return_btn;
		public static int restore_psd_sure_btn;
		public static int contentPanel;

		/**
		 * The login_ family repeats the four-suffix pattern for username, password, new_psd,
		 * new_psdrep and old_psd. login_username_alert is declared far below, in the alphabetical
		 * run, but that placement has no effect because every slot is looked up by name.
		 */
		public static int login_username_edittext;
		public static int login_password_edittext;
		public static int login_username_clear;
		public static int login_username_bj;
		public static int login_username_prompttext;
		public static int login_password_clear;
		public static int login_password_alert;
		public static int login_password_prompttext;
		public static int login_new_psd_edittext;
		public static int login_new_psd_clear;
		public static int login_new_psd_alert;
		public static int login_new_psd_prompttext;
		public static int login_new_psdrep_edittext;
		public static int login_new_psdrep_clear;
		public static int login_new_psdrep_alert;
		public static int login_new_psdrep_prompttext;
		public static int login_old_psd_edittext;
		public static int login_old_psd_clear;
		public static int login_old_psd_alert;
		public static int login_old_psd_prompttext;
		public static int login_closeButton;
		public static int login_login_btn;
		public static int tivic_login_guest;
		public static int login_webview;
		/**
		 * login_username_clear2 is a separate slot from login_username_clear above. The digit is
		 * part of the identifier, not an index, so the two can't be reached by one computed name
		 * without reflection.
		 */
		public static int login_username_clear2;
		public static int tivic_share_edittext;
		public static int tivic_share_sharebtn;
		public static int tivic_share_image;
		public static int tivic_share_description;
		public static int tivic_share_caption;
		public static int tivic_share_appname;
		public static int tivic_loginloading_user_name;
		public static int tivic_loginloading_switch_btn;
		public static int sign_in_button;
		public static int sign_in_token;
		public static int sign_in_logout;
		public static int select_dialog_listview;
		public static int user_unbind_mobile_prompttext;
		public static int user_unbind_mobile_edittext;
		public static int user_unbind_mobile_clear;
		public static int user_unbind_mobile_alert;
		/**
		 * TR.id.tivic_bind_immediately and TR.string.tivic_bind_immediately are both int. Passing
		 * the string slot where the id slot was meant compiles without complaint, so check the
		 * group qualifier when editing calls that use these *_immediately names.
		 */
		public static int tivic_bind_immediately;
		public static int tivic_unbind_mobile_immediately;
		public static int tivic_unbind_email_immediately;
		public static int tivic_pay_psd_modify_immediately;
		public static int tivic_modifypsd_immediately;
		public static int tivic_regular_immediately;
		public static int tivic_question_modify_immediately;
		public static int tivic_bind_mobile_immediately;
		public static int tivic_unbind_tel_immediately;
		public static int user_center_bind_email_clear;
		public static int user_center_bind_email_alert;
		/**
		 * Panel-style names (buttonPanel, contentPanel, topPanel, parentPanel, customPanel) are
		 * scattered through the group in camelCase among snake_case neighbours. Position and
		 * naming style change nothing about how they are read.
		 */
		public static int buttonPanel;
		public static int user_names;
		/**
		 * The user_pay_ family follows the four-suffix pattern three times, for ori_psd, new_psd
		 * and new_psd_rep, which gives twelve slots. All twelve have to be assigned before code
		 * that compares against them can tell them apart.
		 */
		public static int user_pay_ori_psd_edittext;
		public static int user_pay_ori_psd_clear;
		public static int user_pay_ori_psd_alert;
		public static int user_pay_ori_psd_prompttext;
		public static int user_pay_new_psd_edittext;
		public static int user_pay_new_psd_clear;
		public static int user_pay_new_psd_alert;
		public static int user_pay_new_psd_prompttext;
		public static int user_pay_new_psd_rep_edittext;
		public static int user_pay_new_psd_rep_clear;
		public static int user_pay_new_psd_rep_alert;
		public static int user_pay_new_psd_rep_prompttext;
		public static int tivic_register_bj;
		public static int tivic_register_show_protocol_text;
		public static int user_unbind_mobile_newname_clear;
		public static int user_unbind_mobile_newname_alert;
		public static int user_unbind_mobile_newname_prompttext;
		public static int user_unbind_mobile_newname_edittext;
		public static int cancel_button;
		public static int user_valid_question_text;

		/**
		 * restorepassword_ ids are a different family from the restore_password_ ids declared
		 * above. The only difference is the underscore, so a search for one spelling won't find
		 * the other.
		 */
		public static int restorepassword_username_clear;
		public static int restorepassword_username_alert;
		public static int restorepasswordsuccess_message;
		public static int restorepasswordsuccess_sure_btn;
		public static int restorepassword_sure_btn;
		/**
		 * The tivic_regular_ family declares alert, clear and edittext for username, password and
		 * password_rep first, then the three prompttext slots, then the checkbox and layout pairs.
		 * The grouping is visual only, and each slot stands alone.
		 */
		public static int tivic_regular_username_alert;
		public static int tivic_regular_username_clear;
		public static int tivic_regular_username_edittext;
		public static int tivic_regular_password_alert;
		public static int tivic_regular_password_clear;
		public static int tivic_regular_password_edittext;
		public static int tivic_regular_password_rep_alert;
		public static int tivic_regular_password_rep_clear;
		public static int tivic_regular_password_rep_edittext;
		public static int tivic_regular_username_prompttext;
		public static int tivic_regular_password_prompttext;
		public static int tivic_regular_password_rep_prompttext;
		public static int tivic_regular_show_password_checkbox;
		public static int tivic_regular_show_password_layout;
		public static int regular_show_protocol_checkbox;
		public static int tivic_regular_show_protocol_text;
		public static int regular_show_protocol_layout;
		public static int sava_users_down_bj;
		public static int sava_users_down_btn;
		public static int right_side;
		public static int register_show_password_checkbox_tel;
		public static int register_return_btn;

		public static int registersuccess_loginnow_btn;

		public static int info;

		public static int tivic_user_pay_ask_modify;
		public static int tivic_user_login_psd_site_modify;

		/**
		 * The user_trade_ ids cover three states (all, suc, unsuc) in four roles each (bare,
		 * _text, _img, _list). That makes 3 × 4 = 12 slots, plus user_trade_top_bj. Adding a state
		 * means adding four slots to keep the pattern.
		 */
		public static int scrollView;
		public static int user_trade_top_bj;
		public static int user_trade_all;
		public static int user_trade_suc;
		public static int user_trade_unsuc;
		public static int user_trade_all_text;
		public static int user_trade_suc_text;
		public static int user_trade_unsuc_text;
		public static int user_trade_all_img;
		public static int user_trade_suc_img;
		public static int user_trade_unsuc_img;
		public static int user_trade_all_list;
		public static int user_trade_suc_list;
		public static int user_trade_unsuc_list;
		public static int trade_drop_down;
		/**
		 * Header ids take six slots and footer ids take three, all under the xlistview_ prefix.
		 * They are unrelated to TR.layout.tivic_xlistview_header and tivic_xlistview_footer beyond
		 * the shared stem.
		 */
		public static int xlistview_header_content;
		public static int xlistview_header_arrow;
		public static int xlistview_header_progressbar;
		public static int xlistview_header_text;
		public static int xlistview_header_hint_textview;
		public static int xlistview_header_time;
		public static int xlistview_footer_content;
		public static int xlistview_footer_progressbar;
		public static int xlistview_footer_hint_textview;

		public static int tivic_user_guest_close_btn;

		public static int pay_logo;
		public static int pay_szf;
		public static int pay_close;

		/**
		 * Trade detail ids come in bare and _text pairs for order_id, state, product_name,
		 * description, amount and create_at, which is 6 pairs and 12 slots, with trade_bj set
		 * among them. TR.string holds differently named slots, such as gg_trade_state and
		 * tivic_trade_order_id_text, not copies of these.
		 */
		public static int trade_order_id;
		public static int trade_order_id_text;
		public static int trade_bj;
		public static int trade_state;
		public static int trade_state_text;
		public static int trade_product_name;
		public static int trade_product_name_text;
		public static int trade_description;
		public static int trade_description_text;
		public static int trade_amount;
		public static int trade_amount_text;
		public static int trade_create_at;
		public static int trade_create_at_text;
		public static int line1;
		public static int line3;

		/**
		 * The search_ ids and neighbours such as useLogo, chronometer and collapseActionView are
		 * declared like every other slot here. Like the rest, they read 0 until assigned.
		 */
		public static int useLogo;
		public static int search_go_btn;
		public static int search_badge;
		public static int search_edit_frame;
		public static int search_button;
		public static int search_mag_icon;
		public static int search_plate;
		public static int search_src_text;
		public static int search_close_btn;
		public static int search_voice_btn;
		public static int search_bar;

		public static int chronometer;
		public static int collapseActionView;

		public static int float_id;
		public static int toolbar_icon;

		public static int cancel_action;
		public static int customPanel;
		public static int progress_dialog_text;

		public static int custom;
		public static int title;

		public static int topPanel;

		/**
		 * From button to wrap_content the remaining ids are arranged largely alphabetically. The
		 * ordering is only for reading, and inserting a slot anywhere in this class leaves the
		 * other slots' values as they are.
		 */
		public static int button;
		public static int chains;
		public static int checkbox;
		public static int dark;
		public static int decor_content_parent;
		public static int default_activity_button;
		public static int disableHome;
		public static int display_always;
		public static int edit_query;
		public static int end_padder;
		public static int expand_activities_button;
		public static int expanded_menu;
		public static int home;
		public static int homeAsUp;
		public static int icon_only;
		public static int ifRoom;
		public static int imageView;
		public static int imageView2;
		public static int inline;
		public static int large;
		public static int light;
		public static int list;
		public static int listMode;
		public static int list_item;
		public static int login_username_alert;
		public static int messenger_send_button;
		public static int middle;
		public static int never;
		public static int never_display;
		public static int none;
		public static int normal;
		public static int notification_background;
		public static int notification_main_column;
		public static int notification_main_column_container;
		public static int open_graph;
		public static int packed;
		public static int page;
		public static int parent;
		public static int parentPanel;
		public static int progress_bar;
		public static int progress_circular;
		public static int progress_horizontal;
		public static int radio;
		/**
		 * The register_ ids mix the four-suffix pattern with extra one_key, show_password and
		 * show_protocol slots. register_password_promttext is spelled that way, and a reference
		 * has to use that exact identifier.
		 */
		public static int register_one_key_bj;
		public static int register_one_key_btn;
		public static int register_password_alert;
		public static int register_password_clear;
		public static int register_password_edittext;
		public static int register_password_promttext;
		public static int register_register_btn;
		public static int register_show_password_checkbox;
		public static int register_show_password_layout;
		public static int register_show_protocol_checkbox;
		public static int register_show_protocol_layout;
		public static int register_username_alert;
		public static int register_username_clear;
		public static int register_username_edittext;
		public static int save_user_name_clear;
		public static int save_user_name_down;
		public static int screen;
		public static int scroll;
		public static int scrollIndicatorDown;
		public static int scrollIndicatorUp;
		public static int sevenga_fragment_container;
		public static int sevenga_fragment_user_center_container;
		public static int sevenga_fragment_user_center_prograss;
		public static int shortcut;
		public static int showCustom;
		public static int showHome;
		public static int showTitle;
		public static int small;
		public static int spacer;
		public static int spread;
		public static int spread_inside;
		public static int src_atop;
		public static int src_in;
		public static int src_over;
		public static int standard;
		public static int status_bar_latest_event_content;
		public static int submenuarrow;
		public static int tab1;
		public static int tab2;
		public static int tab3;
		public static int tabMode;
		public static int text;
		public static int text2;
		public static int textSpacerNoButtons;
		public static int textSpacerNoTitle;
		public static int textView;
		public static int textView2;
		public static int textView3;
		public static int textView4;
		public static int time;
		public static int title_template;
		public static int tivic_bind_email_img;
		public static int tivic_bind_tel_img;
		public static int tivic_click_grant;
		public static int tivic_download_image;
		public static int tivic_download_progress;
		public static int tivic_download_progress_text;
		public static int tivic_download_text;
		public static int tivic_download_title;
		public static int tivic_download_total;
		public static int tivic_identity_authentication_id;
		public static int tivic_identity_authentication_username;
		public static int tivic_identity_authentication_username_edittext;
		public static int tivic_one_key_bind_tel;
		public static int tivic_one_key_bind_tel_one_btn_text;
		public static int tivic_one_key_bind_tel_select;
		public static int tivic_one_key_bind_tel_select1;
		public static int tivic_pay_psd_back_btn;
		public static int tivic_progress_grant;
		public static int tivic_textview_grant;
		/**
		 * The tivic_user_back_btn_ slots form one family with a different suffix per screen name
		 * (deal, email, message, psd and so on). Each is a distinct field with its own default of
		 * 0.
		 */
		public static int tivic_user_back_btn_deal;
		public static int tivic_user_back_btn_email;
		public static int tivic_user_back_btn_message;
		public static int tivic_user_back_btn_psd;
		public static int tivic_user_back_btn_safe;
		public static int tivic_user_back_btn_tel;
		public static int tivic_user_back_btn_unbind_email;
		public static int tivic_user_back_btn_unbind_mobile;
		public static int tivic_user_back_btn_untel;
		public static int tivic_user_back_regular_btn;
		public static int tivic_user_back_regular_username;
		public static int tivic_user_bind_alert;
		public static int tivic_user_bind_clear;
		public static int tivic_user_bind_tel;
		public static int tivic_user_bind_tel_prompt;
		public static int tivic_user_center_bind_email;
		public static int tivic_user_center_bind_email_prompt;
		public static int tivic_user_center_exit_btn;
		public static int tivic_user_center_guest_back;
		public static int tivic_user_close_btn;
		public static int tivic_user_deal_detail;
		public static int tivic_user_deal_detail_guest;
		public static int tivic_user_deal_img;
		public static int tivic_user_has_bind_paypsd;
		public static int tivic_user_message;
		public static int tivic_user_message_guest;
		public static int tivic_user_message_img;
		public static int tivic_user_pay_site_modify;
		/**
		 * The tivic_user_safe_ask_ family combines the four-suffix pattern for oldanswer and
		 * newanswer with several newask slots (bg, edittext, edittext_bj, pop, pop_bj). That is
		 * many similar names whose values are independent.
		 */
		public static int tivic_user_safe_ask_back_btn;
		public static int tivic_user_safe_ask_newanswer_alert;
		public static int tivic_user_safe_ask_newanswer_clear;
		public static int tivic_user_safe_ask_newanswer_edittext;
		public static int tivic_user_safe_ask_newask_bg;
		public static int tivic_user_safe_ask_newask_edittext;
		public static int tivic_user_safe_ask_newask_edittext_bj;
		public static int tivic_user_safe_ask_newask_pop;
		public static int tivic_user_safe_ask_newask_pop_bj;
		public static int tivic_user_safe_ask_oldanswer_alert;
		public static int tivic_user_safe_ask_oldanswer_clear;
		public static int tivic_user_safe_ask_oldanswer_edittext;
		public static int tivic_user_safe_ask_oldask_text;
		public static int tivic_user_safe_site;
		public static int tivic_user_verify_num_alert;
		public static int tivic_user_verify_num_clear;
		public static int tivic_user_verify_num_edittext;
		public static int tivic_user_verify_num_prompttext;
		public static int top;
		public static int unknown;
		public static int up;
		public static int wide;
		public static int withText;
		public static int wrap;
		public static int wrap_content;
	}

	/**
	 * Style slots are int keys like every other group. tooltip_bubble_text is declared apart from
	 * the six tivic_ styles, but that separation has no effect on lookup.
	 */
	public static final class style {

		public static int tooltip_bubble_text;

		public static int tivic_common_edittext;
		public static int tivic_common_button;
		public static int tivic_link_button;
		public static int tivic_dialog_activity;
		public static int tivic_fullscreen_transparent_dialog;
		public static int tivic_transparent_dialog;
	}

	/**
	 * Dimension slots spell numbers in their names, but they don't hold those numbers.
	 * TR.dimen.tivic_ten_dp reads 0 until assigned and then whatever int was assigned, never 10.
	 * Code that needs the pixel size has to resolve the slot rather than use it as a length.
	 */
	public static final class dimen {
		public static int tivic_one_dp;
		public static int tivic_two_dp;
		public static int tivic_three_dp;
		public static int tivic_five_dp;
		public static int tivic_six_dp;
		public static int tivic_seven_dp;
		public static int tivic_eight_dp;
		public static int tivic_ten_dp;
		public static int tivic_eleven_dp;
		public static int tivic_twelve_dp;
		public static int tivic_thirteen_dp;
		public static int tivic_fifteen_dp;
		public static int tivic_seventeen_dp;
		public static int tivic_nineteen_dp;
		public static int tivic_twenty_dp;
		public static int tivic_twenty_two_dp;
		public static int tivic_twenty_four_dp;
		public static int tivic_twenty_five_dp;
		public static int tivic_twenty_eight_dp;
		public static int tivic_thirty_dp;
		public static int tivic_thirty_six_dp;
		/**
		 * tivic_thirty_six_dp is declared before tivic_thirty_two_dp, and tivic_fifty_four_dp
		 * before tivic_fifty_dp. Declaration order implies no ordering between the values either.
		 */
		public static int tivic_thirty_two_dp;
		public static int tivic_fourty_dp;
		public static int tivic_fourty_five_dp;
		public static int tivic_fourty_eight_dp;
		public static int tivic_fifty_two_dp;
		public static int tivic_fifty_four_dp;
		public static int tivic_fifty_dp;
		public static int tivic_sixty_dp;
		public static int tivic_seventy_dp;
		public static int tivic_seventy_five_dp;
		public static int tivic_eighty_dp;
		public static int tivic_one_hundred_dp;
		public static int tivic_one_hundred_fourty_five_dp;
		public static int tivic_one_hundred_fifty_five_dp;
		public static int tivic_one_hundred_eighty_dp;
		public static int tivic_two_hundred_fifty_dp;

		/**
		 * The _sp slots parallel the _dp run by name only. TR.dimen.tivic_twelve_sp and
		 * TR.dimen.tivic_twelve_dp are separate fields, and neither holds 12.
		 */
		public static int tivic_eight_sp;
		public static int tivic_ten_sp;
		public static int tivic_eleven_sp;
		public static int tivic_twelve_sp;
		public static int tivic_thirteen_sp;
		public static int tivic_fourteen_sp;
		public static int tivic_fifteen_sp;
		public static int tivic_sixteen_sp;
		public static int tivic_seventeen_sp;
		public static int tivic_eighteen_sp;
		public static int tivic_twenty_sp;
		public static int tivic_twenty_two_sp;
		public static int tivic_twenty_four_sp;
		public static int tivic_twenty_six_sp;
		public static int tivic_thirty_sp;
		public static int tivic_thirty_two_sp;
		public static int tivic_fourty_sp;
		public static int tivic_eighty_sp;
		public static int tivic_one_hundred_twenty_sp;

		/**
		 * Text sizes here are named by label (large, normal, snormal, small) instead of by number.
		 * Like the rest, they are unassigned ints until code sets them.
		 */
		public static int tivic_text_size_large;
		public static int tivic_text_size_normal;
		public static int tivic_text_size_snormal;
		public static int tivic_text_size_small;
		public static int tivic_dialog_min_width;
		public static int tivic_alert_size;
		public static int tivic_share_image_size;

		/**
		 * The digits in tivic_layout_value_4 through tivic_layout_value_36 are part of each
		 * identifier. TR.dimen.tivic_layout_value_8 reads 0 before assignment, not 8, and a loop
		 * over 4, 8, 12 can't reach these slots by number.
		 */
		public static int tivic_layout_value_4;
		public static int tivic_layout_value_8;
		public static int tivic_layout_value_12;
		public static int tivic_layout_value_14;
		public static int tivic_layout_value_16;
		public static int tivic_layout_value_20;
		public static int tivic_layout_value_24;
		public static int tivic_layout_value_32;
		public static int tivic_layout_value_36;
		/**
		 * The logo dimensions come in height and width pairs for four prefixes: fb, plain, vk and
		 * google. Each half of a pair is a separate field, so eight slots must be assigned to set
		 * all four pairs.
		 */
		public static int tivic_fb_logo_height;
		public static int tivic_fb_logo_width;
		public static int tivic_logo_height;
		public static int tivic_logo_width;
		public static int tivic_vk_logo_height;
		public static int tivic_vk_logo_width;
		public static int tivic_google_logo_height;
		public static int tivic_google_logo_width;
	}

	/**
	 * Drawable slots start with a gg_ run that includes base and _touch variants, for example
	 * gg_corners_button and gg_corners_button_touch. These are separate fields whose values aren't
	 * derived from one another.
	 */
	public static final class drawable {

		public static int gg_btn_touch_background;
		public static int gg_btn_background;
		public static int gg_logo;
		public static int gg_btn_zhuce_background;
		public static int gg_center_user_message;
		public static int gg_center_bind_email;
		public static int gg_corners_abroad_center_user_guest;
		public static int gg_corners_abroad_guest;
		public static int gg_corners_abroad_login;
		public static int gg_corners_abroad_register;
		public static int gg_usercenter;
		public static int gg_main_login;
		public static int gg_corners_abroad_weibo;
		public static int gg_corners_edit_box;
		public static int gg_logo1;
		public static int gg_main_login_pwd;
		public static int gg_corners_abroad_google;
		public static int gg_securitysetting;
		public static int gg_user_btn_touch_background;
		public static int gg_icon_sign_out_change;
		public static int gg_corners_abroad_qq;
		public static int gg_corners_abroad_facebook;
		public static int gg_corners_abroad_center_user_bind_email;
		public static int gg_corners_abroad_center_user_deal_detail;
		public static int gg_corners_abroad_center_user_message;
		public static int gg_icon_chenggong;
		public static int gg_center_purse;
		public static int gg_center_safe_site;
		public static int gg_center_recharge_record;
		public static int gg_transactionrecord;
		public static int gg_validate_btn_touch_background;
		public static int gg_center_email;
		public static int gg_icon_usernamelist_up;
		public static int gg_icon_usernamelist_down;
		public static int gg_corners_button;
		public static int gg_corners_button_touch;
		public static int gg_positiveaccount;
		public static int gg_userinformation;
		public static int gg_corners_abroad_center_safe_site_background;
		public static int gg_corners_abroad_center_safe_site;
		public static int gg_boundphone;


		/**
		 * The tivic_ drawables include three-way name sets such as tivic_icon_guanbi,
		 * tivic_icon_guanbi_touch and tivic_icon_guanbi_change, and the same for close and fanhui.
		 * Each name is its own slot, so updating one variant leaves the others unchanged.
		 */
		public static int tivic_loading;
		public static int tivic_progress_background;
		public static int tivic_circle_progress_foreground;
		public static int tivic_circle_progress_background;
		public static int tivic_bj_automaticlogin;
		public static int tivic_btn_code2;
		public static int tivic_switch_btn;
		public static int tivic_input;
		public static int tivic_fenkexian_zhuce;
		public static int tivic_btn_weibodenglu;
		public static int tivic_btn_bukexuan;
		public static int tivic_btn_qq;
		public static int tivic_btn_usernamelist;
		public static int tivic_usernamelist;
		public static int tivic_icon_fanhui;
		public static int tivic_icon_fail;
		public static int tivic_icon_float;
		public static int tivic_bj_xiao;
		public static int tivic_shurukuang_yanzhengma;
		public static int tivic_icon_down;
		public static int tivic_icon_fanhui_change;
		public static int tivic_btn_notamend;
		public static int tivic_transactionrecords1;
		public static int tivic_icon_userbind;
		public static int tivic_transactionrecords3;
		public static int tivic_icon_shanchu;
		public static int tivic_icon_usernamelist_down;
		public static int tivic_icon_usernamelist_up;
		public static int tivic_icon_shurucuowu;
		public static int tivic_safetyproblemlist;
		public static int tivic_icon_bind;
		public static int tivic_input_safetyproblem;
		public static int tivic_icon_guanbi;
		public static int tivic_icon_close;
		public static int tivic_icon_chenggong;
		public static int tivic_btn_guanbi;
		public static int tivic_icon_float_right;
		public static int tivic_icon_float_left;
		public static int tivic_transactionrecords_image;
		public static int tivic_icon_up;
		public static int tivic_shurukuang;
		public static int tivic_xlistview_arrow;
		public static int tivic_progressbar_shape;
		public static int tivic_icon_fanhui_touch;
		public static int tivic_kuang_yigouxuan;
		public static int tivic_kuang_weigouxuan;
		public static int tivic_icon_guanbi_touch;
		public static int tivic_icon_close_touch;
		public static int tivic_icon_guanbi_change;
		public static int tivic_icon_close_change;
	}

	/**
	 * String slots hold int keys, not text. "" + TR.string.tivic_confirm produces the decimal
	 * digits of the slot, "0" before assignment, rather than any message. Text has to be obtained
	 * by resolving the key.
	 */
	public static final class string {
		/**
		 * default_web_client_id and facebook_app_id are int slots like their neighbours. Reading
		 * them gives the assigned int, not the identifier text their names mention.
		 */
		public static int default_web_client_id;
		public static int facebook_app_id;
		public static int gg_main_login_text;
		public static int gg_sign_up_text;
		public static int gg_forget_password_text;
		public static int gg_login_quick_registration;
		public static int gg_login_account_number;
		public static int gg_egister_new_pwd_hint;
		public static int gg_egister_name_hint;
		public static int gg_user_center_user_message_text;
		public static int gg_user_center_user_deal_detail_text;
		public static int gg_user_center_safe_site_text;
		public static int gg_user_center_bind_email_text;
		public static int gg_user_center_bind_email_hint;
		public static int gg_user_center_bind_user_guest_hint;
		public static int gg_user_center_user_bind_hint;
		public static int gg__confirm_pwd_hint;
		public static int gg_center_recharge_record_text;
		public static int gg_username_hint;
		public static int gg_password_hint;

		/**
		 * gcm_defaultSenderId, google_api_key, google_app_id and google_crash_reporting_api_key
		 * likewise hold only an int each. None stores the credential or identifier text itself.
		 */
		public static int gcm_defaultSenderId;
		public static int google_api_key;
		public static int google_app_id;
		public static int google_crash_reporting_api_key;

		public static int messenger_send_button_text;

		public static int server_client_id;

		public static int tivic_name_hint_text;

		public static int tivic_tel_text;

		public static int tivic_email_text;

		public static int tivic_bind_tel_text;

		public static int tivic_bind_email_text;

		public static int tivic_bind_email_tel_hint;

		public static int tivic_bind_text;

		public static int tivic_user_guest_text;

		public static int tivic_bind_user_text;

		public static int tivic_forget_password_text;

		public static int tivic_login_text;

		public static int tivic_sign_up_text;

		public static int tivic_find_password_text;

		public static int tivic_login_account_number;

		public static int tivic_login_quick_registration;

		public static int tivic_one_sign_up_text;

		public static int tivic_pwd_hint_text;

		public static int tivic_user_bind_email_text;

		public static int tivic_user_bind_tel_text;

		public static int tivic_bind_email_hint;

		public static int tivic_unset;

		public static int tivic_user_bind_onekey_tel_text;

		public static int tivic_seconds;

		public static int tivic_obtain_verify_num;

		public static int tivic_verify_num;

		public static int tivic_restore_password_title;

		public static int tivic_name_hint;

		public static int tivic_confirm_pwd_hint_text;

		public static int tivic_pwd_hint;

		public static int tivic_pay_title;

		public static int tivic_confirm_pwd_hint;

		public static int tivic_set_pwd_hint;

		public static int tivic_qq_login;

		public static int tivic_login_by_qq;

		public static int tivic_weibo_login;

		public static int tivic_login_by_weibo;

		public static int tivic_title_phoen_register;

		public static int tivic_title_login_reset_pwd;

		public static int tivic_title_login_forget_pwd;

		public static int tivic_title_login_main;

		public static int tivic_title_login;

		public static int tivic_title_register_success;

		public static int tivic_title_register;

		public static int tivic_login_by_guest;

		public static int tivic_login_by_google;

		public static int tivic_check_update;

		public static int tivic_faild;

		public static int tivic_confirm;

		public static int tivic_start_pwd;

		public static int tivic_start_game;

		public static int tivic_secure_question_set_success;
		public static int tivic_secure_question_empty_tips;

		public static int tivic_identity_authentication;
		public static int tivic_identity_authentication_id_edittext;
		public static int tivic_identity_authentication_username_edittext;
		public static int tivic_user_pay_safe_site_text;
		public static int tivic_identity_authentication_brief_introduction_text;
		public static int tivic_about_title;
		public static int tivic_about_content;
		public static int search_menu_title;
		public static int tivic_permission_need_grant;
		public static int tivic_safe_pay_ask_text;
		public static int tivic_safe_pay_ask_modify_text;
		public static int tivic_safe_new_ask_text;
		public static int tivic_safe_modify_text;
		public static int tivic_safe_answer_text;
		public static int tivic_safe_new_answer_text;
		public static int tivic_safe_ask_text;
		public static int tivic_safe_pay_psd_modify_text;
		public static int tivic_safe_pay_psd_text;
		public static int tivic_safe_new_psd_text;
		public static int tivic_pay_pwd_set_success;

		/**
		 * The tivic_token_ slots, and others such as tivic_other_registres and
		 * tivic_permission_checking, sit in one block without a pattern. Each is still reached
		 * only by its exact name.
		 */
		public static int tivic_token_retry_tips;
		public static int tivic_token_app_url_not_exist;
		public static int tivic_token_app_not_installed_tips;
		public static int tivic_token_app_unsafe_tips;
		public static int tivic_other_registres;
		public static int tivic_safe_old_psd_text;
		public static int tivic_permission_checking;
		public static int tivic_username_hint;
		public static int tivic_dialog_cancel;
		public static int tivic_user_safe_site;
		public static int tivic_user_safe_site_text;
		public static int tivic_user_safe_site_already_set;
		public static int tivic_user_message;
		public static int tivic_user_unbind_mobile_newuser_text;
		public static int tivic_user_unbind_mobile_newuser_hint;
		public static int tivic_user_unbind_mobile_prompt_hint;
		public static int tivic_email_optional_hint;
		public static int tivic_bind_immediately;
		public static int tivic_verify_num_text;
		public static int tivic_user_center_hint;
		public static int tivic_permission_need_manual;
		public static int tivic_permission_restart;
		public static int tivic_user_center_text;
		public static int tivic_user_message_text;
		public static int tivic_user_deal_detail;
		public static int tivic_message_gameid;
		public static int tivic_message_registtime;
		public static int tivic_message_email_text;
		public static int tivic_message_username;
		public static int tivic_message_udid;
		public static int tivic_detil_list_recent;
		public static int tivic_pay_cancel_tips;
		public static int tivic_unbind;
		public static int tivic_message_relieve_bind_text;
		public static int tivic_message_relieve_bind_mobile_text;
		public static int tivic_safe_answer_hint;
		public static int tivic_safe_login_psd_modify_text;
		public static int tivic_safe_login_psd_text;
		public static int tivic_safe_confirm_new_psd_text;
		public static int tivic_new_psd_hint;

		public static int tivic_user_guest;
		public static int tivic_paymengt_alertdialog_title;
		public static int tivic_paymengt_alertdialog_message;
		public static int tivic_paymengt_alertdialog_positive_button;
		public static int tivic_paymengt_alertdialog_neutral_button;
		public static int tivic_trade_amount_text;
		public static int tivic_trade_product_name_text;
		public static int tivic_trade_order_describe_text;
		public static int tivic_regist_email_hint_text;
		public static int tivic_exit_title;
		public static int tivic_exit_confirm;
		public static int tivic_exit_cancel;
		public static int tivic_register_prompt;
		public static int tivic_user_trade_all;
		public static int tivic_user_login_hint;
		/**
		 * Seven inputs (password, confirm_password, username, displayname, email, mobile, code)
		 * each have a _format_incorrect slot here and a _blank slot just below, which makes 14
		 * fields. The two halves of a pair are independent, so both need assigning.
		 */
		public static int tivic_confirm_password_format_incorrect;
		public static int tivic_password_format_incorrect;
		public static int tivic_username_format_incorrect;
		public static int tivic_displayname_format_incorrect;
		public static int tivic_email_format_incorrect;
		public static int tivic_mobile_format_incorrect;
		public static int tivic_code_format_incorrect;
		public static int tivic_network_not_available;
		public static int tivic_code_error;
		public static int tivic_password_blank;
		public static int tivic_confirm_password_blank;
		public static int tivic_username_blank;
		public static int tivic_displayname_blank;
		public static int tivic_email_blank;
		public static int tivic_mobile_blank;
		public static int tivic_code_blank;
		/**
		 * The tivic_network_ slots run to tivic_network_error_handling in this block, and
		 * tivic_network_username_invalid appears further down. Being in one block doesn't group
		 * them for the compiler, and every slot is read by name.
		 */
		public static int tivic_network_timed_out;
		public static int tivic_network_token_invalid;
		public static int tivic_success;
		public static int tivic_reload;
		public static int tivic_update;
		public static int tivic_update_confirm;
		public static int tivic_updating;
		public static int tivic_update_success_install;
		public static int tivic_confirm_password_differ;
		public static int tivic_network_register_username_exists;
		public static int tivic_network_password_error;
		public static int tivic_network_phone_already;
		public static int tivic_network_information_not_stored;
		public static int tivic_network_information_already_exists;
		public static int tivic_network_invalid_information_submitted;
		public static int tivic_network_pay_password_invalid;
		public static int tivic_network_pay_password_error;
		public static int tivic_network_email_has_been_bound;
		public static int tivic_network_mobile_has_bind;
		public static int tivic_network_login_password_incorrect;
		public static int tivic_network_code_error;
		public static int tivic_network_mobile_invalid;
		public static int tivic_network_parameter_error;
		public static int tivic_network_server_error;
		public static int tivic_network_account_does_not_exist;
		public static int tivic_network_invalid_app;
		public static int tivic_network_unknown_error;
		public static int tivic_network_anti_addiction_error;
		public static int tivic_network_ori_password_error;
		public static int tivic_network_pay_ask_invalid;
		public static int tivic_network_user_has_bind_mobile;
		public static int tivic_network_pay_answer_error;
		public static int tivic_network_server;
		public static int tivic_network_validation_failure;
		public static int tivic_network_loading_loading;
		public static int tivic_network_loading_login;
		public static int tivic_network_loading_pay;
		public static int tivic_network_loading_identify;
		public static int tivic_network_username_error;
		public static int tivic_network_email_not_exists;
		public static int tivic_network_error_handling;
		public static int tivic_regist_email_hint;
		public static int tivic_verify_other_kefu_text;
		public static int tivic_verify_other_before_text;
		public static int tivic_verify_other_after_text;
		public static int tivic_verify_other_text;
		public static int tivic_username_exists;
		public static int tivic_email_hint;
		public static int tivic_confirm_password_text;
		public static int tivic_confirm_password_hint;
		public static int tivic_password_hint;
		public static int tivic_displayname_hint;
		public static int tivic_tel_hint;
		public static int tivic_mobile_bind_faild;
		public static int tivic_mobile_bind_success;
		public static int tivic_mobile_bind_exisit;
		public static int tivic_moblie_already_unbind;
		public static int tivic_moblie_unbind_success;
		public static int tivic_confirm_unbind_mobile_pwd_hint;
		public static int tivic_send_email_hint;
		public static int tivic_bind_email_successful_mail_delivery;
		public static int tivic_reset_password_success_hint;
		public static int tivic_register_one_explain;
		public static int tivic_register_faild;
		public static int tivic_account_exisit;
		public static int tivic_account_update_success;
		public static int tivic_register_success_hint;
		public static int tivic_user_google;
		public static int tivic_user_facebook;
		public static int tivic_user_register_success;
		public static int tivic_login_immediately;
		public static int tivic_user_password_text;
		public static int tivic_user_hint;
		public static int tivic_user_password_hint;
		public static int tivic_restore_psd_login_hint;
		public static int tivic_check_tek_reset_psd_hint;
		public static int tivic_new_reppsd_hint;
		public static int tivic_error_guest_pay_refused;

		/**
		 * tivic_app_name stands alone between blank lines. That separation is only for reading and
		 * changes nothing about its value or how it is read.
		 */
		public static int tivic_app_name;

		public static int fb_login_protocol_scheme;
		public static int gg_trade_create_at;
		public static int gg_trade_state;
		public static int status_bar_notification_info_overflow;
		public static int tivic_account_pwd_set_success;
		public static int tivic_bind_email_success_hint;
		public static int tivic_confirm_new_pwd_hint;
		public static int tivic_dialog_confirm;
		public static int tivic_identity_authentication_id_text;
		public static int tivic_identity_authentication_username_text;
		public static int tivic_main_activity;
		public static int tivic_message_email;
		public static int tivic_message_tel;
		public static int tivic_message_tel_text;
		public static int tivic_message_user_text;
		public static int tivic_network_username_invalid;
		public static int tivic_new_version_update;
		public static int tivic_perssion_toast_show_text;
		public static int tivic_please_enter_id_number;
		public static int tivic_please_enter_name;
		public static int tivic_register_show_password_text;
		public static int tivic_register_show_protocol_text;
		public static int tivic_safe_pay_psd_hint;
		public static int tivic_safe_tivic_user_text;
		public static int tivic_safe_user_bind_text;
		public static int tivic_saved_text;
		public static int tivic_set;
		/**
		 * tivic_splash_duration is an int slot like the others, so its value is whatever was
		 * assigned, not a length of time. The five tivic_splash_path_ slots are separate fields
		 * numbered 1 to 5 by name only. A loop over 1..5 can't index them directly, so code has to
		 * list each one or go through reflection.
		 */
		public static int tivic_splash_duration;
		public static int tivic_splash_path_1;
		public static int tivic_splash_path_2;
		public static int tivic_splash_path_3;
		public static int tivic_splash_path_4;
		public static int tivic_splash_path_5;
		public static int tivic_sure_text;
		public static int tivic_switch_user_text;
		public static int tivic_trade_order_id_text;
		public static int tivic_unlogin;
		public static int tivic_update_check_content_net;
		public static int tivic_update_check_content_net_error;
		public static int tivic_update_check_title_net;
		public static int tivic_update_check_title_net_error;
		public static int tivic_update_exit;
		public static int tivic_update_retry;
		public static int tivic_user_ask_safe_site_text;
		public static int tivic_user_cancel;
		public static int tivic_user_into_game_hint;
		public static int tivic_user_login_safe_site_text;
		public static int tivic_user_pay_safe_site_hint;
		public static int tivic_user_register_hint;
		public static int tivic_user_regular_hint;
		public static int tivic_user_trade_faild;
		public static int tivic_user_trade_success;
		public static int tivic_verify_tel_text;
		/**
		 * The xlistview hint and time strings share the tivic_xlistview_ prefix with TR.layout
		 * slots. They are distinct fields, and their simple names differ from the TR.id xlistview_
		 * slots as well.
		 */
		public static int tivic_xlistview_footer_hint_normal;
		public static int tivic_xlistview_footer_hint_ready;
		public static int tivic_xlistview_header_hint_loading;
		public static int tivic_xlistview_header_hint_normal;
		public static int tivic_xlistview_header_hint_ready;
		public static int tivic_xlistview_header_last_time;

	}
}
