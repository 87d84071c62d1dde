package wa.android.lib.push;

public final class R {

	public static final class attr {

		public static final int centered = 2130771968;
		public static final int selectedColor = 2130771969;
		public static final int strokeWidth = 2130771970;
		public static final int unselectedColor = 2130771971;
		public static final int ViewFlow_activeColor = 2130771972;
		public static final int ViewFlow_inactiveColor = 2130771973;
		public static final int ViewFlow_radius = 2130771974;
		public static final int ViewFlow_spacing = 2130771975;
		public static final int ViewFlow_centered = 2130771976;
		public static final int ViewFlow_fadeOut = 2130771977;
		public static final int ViewFlow_inactiveType = 2130771978;
		public static final int ViewFlow_activeType = 2130771979;
		public static final int ViewFlow_snap = 2130771980;
		public static final int border_width = 2130771981;
		public static final int border_color = 2130771982;
		public static final int border_overlay = 2130771983;
		public static final int fillColor = 2130771984;
		public static final int pageColor = 2130771985;
		public static final int radius = 2130771986;
		public static final int snap = 2130771987;
		public static final int strokeColor = 2130771988;
		public static final int lineWidth = 2130771989;
		public static final int gapWidth = 2130771990;
		public static final int reflectionColor = 2130771991;
		public static final int clipPadding = 2130771992;
		public static final int footerColor = 2130771993;
		public static final int footerLineHeight = 2130771994;
		public static final int footerIndicatorStyle = 2130771995;
		public static final int footerIndicatorHeight = 2130771996;
		public static final int footerIndicatorUnderlinePadding = 2130771997;
		public static final int footerPadding = 2130771998;
		public static final int linePosition = 2130771999;
		public static final int selectedBold = 2130772000;
		public static final int titlePadding = 2130772001;
		public static final int topPadding = 2130772002;
		public static final int fades = 2130772003;
		public static final int fadeDelay = 2130772004;
		public static final int fadeLength = 2130772005;
		public static final int ViewFlow_sidebuffer = 2130772006;
		public static final int vpiCirclePageIndicatorStyle = 2130772007;
		public static final int vpiIconPageIndicatorStyle = 2130772008;
		public static final int vpiLinePageIndicatorStyle = 2130772009;
		public static final int vpiTitlePageIndicatorStyle = 2130772010;
		public static final int vpiTabPageIndicatorStyle = 2130772011;
		public static final int vpiUnderlinePageIndicatorStyle = 2130772012;
	}

	public static final class color {

		public static final int alpha7balck = 2131099648;
		public static final int bg_blue = 2131099649;
		public static final int bg_toolbar = 2131099650;
		public static final int black = 2131099651;
		public static final int blue = 2131099652;
		public static final int btn_bkgrd_blue = 2131099653;
		public static final int btn_bkgrd_blue_selected = 2131099654;
		public static final int btn_bkgrd_red = 2131099655;
		public static final int btn_bkgrd_red_selected = 2131099656;
		public static final int buttongreen = 2131099659;
		public static final int clicgreen = 2131099660;
		public static final int common_back = 2131099661;
		public static final int common_bg = 2131099662;
		public static final int common_button_text = 2131099663;
		public static final int darkblue = 2131099665;
		public static final int darkbrown = 2131099666;
		public static final int darkcyan = 2131099667;
		public static final int darkgray = 2131099669;
		public static final int gray = 2131099673;
		public static final int index_bkgrd = 2131099674;
		public static final int lightblue = 2131099675;
		public static final int lightbrown = 2131099676;
		public static final int lightcyan = 2131099677;
		public static final int lightgray = 2131099678;
		public static final int list_border = 2131099679;
		public static final int list_item_bkgrd = 2131099680;
		public static final int list_item_selected_bkgrd = 2131099681;
		public static final int list_separator = 2131099682;
		public static final int list_text_black = 2131099683;
		public static final int list_text_blue = 2131099684;
		public static final int list_text_gray = 2131099686;
		public static final int list_text_gray_new = 2131099687;
		public static final int magenta = 2131099689;
		public static final int nav_btn_black = 2131099690;
		public static final int nav_btn_selected_black = 2131099692;
		public static final int red = 2131099693;
		public static final int row_end_color = 2131099694;
		public static final int row_start_color = 2131099695;
		public static final int text_gray_unclick = 2131099696;
		public static final int text_gray_unedit = 2131099697;
		public static final int title_text_black = 2131099698;
		public static final int toolbar_separator = 2131099699;
		public static final int transparent = 2131099700;
		public static final int white = 2131099701;
		public static final int approval_blue = 2131099702;
		public static final int approval_gray = 2131099703;
		public static final int bg = 2131099704;
		public static final int lace = 2131099707;
		public static final int nav_bkgrd = 2131099710;
		public static final int text_day_color = 2131099711;
		public static final int titlecolor = 2131099712;
		public static final int titlecolor1 = 2131099713;
		public static final int titlecolor2 = 2131099714;
		public static final int selector_indicator_textcolor_default = 2131099719;
		public static final int selector_indicator_textcolor_blackgray = 2131099718;
	}

