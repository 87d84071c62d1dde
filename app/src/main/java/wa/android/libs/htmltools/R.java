package wa.android.libs.htmltools;

public final class R {
    public static final class anim {
        public static final int activity_alpha_action_in=0x7f040000;
        public static final int applogo_slide_in_buttom=0x7f040002;
        public static final int enteralpha=0x7f040003;
        public static final int exitalpha=0x7f040004;
        public static final int pb_default=0x7f040005;
        public static final int rotate_around=0x7f04000a;
        public static final int slide_in_buttom=0x7f04000e;
        public static final int slide_in_left=0x7f04000f;
        public static final int slide_in_right=0x7f040010;
        public static final int slide_out_left=0x7f040011;
        public static final int slide_out_right=0x7f040012;
        public static final int translate_down=0x7f040017;
        public static final int translate_down_current=0x7f040018;
        public static final int translate_up=0x7f040019;
        public static final int translate_up_current=0x7f04001a;
        public static final int waiting_slide=0x7f04001b;
    }
    public static final class attr {
        public static final int ViewFlow_activeColor=0x7f010004;
        public static final int ViewFlow_activeType=0x7f01000b;
        public static final int ViewFlow_centered=0x7f010008;
        public static final int ViewFlow_fadeOut=0x7f010009;
        public static final int ViewFlow_inactiveColor=0x7f010005;
        public static final int ViewFlow_inactiveType=0x7f01000a;
        public static final int ViewFlow_radius=0x7f010006;
        public static final int ViewFlow_sidebuffer=0x7f010026;
        public static final int ViewFlow_snap=0x7f01000c;
        public static final int ViewFlow_spacing=0x7f010007;
        public static final int border_color=0x7f01000e;
        public static final int border_overlay=0x7f01000f;
        public static final int border_width=0x7f01000d;
        public static final int centered=0x7f010000;
        public static final int clipPadding=0x7f010018;
        public static final int fadeDelay=0x7f010024;
        public static final int fadeLength=0x7f010025;
        public static final int fades=0x7f010023;
        public static final int fillColor=0x7f010010;
        public static final int footerColor=0x7f010019;
        public static final int footerIndicatorHeight=0x7f01001c;
        public static final int footerIndicatorStyle=0x7f01001b;
        public static final int footerIndicatorUnderlinePadding=0x7f01001d;
        public static final int footerLineHeight=0x7f01001a;
        public static final int footerPadding=0x7f01001e;
        public static final int gapWidth=0x7f010016;
        public static final int linePosition=0x7f01001f;
        public static final int lineWidth=0x7f010015;
        public static final int pageColor=0x7f010011;
        public static final int radius=0x7f010012;
        public static final int reflectionColor=0x7f010017;
        public static final int selectedBold=0x7f010020;
        public static final int selectedColor=0x7f010001;
        public static final int snap=0x7f010013;
        public static final int strokeColor=0x7f010014;
        public static final int strokeWidth=0x7f010002;
        public static final int titlePadding=0x7f010021;
        public static final int topPadding=0x7f010022;
        public static final int unselectedColor=0x7f010003;
        public static final int vpiCirclePageIndicatorStyle=0x7f010027;
        public static final int vpiIconPageIndicatorStyle=0x7f010028;
        public static final int vpiLinePageIndicatorStyle=0x7f010029;
        public static final int vpiTabPageIndicatorStyle=0x7f01002b;
        public static final int vpiTitlePageIndicatorStyle=0x7f01002a;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f01002c;
    }
    public static final class color {
        public static final int alpha7balck=0x7f060000;
        public static final int approval_blue=0x7f060036;
        public static final int approval_gray=0x7f060037;
        public static final int bg=0x7f060038;
        public static final int bg_blue=0x7f060001;
        public static final int bg_toolbar=0x7f060002;
        public static final int black=0x7f060003;
        public static final int blue=0x7f060004;
        public static final int btn_bkgrd_blue=0x7f060005;
        public static final int btn_bkgrd_blue_selected=0x7f060006;
        public static final int btn_bkgrd_red=0x7f060007;
        public static final int btn_bkgrd_red_selected=0x7f060008;
        public static final int buttongreen=0x7f06000b;
        public static final int clicgreen=0x7f06000c;
        public static final int common_back=0x7f06000d;
        public static final int common_bg=0x7f06000e;
        public static final int common_button_text=0x7f06000f;
        public static final int darkblue=0x7f060011;
        public static final int darkbrown=0x7f060012;
        public static final int darkcyan=0x7f060013;
        public static final int darkgray=0x7f060015;
        public static final int gray=0x7f060019;
        public static final int index_bkgrd=0x7f06001a;
        public static final int lace=0x7f06003b;
        public static final int lightblue=0x7f06001b;
        public static final int lightbrown=0x7f06001c;
        public static final int lightcyan=0x7f06001d;
        public static final int lightgray=0x7f06001e;
        public static final int list_border=0x7f06001f;
        public static final int list_item_bkgrd=0x7f060020;
        public static final int list_item_selected_bkgrd=0x7f060021;
        public static final int list_separator=0x7f060022;
        public static final int list_text_black=0x7f060023;
        public static final int list_text_blue=0x7f060024;
        public static final int list_text_gray=0x7f060026;
        public static final int list_text_gray_new=0x7f060027;
        public static final int magenta=0x7f060029;
        public static final int nav_bkgrd=0x7f06003e;
        public static final int nav_btn_black=0x7f06002a;
        public static final int nav_btn_selected_black=0x7f06002c;
        public static final int red=0x7f06002d;
        public static final int row_end_color=0x7f06002e;
        public static final int row_start_color=0x7f06002f;
        public static final int selector_indicator_textcolor_blackgray=0x7f060046;
        public static final int selector_indicator_textcolor_default=0x7f060047;
        public static final int text_day_color=0x7f06003f;
        public static final int text_gray_unclick=0x7f060030;
        public static final int text_gray_unedit=0x7f060031;
        public static final int title_text_black=0x7f060032;
        public static final int titlecolor=0x7f060040;
        public static final int titlecolor1=0x7f060041;
        public static final int titlecolor2=0x7f060042;
        public static final int toolbar_separator=0x7f060033;
        public static final int transparent=0x7f060034;
        public static final int white=0x7f060035;
    }
    public static final class dimen {
        public static final int albumitem_content_height=0x7f07000c;
        public static final int albumitem_height=0x7f07000d;
        public static final int albumitem_image_height=0x7f07000e;
        public static final int checkbox_height=0x7f070011;
        public static final int collection_photo_toolbar_height=0x7f070012;
        public static final int commonFontSizeLarge=0x7f070000;
        public static final int commonFontSizeLittle=0x7f070001;
        public static final int commonFontSizeMid=0x7f070002;
        public static final int commonPadding=0x7f070003;
        public static final int commonTitleFontSize=0x7f070004;
        public static final int layout_title_content_heigh=0x7f070014;
        public static final int layout_title_heigh=0x7f070015;
        public static final int layout_title_mini_textsize=0x7f070016;
        public static final int sticky_item_horizontalSpacing=0x7f070018;
        public static final int sticky_item_verticalSpacing=0x7f070019;
    }
    public static final class drawable {
        public static final int about_icon=0x7f020001;
        public static final int actionsend_gray=0x7f020002;
        public static final int actionsend_red=0x7f020003;
        public static final int actionsend_white=0x7f020004;
        public static final int arrow=0x7f020012;
        public static final int ationsend_background=0x7f020013;
        public static final int autologin=0x7f020015;
        public static final int base_background=0x7f020016;
        public static final int bg_album_border=0x7f020018;
        public static final int bg_back_arrow_white_selector=0x7f020019;
        public static final int bg_dark=0x7f02001a;
        public static final int bg_dark_selector=0x7f02001b;
        public static final int bg_dark_translucent=0x7f02001c;
        public static final int bg_grey_dark=0x7f02001d;
        public static final int btn_black_textcolor_selector=0x7f020026;
        public static final int btn_camera_selector=0x7f020027;
        public static final int btn_checkbox_selector=0x7f020028;
        public static final int but_bg15=0x7f020029;
        public static final int cell_btn_addpic_pressed=0x7f02002f;
        public static final int cell_header_bg_plain=0x7f020030;
        public static final int cell_ic_arrow_norm=0x7f020035;
        public static final int cell_ic_checkmark=0x7f020038;
        public static final int cell_ic_delete=0x7f020039;
        public static final int cell_ic_switchoff=0x7f02003e;
        public static final int cell_ic_switchon=0x7f02003f;
        public static final int circle_arrow=0x7f02004d;
        public static final int common_back=0x7f02004f;
        public static final int common_back_button=0x7f020050;
        public static final int common_back_touch=0x7f020051;
        public static final int common_bmp_icon=0x7f020053;
        public static final int common_button_green_bg=0x7f020057;
        public static final int common_button_green_bg_down=0x7f020058;
        public static final int common_button_green_bg_up=0x7f020059;
        public static final int common_button_green_short_bg=0x7f02005a;
        public static final int common_button_title_back=0x7f02005d;
        public static final int common_default_icon=0x7f02005f;
        public static final int common_doc_icon=0x7f020060;
        public static final int common_docx_icon=0x7f020061;
        public static final int common_html_icon=0x7f020068;
        public static final int common_jpg_icon=0x7f020069;
        public static final int common_menu_bg=0x7f02006a;
        public static final int common_null_icon=0x7f02006c;
        public static final int common_pdf_icon=0x7f02006d;
        public static final int common_png_icon=0x7f02006e;
        public static final int common_ppt_icon=0x7f02006f;
        public static final int common_pptx_icon=0x7f020070;
        public static final int common_row_bottom_bg=0x7f020072;
        public static final int common_row_bottom_down_bg=0x7f020073;
        public static final int common_row_bottom_up_bg=0x7f020074;
        public static final int common_row_mid_bg=0x7f020076;
        public static final int common_row_mid_bg_new=0x7f020077;
        public static final int common_row_mid_down_bg=0x7f020078;
        public static final int common_row_mid_down_bg_new=0x7f020079;
        public static final int common_row_mid_up_bg=0x7f02007a;
        public static final int common_row_single_bg=0x7f02007b;
        public static final int common_row_single_down_bg=0x7f02007c;
        public static final int common_row_single_up_bg=0x7f02007d;
        public static final int common_row_top_bg=0x7f02007e;
        public static final int common_row_top_down_bg=0x7f02007f;
        public static final int common_row_top_up_bg=0x7f020080;
        public static final int common_title_bg=0x7f02008c;
        public static final int common_title_button_setconnection=0x7f02008d;
        public static final int common_txt_icon=0x7f020092;
        public static final int common_xls_icon=0x7f020093;
        public static final int common_xlsx_icon=0x7f020094;
        public static final int connectionsetting=0x7f020099;
        public static final int corners_dialog_bg=0x7f02009b;
        public static final int corners_dialog_under_bg=0x7f02009c;
        public static final int default_bg01=0x7f02009d;
        public static final int default_bg02=0x7f02009e;
        public static final int default_bg03=0x7f02009f;
        public static final int default_bg04=0x7f0200a0;
        public static final int empty_view=0x7f0200b5;
        public static final int flowitem_separator=0x7f0200b7;
        public static final int framework_logot=0x7f0200ba;
        public static final int framework_logot_touch=0x7f0200bb;
        public static final int framwork_logout_s=0x7f0200bc;
        public static final int guide15=0x7f0200bd;
        public static final int guide_badge=0x7f0200be;
        public static final int guide_bg06=0x7f0200bf;
        public static final int guide_bg14=0x7f0200c0;
        public static final int guide_btn_bg_blue=0x7f0200c1;
        public static final int guide_btn_red=0x7f0200c2;
        public static final int guide_url=0x7f0200c3;
        public static final int ic_back_arrow_white_normal=0x7f0200c6;
        public static final int ic_back_arrow_white_pressed=0x7f0200c7;
        public static final int ic_camera_normal=0x7f0200c8;
        public static final int ic_camera_pressed=0x7f0200c9;
        public static final int ic_checkbox_normal=0x7f0200ca;
        public static final int ic_checkbox_pressed=0x7f0200cb;
        public static final int ic_del_cache_data=0x7f0200cc;
        public static final int ic_get_cache_data=0x7f0200cd;
        public static final int ic_loading_white=0x7f0200cf;
        public static final int ic_local_cahce=0x7f0200d0;
        public static final int ic_picture_loadfailed=0x7f0200d1;
        public static final int ic_picture_loading=0x7f0200d2;
        public static final int ic_spinner_white=0x7f0200d3;
        public static final int login_account_btn_bk=0x7f0200de;
        public static final int login_accountset_button_enable_bg=0x7f0200e0;
        public static final int login_accountset_button_enable_bg_down=0x7f0200e1;
        public static final int login_accountset_button_enable_bg_up=0x7f0200e2;
        public static final int login_btn_white_norm=0x7f0200e7;
        public static final int login_btn_white_pressed=0x7f0200e8;
        public static final int login_button=0x7f0200e9;
        public static final int login_checkbox=0x7f0200ea;
        public static final int login_name_bg=0x7f0200f1;
        public static final int login_pass_bg=0x7f0200f2;
        public static final int loginedit_bg=0x7f0200f3;
        public static final int logout_icon=0x7f0200f4;
        public static final int mask=0x7f0200f5;
        public static final int nav_bg_shadow=0x7f0200fa;
        public static final int nav_btn_ic_bk_norm=0x7f0200fb;
        public static final int nav_btn_ic_close_norm=0x7f0200fc;
        public static final int nav_ic_bk_norm=0x7f020100;
        public static final int onautologin=0x7f020103;
        public static final int rightmenu_tablecell_bg=0x7f020114;
        public static final int rightmenu_tablecell_line=0x7f020115;
        public static final int rightmenu_tablecell_touch=0x7f020116;
        public static final int segment_bg_nor=0x7f020125;
        public static final int segment_bg_sel=0x7f020126;
        public static final int selector_indicator_underline=0x7f020130;
        public static final int selector_indicator_underline_bluetran=0x7f020131;
        public static final int set_ic_abt=0x7f020132;
        public static final int set_ic_modifylink=0x7f020133;
        public static final int set_ic_push=0x7f020135;
        public static final int setconnection_conf_bg=0x7f02013a;
        public static final int setting_icon=0x7f02013b;
        public static final int settingmenuicon=0x7f02013d;
        public static final int spot_mask=0x7f02013e;
        public static final int task_left_button=0x7f020157;
        public static final int task_left_button_selected=0x7f020158;
        public static final int task_main_shape=0x7f020159;
        public static final int task_mid_button=0x7f02015c;
        public static final int task_mid_button_selected=0x7f02015d;
        public static final int task_right_button=0x7f02015e;
        public static final int task_right_button_selected=0x7f02015f;
        public static final int timeline_line_dotted=0x7f020165;
        public static final int timeline_line_dotted_down=0x7f020166;
        public static final int timeline_line_solid=0x7f020167;
        public static final int timeline_line_solid_down=0x7f020168;
        public static final int timeline_point_current=0x7f020169;
        public static final int timeline_point_done=0x7f02016a;
        public static final int timeline_point_estimate=0x7f02016b;
        public static final int timeline_point_terminal=0x7f02016c;
        public static final int timeline_right_button=0x7f02016d;
        public static final int timeline_right_norm=0x7f02016e;
        public static final int timeline_right_pressed=0x7f02016f;
        public static final int titile_lace=0x7f020170;
        public static final int underline_nor=0x7f020189;
        public static final int unerline=0x7f02018a;
        public static final int view_camera=0x7f02018d;
        public static final int wadetail_group_background=0x7f02018f;
        public static final int wadetail_row_array=0x7f020190;
        public static final int wadetail_row_email=0x7f020192;
        public static final int wadetail_row_mobile=0x7f020193;
        public static final int wadetail_row_separator=0x7f020194;
        public static final int wadetail_row_tel=0x7f020195;
        public static final int wadetail_title_separator=0x7f020196;
        public static final int waexloadlistview_down_arrow=0x7f020197;
        public static final int waexloadlistview_up_arrow=0x7f020198;
        public static final int wamenu_btntxt_bg=0x7f020199;
        public static final int welcome_waiting=0x7f02019c;
    }
    public static final class id {
        public static final int F_title=0x7f0a00be;
        public static final int S_title=0x7f0a00bf;
        public static final int Versiontext=0x7f0a0018;
        public static final int about_bg=0x7f0a0014;
        public static final int acitonsendlayout=0x7f0a0019;
        public static final int advice=0x7f0a00d5;
        public static final int apploginImageView=0x7f0a0017;
        public static final int backBtn=0x7f0a0016;
        public static final int bottom=0x7f0a0005;
        public static final int btn_back_app=0x7f0a0033;
        public static final int btn_right_lh=0x7f0a003b;
        public static final int button=0x7f0a00c0;
        public static final int bv_back_lh=0x7f0a0037;
        public static final int cb_photo_lpsi=0x7f0a0031;
        public static final int checkTextLayout=0x7f0a0022;
        public static final int checkTextView1=0x7f0a0023;
        public static final int crm_webview=0x7f0a00a8;
        public static final int delete_photo_btn=0x7f0a00dd;
        public static final int detail_rl=0x7f0a00d3;
        public static final int fill=0x7f0a0001;
        public static final int gv_photos_ar=0x7f0a003e;
        public static final int hidablelist_hidablelistView=0x7f0a00b7;
        public static final int hidablelist_layout=0x7f0a00b6;
        public static final int hidablelist_noDataLayout=0x7f0a00b8;
        public static final int hl_head_ar=0x7f0a0036;
        public static final int icon_tab_image=0x7f0a00bb;
        public static final int icon_tab_text=0x7f0a00bc;
        public static final int image=0x7f0a00bd;
        public static final int item_firstvaule=0x7f0a00e3;
        public static final int item_forthvaule=0x7f0a00e7;
        public static final int item_number=0x7f0a00e1;
        public static final int item_rl=0x7f0a00b9;
        public static final int item_root=0x7f0a00df;
        public static final int item_secondvaule=0x7f0a00e4;
        public static final int item_text_panel=0x7f0a00e2;
        public static final int item_thirdvaule=0x7f0a00e6;
        public static final int item_three_and_four=0x7f0a00e5;
        public static final int iv_album_la=0x7f0a00c9;
        public static final int iv_back_vb=0x7f0a0038;
        public static final int iv_content_vpp=0x7f0a0155;
        public static final int iv_index_la=0x7f0a00cc;
        public static final int iv_photo_lpsi=0x7f0a00dc;
        public static final int layout=0x7f0a0153;
        public static final int layout_album_ar=0x7f0a003f;
        public static final int layout_left_la=0x7f0a00c8;
        public static final int layout_toolbar_ar=0x7f0a003d;
        public static final int layout_top_app=0x7f0a0032;
        public static final int loadlistviewfooter_arrow=0x7f0a00fe;
        public static final int loadlistviewfooter_infoTextView=0x7f0a0100;
        public static final int loadlistviewfooter_root=0x7f0a00fd;
        public static final int loadlistviewfooter_stateTextView=0x7f0a00ff;
        public static final int loadlistviewheader_arrow=0x7f0a0102;
        public static final int loadlistviewheader_infoTextView=0x7f0a0104;
        public static final int loadlistviewheader_root=0x7f0a0101;
        public static final int loadlistviewheader_stateTextView=0x7f0a0103;
        public static final int loginBackgourd=0x7f0a0026;
        public static final int loginpanel=0x7f0a0027;
        public static final int login_accountset_selectTextView=0x7f0a0138;
        public static final int login_autoLogin_checkBox=0x7f0a002a;
        public static final int login_errorTextView=0x7f0a002d;
        public static final int login_loginBtn=0x7f0a002b;
        public static final int login_passwordEditText=0x7f0a0029;
        public static final int login_rest=0x7f0a002e;
        public static final int login_setconnectionBtn=0x7f0a002c;
        public static final int login_usernameEditText=0x7f0a0028;
        public static final int lv_ablum_ar=0x7f0a0040;
        public static final int mainboard_gridView=0x7f0a002f;
        public static final int mainboard_item_imgBtn=0x7f0a0105;
        public static final int mainboard_item_titleTextView=0x7f0a0106;
        public static final int name=0x7f0a00a1;
        public static final int no_data_panel=0x7f0a00ae;
        public static final int no_net=0x7f0a00af;
        public static final int nolonger=0x7f0a00f7;
        public static final int none=0x7f0a0002;
        public static final int num_content=0x7f0a00a7;
        public static final int objdetail_title=0x7f0a00ac;
        public static final int options_icon=0x7f0a00e9;
        public static final int options_name=0x7f0a00f5;
        public static final int options_right_arrow=0x7f0a00f6;
        public static final int pb=0x7f0a00ad;
        public static final int pb_loading_vpp=0x7f0a0154;
        public static final int person_state=0x7f0a00d4;
        public static final int row_detail_icon=0x7f0a00e0;
        public static final int setConnectionBackground=0x7f0a0052;
        public static final int setconnection_conf_panel=0x7f0a0053;
        public static final int setconnection_ipEditText=0x7f0a0054;
        public static final int setconnection_portEditText=0x7f0a0055;
        public static final int setconnection_saveButton=0x7f0a0056;
        public static final int setting_option_yn_checkbox=0x7f0a00eb;
        public static final int setting_option_yn_icon=0x7f0a00ec;
        public static final int setting_option_yn_text=0x7f0a00ea;
        public static final int setting_panel=0x7f0a0059;
        public static final int setting_title=0x7f0a0057;
        public static final int setting_title_backBtn=0x7f0a0058;
        public static final int state_image=0x7f0a00d0;
        public static final int stroke=0x7f0a0000;
        public static final int textView1=0x7f0a0015;
        public static final int textView2=0x7f0a001a;
        public static final int textView3=0x7f0a001c;
        public static final int textView4=0x7f0a001b;
        public static final int textView5=0x7f0a001d;
        public static final int timeid=0x7f0a00cd;
        public static final int timeline=0x7f0a00ce;
        public static final int timeline_down=0x7f0a00d1;
        public static final int timeline_up=0x7f0a00cf;
        public static final int title_backBtn=0x7f0a00aa;
        public static final int title_bg=0x7f0a00a9;
        public static final int title_rightBtn=0x7f0a00ab;
        public static final int top=0x7f0a0006;
        public static final int triangle=0x7f0a0003;
        public static final int tv_album_ar=0x7f0a0041;
        public static final int tv_camera_vc=0x7f0a00de;
        public static final int tv_count_la=0x7f0a00cb;
        public static final int tv_line_apu=0x7f0a0034;
        public static final int tv_line_ar=0x7f0a0042;
        public static final int tv_name_la=0x7f0a00ca;
        public static final int tv_number=0x7f0a003c;
        public static final int tv_percent_app=0x7f0a0035;
        public static final int tv_preview_ar=0x7f0a0043;
        public static final int tv_title_lh=0x7f0a003a;
        public static final int tv_title_vb=0x7f0a0039;
        public static final int under_line=0x7f0a00ba;
        public static final int underline=0x7f0a0004;
        public static final int viewflow=0x7f0a0024;
        public static final int viewflowindic=0x7f0a0025;
        public static final int vp_base_app=0x7f0a0030;
        public static final int waitingImageView=0x7f0a009f;
        public static final int welcomeBackground=0x7f0a009e;
        public static final int writeflag=0x7f0a00d2;
    }
    public static final class layout {
        public static final int activity_about=0x7f030002;
        public static final int activity_actionsend=0x7f030003;
        public static final int activity_fillscreen=0x7f030005;
        public static final int activity_guide=0x7f030006;
        public static final int activity_login=0x7f030007;
        public static final int activity_mainboard=0x7f030009;
        public static final int activity_photopreview=0x7f03000a;
        public static final int activity_photoselector=0x7f03000b;
        public static final int activity_setconnection=0x7f03000e;
        public static final int activity_setting=0x7f03000f;
        public static final int activity_welcome=0x7f030021;
        public static final int approval_item_person=0x7f030023;
        public static final int contack_item=0x7f030026;
        public static final int crmwebviewactivity=0x7f030027;
        public static final int hidablelistview_exlistview=0x7f03002c;
        public static final int hidablelistview_listview=0x7f03002d;
        public static final int hidablelistview_nodatalayout=0x7f03002e;
        public static final int icon_tab_view=0x7f03002f;
        public static final int image_item=0x7f030030;
        public static final int layout_album=0x7f030033;
        public static final int layout_approvehistory_item=0x7f030034;
        public static final int layout_flow_item=0x7f030037;
        public static final int layout_photoitem=0x7f030039;
        public static final int layout_row_4item_icon=0x7f03003a;
        public static final int layout_setting_option_yn=0x7f03003c;
        public static final int layout_setting_option_yn_new=0x7f03003d;
        public static final int layout_view_settingoptions_normal=0x7f030045;
        public static final int layoutnolonger=0x7f030046;
        public static final int loadlistview_footer=0x7f030048;
        public static final int loadlistview_header=0x7f030049;
        public static final int mainboard_item=0x7f03004a;
        public static final int v57activity_login=0x7f03005d;
        public static final int view_photopreview=0x7f030071;
    }
    public static final class string {
        public static final int LastRefresh=0x7f050000;
        public static final int LatestData=0x7f050001;
        public static final int Loading=0x7f050002;
        public static final int Login=0x7f05002b;
        public static final int PullToRefresh=0x7f050003;
        public static final int Refreshing=0x7f050004;
        public static final int ReleaseToLoad=0x7f050005;
        public static final int ReleaseToRefresh=0x7f050006;
        public static final int ScrollUpToLoad=0x7f050007;
        public static final int ScrollUpToLoadMore=0x7f050008;
        public static final int SizeExceeded=0x7f05002c;
        public static final int SpeedLimited=0x7f05002d;
        public static final int about=0x7f05002e;
        public static final int all=0x7f050009;
        public static final int appupdate=0x7f05003a;
        public static final int attention=0x7f050043;
        public static final int autoLogin=0x7f050044;
        public static final int back=0x7f05000a;
        public static final int call=0x7f05000b;
        public static final int callphone=0x7f05000c;
        public static final int cancel=0x7f05000d;
        public static final int caution=0x7f05004b;
        public static final int cellphone=0x7f05000e;
        public static final int certain=0x7f05004d;
        public static final int choose_mail=0x7f05000f;
        public static final int connectionSet=0x7f05006e;
        public static final int connectionTimeout=0x7f05006f;
        public static final int connectionsetting=0x7f050070;
        public static final int currentUnusedNetwork=0x7f050071;
        public static final int del_cache_data=0x7f050072;
        public static final int del_cache_data_confirm=0x7f050073;
        public static final int del_cache_data_failed=0x7f050074;
        public static final int delete=0x7f050075;
        public static final int downloaded=0x7f050077;
        public static final int downloading=0x7f050078;
        public static final int edit=0x7f05007a;
        public static final int email=0x7f050010;
        public static final int error_input_empty=0x7f050082;
        public static final int fail_Login=0x7f05008b;
        public static final int fail_fetchAccountSet=0x7f05008c;
        public static final int fail_login_withErrorRespons=0x7f05008d;
        public static final int fail_preLogin=0x7f05008e;
        public static final int fialddownload=0x7f05008f;
        public static final int finalstate=0x7f050011;
        public static final int finished=0x7f050095;
        public static final int forupdate=0x7f050098;
        public static final int get_cache_data=0x7f05009e;
        public static final int get_cache_data_failed=0x7f05009f;
        public static final int handlingstate=0x7f050012;
        public static final int illegalServerAddressError=0x7f0500a3;
        public static final int illegalServerAddressOrAugumentError=0x7f0500a4;
        public static final int isModifyConnection=0x7f0500a6;
        public static final int islogout=0x7f0500ab;
        public static final int latest_data=0x7f0500ad;
        public static final int loading=0x7f0500ae;
        public static final int login=0x7f0500af;
        public static final int loginIng=0x7f0500b0;
        public static final int logout=0x7f0500b2;
        public static final int logoutCurrentLogin=0x7f0500b3;
        public static final int max_img_limit_reached=0x7f050013;
        public static final int message=0x7f050014;
        public static final int more_than_max=0x7f050015;
        public static final int networkUnavailable=0x7f0500bf;
        public static final int no_data=0x7f0500c0;
        public static final int no_email_app=0x7f050016;
        public static final int no_mail=0x7f050017;
        public static final int no_wechat=0x7f050018;
        public static final int nodataonpanel=0x7f0500c4;
        public static final int nolongerremind=0x7f050122;
        public static final int nolongerupdate=0x7f0500c5;
        public static final int notWaServerError=0x7f0500c9;
        public static final int not_allowed=0x7f0500ca;
        public static final int openurl=0x7f050019;
        public static final int password=0x7f0500ce;
        public static final int passwordIsNotNull=0x7f0500cf;
        public static final int preview=0x7f05001a;
        public static final int recent_photos=0x7f05001b;
        public static final int remind=0x7f0500dd;
        public static final int save=0x7f0500e0;
        public static final int selectEnterprice=0x7f0500e3;
        public static final int select_email_app=0x7f05001c;
        public static final int select_photos=0x7f05001d;
        public static final int sendEmail=0x7f05001e;
        public static final int sendmessage=0x7f05001f;
        public static final int sendmsg=0x7f050020;
        public static final int serverIP=0x7f0500ed;
        public static final int serverSystemError=0x7f0500ee;
        public static final int sessionTimeOutPleaseRelogin=0x7f0500ef;
        public static final int setConnection=0x7f0500f1;
        public static final int setting=0x7f0500f2;
        public static final int solvedstate=0x7f050021;
        public static final int startdownload=0x7f0500fc;
        public static final int submit=0x7f0500fe;
        public static final int submitstate=0x7f050022;
        public static final int suggestion=0x7f050123;
        public static final int sure=0x7f050023;
        public static final int suretoupdate=0x7f050102;
        public static final int suspendingstate=0x7f050024;
        public static final int sysapp=0x7f050103;
        public static final int taking_pictures=0x7f050025;
        public static final int telephone=0x7f050026;
        public static final int tip=0x7f05010c;
        public static final int unknownError=0x7f050117;
        public static final int unknownstate=0x7f050027;
        public static final int update=0x7f05011a;
        public static final int username=0x7f05011d;
        public static final int usernameAndPasswordIsNotNull=0x7f05011e;
        public static final int usernameIsNotNull=0x7f05011f;
    }
    public static final class style {
        public static final int AnimationActivity=0x7f080000;
        public static final int AppBaseTheme=0x7f080008;
        public static final int AppTheme=0x7f080001;
        public static final int TabPageIndicatorDefault=0x7f080009;
        public static final int TabPageIndicatorDefault_Text=0x7f08000a;
        public static final int TabPageIndicatorThemeDefault=0x7f08000b;
        public static final int ThemeActivity=0x7f080003;
        public static final int Theme_ActionSend=0x7f080002;
        public static final int activityTitleStyle=0x7f080004;
        public static final int mycheckbox=0x7f080006;
        public static final int translucent=0x7f080007;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_activeColor wa.android.libs.htmltools:ViewFlow_activeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_activeType wa.android.libs.htmltools:ViewFlow_activeType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_centered wa.android.libs.htmltools:ViewFlow_centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_fadeOut wa.android.libs.htmltools:ViewFlow_fadeOut}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_inactiveColor wa.android.libs.htmltools:ViewFlow_inactiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_inactiveType wa.android.libs.htmltools:ViewFlow_inactiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_radius wa.android.libs.htmltools:ViewFlow_radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_snap wa.android.libs.htmltools:ViewFlow_snap}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_ViewFlow_spacing wa.android.libs.htmltools:ViewFlow_spacing}</code></td><td></td></tr>
           </table>
           @see #CircleFlowIndicator_ViewFlow_activeColor
           @see #CircleFlowIndicator_ViewFlow_activeType
           @see #CircleFlowIndicator_ViewFlow_centered
           @see #CircleFlowIndicator_ViewFlow_fadeOut
           @see #CircleFlowIndicator_ViewFlow_inactiveColor
           @see #CircleFlowIndicator_ViewFlow_inactiveType
           @see #CircleFlowIndicator_ViewFlow_radius
           @see #CircleFlowIndicator_ViewFlow_snap
           @see #CircleFlowIndicator_ViewFlow_spacing
         */
        public static final int[] CircleFlowIndicator = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_activeColor
        */
        public static final int CircleFlowIndicator_ViewFlow_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_activeType
        */
        public static final int CircleFlowIndicator_ViewFlow_activeType = 7;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_centered
        */
        public static final int CircleFlowIndicator_ViewFlow_centered = 4;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_fadeOut
        */
        public static final int CircleFlowIndicator_ViewFlow_fadeOut = 5;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_inactiveColor
        */
        public static final int CircleFlowIndicator_ViewFlow_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_inactiveType
        */
        public static final int CircleFlowIndicator_ViewFlow_inactiveType = 6;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_radius
        */
        public static final int CircleFlowIndicator_ViewFlow_radius = 2;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_snap}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_snap
        */
        public static final int CircleFlowIndicator_ViewFlow_snap = 8;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_spacing}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name wa.android.libs.htmltools:ViewFlow_spacing
        */
        public static final int CircleFlowIndicator_ViewFlow_spacing = 3;
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color wa.android.libs.htmltools:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_overlay wa.android.libs.htmltools:border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width wa.android.libs.htmltools:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_overlay
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name wa.android.libs.htmltools:border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name wa.android.libs.htmltools:border_overlay
        */
        public static final int CircleImageView_border_overlay = 2;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name wa.android.libs.htmltools:border_width
        */
        public static final int CircleImageView_border_width = 0;
        /** Attributes that can be used with a CirclePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_centered wa.android.libs.htmltools:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeWidth wa.android.libs.htmltools:strokeWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_fillColor wa.android.libs.htmltools:fillColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_pageColor wa.android.libs.htmltools:pageColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_radius wa.android.libs.htmltools:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_snap wa.android.libs.htmltools:snap}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeColor wa.android.libs.htmltools:strokeColor}</code></td><td></td></tr>
           </table>
           @see #CirclePageIndicator_android_orientation
           @see #CirclePageIndicator_android_background
           @see #CirclePageIndicator_centered
           @see #CirclePageIndicator_strokeWidth
           @see #CirclePageIndicator_fillColor
           @see #CirclePageIndicator_pageColor
           @see #CirclePageIndicator_radius
           @see #CirclePageIndicator_snap
           @see #CirclePageIndicator_strokeColor
         */
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x010100d4, 0x7f010000, 0x7f010002,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014
        };
        /**
         * @attr name android:background
         */
        public static final int CirclePageIndicator_android_background = 1;
        /**
         * <p>May be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
         * <tr><td><code>vertical</code></td><td>1</td><td></td></tr>
         * </table>
         * 
         * @attr name android:orientation
         */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
         * @attr name wa.android.libs.htmltools:centered
         */
        public static final int CirclePageIndicator_centered = 2;
        /**
         * @attr name wa.android.libs.htmltools:fillColor
         */
        public static final int CirclePageIndicator_fillColor = 4;
        /**
         * @attr name wa.android.libs.htmltools:pageColor
         */
        public static final int CirclePageIndicator_pageColor = 5;
        /**
         * @attr name wa.android.libs.htmltools:radius
         */
        public static final int CirclePageIndicator_radius = 6;
        /**
         * @attr name wa.android.libs.htmltools:snap
         */
        public static final int CirclePageIndicator_snap = 7;
        /**
         * @attr name wa.android.libs.htmltools:strokeColor
         */
        public static final int CirclePageIndicator_strokeColor = 8;
        /**
         * @attr name wa.android.libs.htmltools:strokeWidth
         */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /** Attributes that can be used with a LinePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LinePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_centered wa.android.libs.htmltools:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_selectedColor wa.android.libs.htmltools:selectedColor}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_strokeWidth wa.android.libs.htmltools:strokeWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_unselectedColor wa.android.libs.htmltools:unselectedColor}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_lineWidth wa.android.libs.htmltools:lineWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #LinePageIndicator_gapWidth wa.android.libs.htmltools:gapWidth}</code></td><td></td></tr>
           </table>
           @see #LinePageIndicator_android_background
           @see #LinePageIndicator_centered
           @see #LinePageIndicator_selectedColor
           @see #LinePageIndicator_strokeWidth
           @see #LinePageIndicator_unselectedColor
           @see #LinePageIndicator_lineWidth
           @see #LinePageIndicator_gapWidth
         */
        public static final int[] LinePageIndicator = {
            0x010100d4, 0x7f010000, 0x7f010001, 0x7f010002,
            0x7f010003, 0x7f010015, 0x7f010016
        };
        /**
         * @attr name android:background
         */
        public static final int LinePageIndicator_android_background = 0;
        /**
         * @attr name wa.android.libs.htmltools:centered
         */
        public static final int LinePageIndicator_centered = 1;
        /**
         * @attr name wa.android.libs.htmltools:gapWidth
         */
        public static final int LinePageIndicator_gapWidth = 6;
        /**
         * @attr name wa.android.libs.htmltools:lineWidth
         */
        public static final int LinePageIndicator_lineWidth = 5;
        /**
         * @attr name wa.android.libs.htmltools:selectedColor
         */
        public static final int LinePageIndicator_selectedColor = 2;
        /**
         * @attr name wa.android.libs.htmltools:strokeWidth
         */
        public static final int LinePageIndicator_strokeWidth = 3;
        /**
         * @attr name wa.android.libs.htmltools:unselectedColor
         */
        public static final int LinePageIndicator_unselectedColor = 4;
        /** Attribute that can be used with a ShimmerView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ShimmerView_reflectionColor wa.android.libs.htmltools:reflectionColor}</code></td><td></td></tr>
           </table>
           @see #ShimmerView_reflectionColor
         */
        public static final int[] ShimmerView = {
            0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#reflectionColor}
          attribute's value can be found in the {@link #ShimmerView} array.
          @attr name wa.android.libs.htmltools:reflectionColor
        */
        public static final int ShimmerView_reflectionColor = 0;
        /** Attributes that can be used with a TitlePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TitlePageIndicator_android_textSize android:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_android_textColor android:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_selectedColor wa.android.libs.htmltools:selectedColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_clipPadding wa.android.libs.htmltools:clipPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerColor wa.android.libs.htmltools:footerColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerLineHeight wa.android.libs.htmltools:footerLineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerIndicatorStyle wa.android.libs.htmltools:footerIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerIndicatorHeight wa.android.libs.htmltools:footerIndicatorHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerIndicatorUnderlinePadding wa.android.libs.htmltools:footerIndicatorUnderlinePadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_footerPadding wa.android.libs.htmltools:footerPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_linePosition wa.android.libs.htmltools:linePosition}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_selectedBold wa.android.libs.htmltools:selectedBold}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_titlePadding wa.android.libs.htmltools:titlePadding}</code></td><td></td></tr>
           <tr><td><code>{@link #TitlePageIndicator_topPadding wa.android.libs.htmltools:topPadding}</code></td><td></td></tr>
           </table>
           @see #TitlePageIndicator_android_textSize
           @see #TitlePageIndicator_android_textColor
           @see #TitlePageIndicator_android_background
           @see #TitlePageIndicator_selectedColor
           @see #TitlePageIndicator_clipPadding
           @see #TitlePageIndicator_footerColor
           @see #TitlePageIndicator_footerLineHeight
           @see #TitlePageIndicator_footerIndicatorStyle
           @see #TitlePageIndicator_footerIndicatorHeight
           @see #TitlePageIndicator_footerIndicatorUnderlinePadding
           @see #TitlePageIndicator_footerPadding
           @see #TitlePageIndicator_linePosition
           @see #TitlePageIndicator_selectedBold
           @see #TitlePageIndicator_titlePadding
           @see #TitlePageIndicator_topPadding
         */
        public static final int[] TitlePageIndicator = {
            0x01010095, 0x01010098, 0x010100d4, 0x7f010001,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021, 0x7f010022
        };
        /**
         * @attr name android:background
         */
        public static final int TitlePageIndicator_android_background = 2;
        /**
         * @attr name android:textColor
         */
        public static final int TitlePageIndicator_android_textColor = 1;
        /**
         * @attr name android:textSize
         */
        public static final int TitlePageIndicator_android_textSize = 0;
        /**
         * @attr name wa.android.libs.htmltools:clipPadding
         */
        public static final int TitlePageIndicator_clipPadding = 4;
        /**
         * @attr name wa.android.libs.htmltools:footerColor
         */
        public static final int TitlePageIndicator_footerColor = 5;
        /**
         * @attr name wa.android.libs.htmltools:footerIndicatorHeight
         */
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        /**
         * @attr name
         *       wa.android.libs.htmltools:footerIndicatorStyle
         */
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        /**
         * @attr name
         *       wa.android.libs.htmltools:footerIndicatorUnderlinePadding
         */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        /**
         * @attr name wa.android.libs.htmltools:footerLineHeight
         */
        public static final int TitlePageIndicator_footerLineHeight = 6;
        /**
         * @attr name wa.android.libs.htmltools:footerPadding
         */
        public static final int TitlePageIndicator_footerPadding = 10;
        /**
         * @attr name
         *       wa.android.libs.htmltools:linePosition
         */
        public static final int TitlePageIndicator_linePosition = 11;
        /**
         * @attr name wa.android.libs.htmltools:selectedBold
         */
        public static final int TitlePageIndicator_selectedBold = 12;
        /**
         * @attr name wa.android.libs.htmltools:selectedColor
         */
        public static final int TitlePageIndicator_selectedColor = 3;
        /**
         * @attr name wa.android.libs.htmltools:titlePadding
         */
        public static final int TitlePageIndicator_titlePadding = 13;
        /**
         * @attr name wa.android.libs.htmltools:topPadding
         */
        public static final int TitlePageIndicator_topPadding = 14;
        /** Attributes that can be used with a UnderlinePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #UnderlinePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #UnderlinePageIndicator_selectedColor wa.android.libs.htmltools:selectedColor}</code></td><td></td></tr>
           <tr><td><code>{@link #UnderlinePageIndicator_fades wa.android.libs.htmltools:fades}</code></td><td></td></tr>
           <tr><td><code>{@link #UnderlinePageIndicator_fadeDelay wa.android.libs.htmltools:fadeDelay}</code></td><td></td></tr>
           <tr><td><code>{@link #UnderlinePageIndicator_fadeLength wa.android.libs.htmltools:fadeLength}</code></td><td></td></tr>
           </table>
           @see #UnderlinePageIndicator_android_background
           @see #UnderlinePageIndicator_selectedColor
           @see #UnderlinePageIndicator_fades
           @see #UnderlinePageIndicator_fadeDelay
           @see #UnderlinePageIndicator_fadeLength
         */
        public static final int[] UnderlinePageIndicator = {
            0x010100d4, 0x7f010001, 0x7f010023, 0x7f010024,
            0x7f010025
        };
        /**
         * @attr name android:background
         */
        public static final int UnderlinePageIndicator_android_background = 0;
        /**
         * @attr name wa.android.libs.htmltools:fadeDelay
         */
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        /**
         * @attr name wa.android.libs.htmltools:fadeLength
         */
        public static final int UnderlinePageIndicator_fadeLength = 4;
        /**
         * @attr name wa.android.libs.htmltools:fades
         */
        public static final int UnderlinePageIndicator_fades = 2;
        /**
         * @attr name wa.android.libs.htmltools:selectedColor
         */
        public static final int UnderlinePageIndicator_selectedColor = 1;
        /** Attribute that can be used with a ViewFlow.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewFlow_ViewFlow_sidebuffer wa.android.libs.htmltools:ViewFlow_sidebuffer}</code></td><td></td></tr>
           </table>
           @see #ViewFlow_ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow = {
            0x7f010026
        };
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#ViewFlow_sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.
          @attr name wa.android.libs.htmltools:ViewFlow_sidebuffer
        */
        public static final int ViewFlow_ViewFlow_sidebuffer = 0;
        /** Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle wa.android.libs.htmltools:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle wa.android.libs.htmltools:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle wa.android.libs.htmltools:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle wa.android.libs.htmltools:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle wa.android.libs.htmltools:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle wa.android.libs.htmltools:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
           @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
           @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
           @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
           @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
           @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator = {
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
            0x7f01002b, 0x7f01002c
        };
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiIconPageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiIconPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiLinePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiLinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiTabPageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiTabPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiTitlePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiTitlePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the {@link wa.android.libs.htmltools.R.attr#vpiUnderlinePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name wa.android.libs.htmltools:vpiUnderlinePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    };
}
