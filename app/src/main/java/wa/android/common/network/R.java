package wa.android.common.network;

public final class R {

    public static final class style{
        public static final int AppBaseTheme=0x7f080008;

        public static final int AppTheme=0x7f080001;
    }
    public static final class string{
        public static final int connectionTimeout=0x7f05006f;

        public static final int illegalServerAddressError=0x7f0500a3;

        public static final int illegalServerAddressOrAugumentError=0x7f0500a4;

        public static final int networkUnavailable=0x7f0500bf;

        public static final int notWaServerError=0x7f0500c9;

        public static final int sessionTimeOutPleaseRelogin=0x7f0500ef;

        public static final int submit=0x7f0500fe;

        public static final int unknownError=0x7f050117;
    }
}