	public static final class dimen {

		public static final int commonFontSizeLittle = 2131165185;
		public static final int commonFontSizeMid = 2131165186;
		public static final int commonFontSizeLarge = 2131165184;
		public static final int commonPadding = 2131165187;
		public static final int commonTitleFontSize = 2131165188;
		public static final int checkbox_height = 2131165201;
		public static final int collection_photo_toolbar_height = 2131165202;
		public static final int layout_title_heigh = 2131165205;
		public static final int layout_title_mini_textsize = 2131165206;
		public static final int layout_title_content_heigh = 2131165204;
		public static final int sticky_item_verticalSpacing = 2131165209;
		public static final int sticky_item_horizontalSpacing = 2131165208;
		public static final int albumitem_height = 2131165197;
		public static final int albumitem_image_height = 2131165198;
		public static final int albumitem_content_height = 2131165196;
	}

	public static final class string {

		public static final int PullToRefresh = 2131034115;
		public static final int Refreshing = 2131034116;
		public static final int ReleaseToRefresh = 2131034118;
		public static final int Loading = 2131034114;
		public static final int LastRefresh = 2131034112;
		public static final int ReleaseToLoad = 2131034117;
		public static final int ScrollUpToLoad = 2131034119;
		public static final int LatestData = 2131034113;
		public static final int all = 2131034121;
		public static final int back = 2131034122;
		public static final int call = 2131034123;
		public static final int cancel = 2131034125;
		public static final int cellphone = 2131034126;
		public static final int choose_mail = 2131034127;
		public static final int email = 2131034128;
		public static final int finalstate = 2131034129;
		public static final int handlingstate = 2131034130;
		public static final int message = 2131034132;
		public static final int more_than_max = 2131034133;
		public static final int no_mail = 2131034135;
		public static final int no_email_app = 2131034134;
		public static final int no_wechat = 2131034136;
		public static final int openurl = 2131034137;
		public static final int preview = 2131034138;
		public static final int select_email_app = 2131034140;
		public static final int sendEmail = 2131034142;
		public static final int sendmessage = 2131034143;
		public static final int solvedstate = 2131034145;
		public static final int submitstate = 2131034146;
		public static final int suspendingstate = 2131034148;
		public static final int unknownstate = 2131034151;
		public static final int username = 2131034397;
		public static final int login = 2131034287;
		public static final int serverIP = 2131034349;
		public static final int password = 2131034318;
		public static final int fail_preLogin = 2131034254;
		public static final int fail_Login = 2131034251;
		public static final int autoLogin = 2131034180;
		public static final int logoutCurrentLogin = 2131034291;
		public static final int passwordIsNotNull = 2131034319;
		public static final int notWaServerError = 2131034313;
		public static final int sessionTimeOutPleaseRelogin = 2131034351;
		public static final int serverSystemError = 2131034350;
		public static final int fail_login_withErrorRespons = 2131034253;
		public static final int unknownError = 2131034391;
		public static final int fail_fetchAccountSet = 2131034252;
		public static final int setConnection = 2131034353;
		public static final int usernameAndPasswordIsNotNull = 2131034398;
		public static final int usernameIsNotNull = 2131034399;
		public static final int illegalServerAddressOrAugumentError = 2131034276;
		public static final int loading = 2131034286;
		public static final int ScrollUpToLoadMore = 2131034120;
		public static final int connectionSet = 2131034222;
		public static final int submit = 2131034366;
		public static final int currentUnusedNetwork = 2131034225;
		public static final int appupdate = 2131034170;
		public static final int setting = 2131034354;
		public static final int about = 2131034158;
		public static final int networkUnavailable = 2131034303;
		public static final int SpeedLimited = 2131034157;
		public static final int no_data = 2131034304;
		public static final int error_input_empty = 2131034242;
		public static final int del_cache_data = 2131034226;
		public static final int del_cache_data_failed = 2131034228;
		public static final int del_cache_data_confirm = 2131034227;
		public static final int get_cache_data = 2131034270;
		public static final int islogout = 2131034283;
		public static final int get_cache_data_failed = 2131034271;
		public static final int downloading = 2131034232;
		public static final int fialddownload = 2131034255;
		public static final int startdownload = 2131034364;
		public static final int downloaded = 2131034231;
		public static final int tip = 2131034380;
		public static final int caution = 2131034187;
		public static final int certain = 2131034189;
		public static final int enable_poll_service = 2131034236;
		public static final int update = 2131034394;
		public static final int forupdate = 2131034264;
		public static final int logout = 2131034290;
		public static final int isModifyConnection = 2131034278;
		public static final int connectionsetting = 2131034224;
		public static final int sure = 2131034147;
		public static final int illegalServerAddressError = 2131034275;
		public static final int attention = 2131034179;
		public static final int loginIng = 2131034288;
		public static final int edit = 2131034234;
		public static final int delete = 2131034229;
		public static final int sysapp = 2131034371;
		public static final int finished = 2131034261;
		public static final int latest_data = 2131034285;
		public static final int telephone = 2131034150;
		public static final int selectEnterprice = 2131034339;
		public static final int callphone = 2131034124;
		public static final int connectionTimeout = 2131034223;
		public static final int nodataonpanel = 2131034308;
		public static final int suggestion = 2131034403;
		public static final int nolongerremind = 2131034402;
		public static final int nolongerupdate = 2131034309;
		public static final int remind = 2131034333;
		public static final int suretoupdate = 2131034370;
		public static final int noAppInfo = 2131034406;
		public static final int Login = 2131034155;
		public static final int SizeExceeded = 2131034156;
		public static final int max_img_limit_reached = 2131034131;
		public static final int not_allowed = 2131034314;
		public static final int recent_photos = 2131034139;
		public static final int save = 2131034336;
		public static final int select_photos = 2131034141;
		public static final int sendmsg = 2131034144;
		public static final int taking_pictures = 2131034149;
	}

