package wa.android.common.libs;

public final class R {
    public static final class color {
        public static final int list_text_black=0x7f060023;
        public static final int list_text_blue=0x7f060024;
    }
    public static final class id {
        public static final int crm_webview=0x7f0a00a8;
        public static final int no_data_panel=0x7f0a00ae;
        public static final int objdetail_title=0x7f0a00ac;
        public static final int pb=0x7f0a00ad;
        public static final int title_backBtn=0x7f0a00aa;
        public static final int title_bg=0x7f0a00a9;
        public static final int title_rightBtn=0x7f0a00ab;
    }
    public static final class layout {
        public static final int crmwebviewactivity=0x7f030027;
    }
    public static final class string {
        public static final int all=0x7f050009;
        public static final int no_wechat=0x7f050018;
    }
}