	public static final class drawable {

		public static final int about_icon = 2130837505;
		public static final int actionsend_gray = 2130837506;
		public static final int actionsend_red = 2130837507;
		public static final int actionsend_white = 2130837508;
		public static final int arrow = 2130837522;
		public static final int ationsend_background = 2130837523;
		public static final int autologin = 2130837525;
		public static final int base_background = 2130837526;
		public static final int bg_album_border = 2130837528;
		public static final int bg_back_arrow_white_selector = 2130837529;
		public static final int bg_dark = 2130837530;
		public static final int bg_dark_selector = 2130837531;
		public static final int bg_dark_translucent = 2130837532;
		public static final int bg_grey_dark = 2130837533;
		public static final int btn_black_textcolor_selector = 2130837542;
		public static final int btn_camera_selector = 2130837543;
		public static final int btn_checkbox_selector = 2130837544;
		public static final int but_bg15 = 2130837545;
		public static final int cell_btn_addpic_pressed = 2130837551;
		public static final int cell_header_bg_plain = 2130837552;
		public static final int cell_ic_arrow_norm = 2130837557;
		public static final int cell_ic_checkmark = 2130837560;
		public static final int cell_ic_delete = 2130837561;
		public static final int cell_ic_switchoff = 2130837566;
		public static final int cell_ic_switchon = 2130837567;
		public static final int circle_arrow = 2130837581;
		public static final int common_back = 2130837583;
		public static final int common_back_button = 2130837584;
		public static final int common_back_touch = 2130837585;
		public static final int common_bmp_icon = 2130837587;
		public static final int common_button_green_bg = 2130837591;
		public static final int common_button_green_bg_down = 2130837592;
		public static final int common_button_green_bg_up = 2130837593;
		public static final int common_button_green_short_bg = 2130837594;
		public static final int common_button_title_back = 2130837597;
		public static final int common_default_icon = 2130837599;
		public static final int common_doc_icon = 2130837600;
		public static final int common_docx_icon = 2130837601;
		public static final int common_html_icon = 2130837608;
		public static final int common_jpg_icon = 2130837609;
		public static final int common_menu_bg = 2130837610;
		public static final int common_null_icon = 2130837612;
		public static final int common_pdf_icon = 2130837613;
		public static final int common_png_icon = 2130837614;
		public static final int common_ppt_icon = 2130837615;
		public static final int common_pptx_icon = 2130837616;
		public static final int common_row_bottom_bg = 2130837618;
		public static final int common_row_bottom_down_bg = 2130837619;
		public static final int common_row_bottom_up_bg = 2130837620;
		public static final int common_row_mid_bg = 2130837622;
		public static final int common_row_mid_bg_new = 2130837623;
		public static final int common_row_mid_down_bg = 2130837624;
		public static final int common_row_mid_down_bg_new = 2130837625;
		public static final int common_row_mid_up_bg = 2130837626;
		public static final int common_row_single_bg = 2130837627;
		public static final int common_row_single_down_bg = 2130837628;
		public static final int common_row_single_up_bg = 2130837629;
		public static final int common_row_top_bg = 2130837630;
		public static final int common_row_top_down_bg = 2130837631;
		public static final int common_row_top_up_bg = 2130837632;
		public static final int common_title_bg = 2130837644;
		public static final int common_title_button_setconnection = 2130837645;
		public static final int common_txt_icon = 2130837650;
		public static final int common_xls_icon = 2130837651;
		public static final int common_xlsx_icon = 2130837652;
		public static final int connectionsetting = 2130837657;
		public static final int corners_dialog_bg = 2130837659;
		public static final int corners_dialog_under_bg = 2130837660;
		public static final int default_bg01 = 2130837661;
		public static final int default_bg02 = 2130837662;
		public static final int default_bg03 = 2130837663;
		public static final int default_bg04 = 2130837664;
		public static final int empty_view = 2130837685;
		public static final int flowitem_separator = 2130837687;
		public static final int framework_logot = 2130837690;
		public static final int framework_logot_touch = 2130837691;
		public static final int framwork_logout_s = 2130837692;
		public static final int guide15 = 2130837693;
		public static final int guide_badge = 2130837694;
		public static final int guide_bg06 = 2130837695;
		public static final int guide_bg14 = 2130837696;
		public static final int guide_btn_bg_blue = 2130837697;
		public static final int guide_btn_red = 2130837698;
		public static final int guide_url = 2130837699;
		public static final int ic_back_arrow_white_normal = 2130837702;
		public static final int ic_back_arrow_white_pressed = 2130837703;
		public static final int ic_camera_normal = 2130837704;
		public static final int ic_camera_pressed = 2130837705;
		public static final int ic_checkbox_normal = 2130837706;
		public static final int ic_checkbox_pressed = 2130837707;
		public static final int ic_del_cache_data = 2130837708;
		public static final int ic_get_cache_data = 2130837709;
		public static final int ic_loading_white = 2130837711;
		public static final int ic_local_cahce = 2130837712;
		public static final int ic_picture_loadfailed = 2130837713;
		public static final int ic_picture_loading = 2130837714;
		public static final int ic_spinner_white = 2130837715;
		public static final int login_account_btn_bk = 2130837726;
		public static final int login_accountset_button_enable_bg = 2130837728;
		public static final int login_accountset_button_enable_bg_down = 2130837729;
		public static final int login_accountset_button_enable_bg_up = 2130837730;
		public static final int login_btn_white_norm = 2130837735;
		public static final int login_btn_white_pressed = 2130837736;
		public static final int login_button = 2130837737;
		public static final int login_checkbox = 2130837738;
		public static final int login_name_bg = 2130837745;
		public static final int login_pass_bg = 2130837746;
		public static final int loginedit_bg = 2130837747;
		public static final int logout_icon = 2130837748;
		public static final int mask = 2130837749;
		public static final int nav_bg_shadow = 2130837754;
		public static final int nav_btn_ic_bk_norm = 2130837755;
		public static final int nav_btn_ic_close_norm = 2130837756;
		public static final int nav_ic_bk_norm = 2130837760;
		public static final int onautologin = 2130837763;
		public static final int rightmenu_tablecell_bg = 2130837780;
		public static final int rightmenu_tablecell_line = 2130837781;
		public static final int rightmenu_tablecell_touch = 2130837782;
		public static final int segment_bg_nor = 2130837797;
		public static final int segment_bg_sel = 2130837798;
		public static final int selector_indicator_underline = 2130837808;
		public static final int selector_indicator_underline_bluetran = 2130837809;
		public static final int set_ic_abt = 2130837810;
		public static final int set_ic_modifylink = 2130837811;
		public static final int set_ic_push = 2130837813;
		public static final int setconnection_conf_bg = 2130837818;
		public static final int setting_icon = 2130837819;
		public static final int settingmenuicon = 2130837821;
		public static final int spot_mask = 2130837822;
		public static final int task_left_button = 2130837847;
		public static final int task_left_button_selected = 2130837848;
		public static final int task_main_shape = 2130837849;
		public static final int task_mid_button = 2130837852;
		public static final int task_mid_button_selected = 2130837853;
		public static final int task_right_button = 2130837854;
		public static final int task_right_button_selected = 2130837855;
		public static final int timeline_line_dotted = 2130837861;
		public static final int timeline_line_dotted_down = 2130837862;
		public static final int timeline_line_solid = 2130837863;
		public static final int timeline_line_solid_down = 2130837864;
		public static final int timeline_point_current = 2130837865;
		public static final int timeline_point_done = 2130837866;
		public static final int timeline_point_estimate = 2130837867;
		public static final int timeline_point_terminal = 2130837868;
		public static final int timeline_right_button = 2130837869;
		public static final int timeline_right_norm = 2130837870;
		public static final int timeline_right_pressed = 2130837871;
		public static final int titile_lace = 2130837872;
		public static final int underline_nor = 2130837897;
		public static final int unerline = 2130837898;
		public static final int view_camera = 2130837901;
		public static final int wadetail_group_background = 2130837903;
		public static final int wadetail_row_array = 2130837904;
		public static final int wadetail_row_email = 2130837906;
		public static final int wadetail_row_mobile = 2130837907;
		public static final int wadetail_row_separator = 2130837908;
		public static final int wadetail_row_tel = 2130837909;
		public static final int wadetail_title_separator = 2130837910;
		public static final int waexloadlistview_down_arrow = 2130837911;
		public static final int waexloadlistview_up_arrow = 2130837912;
		public static final int wamenu_btntxt_bg = 2130837913;
		public static final int welcome_waiting = 2130837916;
	}

	public static final class id {

		public static final int Versiontext = 2131361816;
		public static final int about_bg = 2131361812;
		public static final int acitonsendlayout = 2131361817;
		public static final int apploginImageView = 2131361815;
		public static final int backBtn = 2131361814;
		public static final int bottom = 2131361797;
		public static final int btn_back_app = 2131361843;
		public static final int btn_right_lh = 2131361851;
		public static final int bv_back_lh = 2131361847;
		public static final int cb_photo_lpsi = 2131361841;
		public static final int checkTextLayout = 2131361826;
		public static final int checkTextView1 = 2131361827;
		public static final int crm_webview = 2131361960;
		public static final int delete_photo_btn = 2131362013;
		public static final int fill = 2131361793;
		public static final int gv_photos_ar = 2131361854;
		public static final int hidablelist_hidablelistView = 2131361975;
		public static final int hidablelist_layout = 2131361974;
		public static final int hidablelist_noDataLayout = 2131361976;
		public static final int hl_head_ar = 2131361846;
		public static final int icon_tab_image = 2131361979;
		public static final int icon_tab_text = 2131361980;
		public static final int image = 2131361981;
		public static final int item_rl = 2131361977;
		public static final int item_root = 2131362015;
		public static final int item_text_panel = 2131362018;
		public static final int item_three_and_four = 2131362021;
		public static final int iv_album_la = 2131361993;
		public static final int iv_back_vb = 2131361848;
		public static final int iv_content_vpp = 2131362133;
		public static final int iv_index_la = 2131361996;
		public static final int iv_photo_lpsi = 2131362012;
		public static final int layout = 2131362131;
		public static final int layout_album_ar = 2131361855;
		public static final int layout_left_la = 2131361992;
		public static final int layout_toolbar_ar = 2131361853;
		public static final int layout_top_app = 2131361842;
		public static final int loadlistviewfooter_arrow = 2131362046;
		public static final int loadlistviewfooter_infoTextView = 2131362048;
		public static final int loadlistviewfooter_root = 2131362045;
		public static final int loadlistviewfooter_stateTextView = 2131362047;
		public static final int loadlistviewheader_arrow = 2131362050;
		public static final int loadlistviewheader_infoTextView = 2131362052;
		public static final int loadlistviewheader_root = 2131362049;
		public static final int loadlistviewheader_stateTextView = 2131362051;
		public static final int loginBackgourd = 2131361830;
		public static final int loginpanel = 2131361831;
		public static final int login_accountset_selectTextView = 2131362104;
		public static final int login_autoLogin_checkBox = 2131361834;
		public static final int login_errorTextView = 2131361837;
		public static final int login_loginBtn = 2131361835;
		public static final int login_passwordEditText = 2131361833;
		public static final int login_rest = 2131361838;
		public static final int login_setconnectionBtn = 2131361836;
		public static final int login_usernameEditText = 2131361832;
		public static final int lv_ablum_ar = 2131361856;
		public static final int mainboard_gridView = 2131361839;
		public static final int mainboard_item_imgBtn = 2131362053;
		public static final int mainboard_item_titleTextView = 2131362054;
		public static final int no_data_panel = 2131361966;
		public static final int no_net = 2131361967;
		public static final int nolonger = 2131362039;
		public static final int none = 2131361794;
		public static final int num_content = 2131361959;
		public static final int objdetail_title = 2131361964;
		public static final int pb = 2131361965;
		public static final int pb_loading_vpp = 2131362132;
		public static final int setConnectionBackground = 2131361874;
		public static final int setconnection_conf_panel = 2131361875;
		public static final int setconnection_ipEditText = 2131361876;
		public static final int setconnection_portEditText = 2131361877;
		public static final int setconnection_saveButton = 2131361878;
		public static final int setting_option_yn_checkbox = 2131362027;
		public static final int setting_option_yn_icon = 2131362028;
		public static final int setting_option_yn_text = 2131362026;
		public static final int setting_panel = 2131361881;
		public static final int setting_title_backBtn = 2131361880;
		public static final int stroke = 2131361792;
		public static final int textView1 = 2131361813;
		public static final int textView2 = 2131361818;
		public static final int textView3 = 2131361820;
		public static final int textView4 = 2131361819;
		public static final int detail_rl = 2131362003;
		public static final int textView5 = 2131361821;
		public static final int timeline = 2131361998;
		public static final int timeline_down = 2131362001;
		public static final int timeline_up = 2131361999;
		public static final int title_backBtn = 2131361962;
		public static final int title_bg = 2131361961;
		public static final int title_rightBtn = 2131361963;
		public static final int top = 2131361798;
		public static final int triangle = 2131361795;
		public static final int tv_album_ar = 2131361857;
		public static final int tv_camera_vc = 2131362014;
		public static final int tv_count_la = 2131361995;
		public static final int tv_line_apu = 2131361844;
		public static final int tv_line_ar = 2131361858;
		public static final int tv_name_la = 2131361994;
		public static final int tv_number = 2131361852;
		public static final int tv_percent_app = 2131361845;
		public static final int tv_preview_ar = 2131361859;
		public static final int tv_title_lh = 2131361850;
		public static final int tv_title_vb = 2131361849;
		public static final int under_line = 2131361978;
		public static final int state_image = 2131362000;
		public static final int item_forthvaule = 2131362023;
		public static final int item_number = 2131362017;
		public static final int item_thirdvaule = 2131362022;
		public static final int underline = 2131361796;
		public static final int viewflow = 2131361828;
		public static final int viewflowindic = 2131361829;
		public static final int vp_base_app = 2131361840;
		public static final int waitingImageView = 2131361951;
		public static final int welcomeBackground = 2131361950;
		public static final int options_icon = 2131362025;
		public static final int writeflag = 2131362002;
		public static final int options_right_arrow = 2131362038;
		public static final int options_name = 2131362037;
		public static final int advice = 2131362005;
		public static final int item_secondvaule = 2131362020;
		public static final int item_firstvaule = 2131362019;
		public static final int F_title = 2131361982;
		public static final int S_title = 2131361983;
		public static final int name = 2131361953;
		public static final int button = 2131361984;
		public static final int setting_title = 2131361879;
		public static final int timeid = 2131361997;
		public static final int person_state = 2131362004;
		public static final int row_detail_icon = 2131362016;
	}

	public static final class anim {

		public static final int activity_alpha_action_in = 2130968576;
		public static final int applogo_slide_in_buttom = 2130968578;
		public static final int enteralpha = 2130968579;
		public static final int exitalpha = 2130968580;
		public static final int pb_default = 2130968581;
		public static final int rotate_around = 2130968586;
		public static final int slide_in_buttom = 2130968590;
		public static final int slide_in_left = 2130968591;
		public static final int slide_in_right = 2130968592;
		public static final int slide_out_left = 2130968593;
		public static final int slide_out_right = 2130968594;
		public static final int translate_down = 2130968599;
		public static final int translate_down_current = 2130968600;
		public static final int translate_up = 2130968601;
		public static final int translate_up_current = 2130968602;
		public static final int waiting_slide = 2130968603;
	}

	public static final class layout {

		public static final int activity_about = 2130903042;
		public static final int activity_actionsend = 2130903043;
		public static final int activity_fillscreen = 2130903045;
		public static final int activity_guide = 2130903046;
		public static final int activity_login = 2130903047;
		public static final int activity_mainboard = 2130903049;
		public static final int activity_photopreview = 2130903050;
		public static final int activity_photoselector = 2130903051;
		public static final int activity_setconnection = 2130903054;
		public static final int activity_setting = 2130903055;
		public static final int activity_welcome = 2130903073;
		public static final int approval_item_person = 2130903075;
		public static final int contack_item = 2130903078;
		public static final int crmwebviewactivity = 2130903079;
		public static final int hidablelistview_exlistview = 2130903084;
		public static final int hidablelistview_listview = 2130903085;
		public static final int hidablelistview_nodatalayout = 2130903086;
		public static final int icon_tab_view = 2130903087;
		public static final int image_item = 2130903088;
		public static final int layout_album = 2130903091;
		public static final int layout_approvehistory_item = 2130903092;
		public static final int layout_flow_item = 2130903095;
		public static final int layout_photoitem = 2130903097;
		public static final int layout_row_4item_icon = 2130903098;
		public static final int layout_setting_option_yn = 2130903100;
		public static final int layout_setting_option_yn_new = 2130903101;
		public static final int layout_view_settingoptions_normal = 2130903109;
		public static final int layoutnolonger = 2130903110;
		public static final int loadlistview_footer = 2130903112;
		public static final int loadlistview_header = 2130903113;
		public static final int mainboard_item = 2130903114;
		public static final int v57activity_login = 2130903133;
		public static final int view_photopreview = 2130903153;
	}

	public static final class style {

		public static final int AnimationActivity = 2131230720;
		public static final int AppTheme = 2131230721;
		public static final int Theme_ActionSend = 2131230722;
		public static final int ThemeActivity = 2131230723;
		public static final int activityTitleStyle = 2131230724;
		public static final int mycheckbox = 2131230726;
		public static final int translucent = 2131230727;
		public static final int AppBaseTheme = 2131230728;
		public static final int TabPageIndicatorDefault = 2131230729;
		public static final int TabPageIndicatorDefault_Text = 2131230730;
		public static final int TabPageIndicatorThemeDefault = 2131230731;
	}

	public static final class styleable {

		public static final int[] CircleFlowIndicator = new int[] {
				R.attr.ViewFlow_activeColor, R.attr.ViewFlow_inactiveColor,
				R.attr.ViewFlow_radius, R.attr.ViewFlow_spacing,
				R.attr.ViewFlow_centered, R.attr.ViewFlow_fadeOut,
				R.attr.ViewFlow_inactiveType, R.attr.ViewFlow_activeType,
				R.attr.ViewFlow_snap };
		public static final int CircleFlowIndicator_ViewFlow_activeColor = 0;
		public static final int CircleFlowIndicator_ViewFlow_inactiveColor = 1;
		public static final int CircleFlowIndicator_ViewFlow_radius = 2;
		public static final int CircleFlowIndicator_ViewFlow_spacing = 3;
		public static final int CircleFlowIndicator_ViewFlow_centered = 4;
		public static final int CircleFlowIndicator_ViewFlow_fadeOut = 5;
		public static final int CircleFlowIndicator_ViewFlow_inactiveType = 6;
		public static final int CircleFlowIndicator_ViewFlow_activeType = 7;
		public static final int CircleFlowIndicator_ViewFlow_snap = 8;
		public static final int[] CircleImageView = new int[] {
				R.attr.border_width, R.attr.border_color, R.attr.border_overlay };
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int[] CirclePageIndicator = new int[] {
				android.R.attr.orientation, android.R.attr.background,
				R.attr.centered, R.attr.strokeWidth, R.attr.fillColor,
				R.attr.pageColor, R.attr.radius, R.attr.snap,
				R.attr.strokeColor };
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_snap = 7;
		public static final int CirclePageIndicator_strokeColor = 8;
		public static final int[] LinePageIndicator = new int[] {
				android.R.attr.background, R.attr.centered,
				R.attr.selectedColor, R.attr.strokeWidth,
				R.attr.unselectedColor, R.attr.lineWidth, R.attr.gapWidth };
		public static final int LinePageIndicator_android_background = 0;
		public static final int LinePageIndicator_centered = 1;
		public static final int LinePageIndicator_selectedColor = 2;
		public static final int LinePageIndicator_strokeWidth = 3;
		public static final int LinePageIndicator_unselectedColor = 4;
		public static final int LinePageIndicator_lineWidth = 5;
		public static final int LinePageIndicator_gapWidth = 6;
		public static final int[] ShimmerView = new int[] {
				R.attr.reflectionColor };
		public static final int ShimmerView_reflectionColor = 0;
		public static final int[] TitlePageIndicator = new int[] {
				android.R.attr.textSize, android.R.attr.textColor,
				android.R.attr.background, R.attr.selectedColor, R.attr.clipPadding,
				R.attr.footerColor, R.attr.footerLineHeight,
				R.attr.footerIndicatorStyle, R.attr.footerIndicatorHeight,
				R.attr.footerIndicatorUnderlinePadding, R.attr.footerPadding,
				R.attr.linePosition, R.attr.selectedBold, R.attr.titlePadding,
				R.attr.topPadding };
		public static final int TitlePageIndicator_android_textSize = 0;
		public static final int TitlePageIndicator_android_textColor = 1;
		public static final int TitlePageIndicator_android_background = 2;
		public static final int TitlePageIndicator_selectedColor = 3;
		public static final int TitlePageIndicator_clipPadding = 4;
		public static final int TitlePageIndicator_footerColor = 5;
		public static final int TitlePageIndicator_footerLineHeight = 6;
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		public static final int TitlePageIndicator_footerPadding = 10;
		public static final int TitlePageIndicator_linePosition = 11;
		public static final int TitlePageIndicator_selectedBold = 12;
		public static final int TitlePageIndicator_titlePadding = 13;
		public static final int TitlePageIndicator_topPadding = 14;
		public static final int[] UnderlinePageIndicator = new int[] {
				android.R.attr.background, R.attr.selectedColor,
				R.attr.fades, R.attr.fadeDelay, R.attr.fadeLength };
		public static final int UnderlinePageIndicator_android_background = 0;
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		public static final int UnderlinePageIndicator_fadeLength = 4;
		public static final int UnderlinePageIndicator_fades = 2;
		public static final int UnderlinePageIndicator_selectedColor = 1;
		public static final int[] ViewFlow = new int[] { R.attr.ViewFlow_sidebuffer };
		public static final int[] ViewPagerIndicator = new int[] {
				R.attr.vpiCirclePageIndicatorStyle,
				R.attr.vpiIconPageIndicatorStyle,
				R.attr.vpiLinePageIndicatorStyle,
				R.attr.vpiTitlePageIndicatorStyle,
				R.attr.vpiTabPageIndicatorStyle,
				R.attr.vpiUnderlinePageIndicatorStyle };
		public static final int ViewFlow_ViewFlow_sidebuffer = 0;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
	}
}
