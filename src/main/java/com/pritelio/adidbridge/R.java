package com.pritelio.adidbridge;

/**
 * Generated resource identifiers.
 */
public final class R {

    /** Inner class to wrap drawables classes. */
    public static final class drawable {
        /** Wrapper for the drawable:ic_launcher. */
        public static final int ic_launcher = 0x7f020086;
    }

    /** Inner class to wrap strings classes. */
    public static final class string {
        /** Wrapper for the string:app_name. */
        public static final int app_name = 0x7f05004b;
    }

    /** Inner class to wrap styles classes. */
    public static final class style {
        /** Wrapper for the style:AppBaseTheme. */
        public static final int AppBaseTheme = 0x7f07000b;
        /** Wrapper for the style:AppTheme. */
        public static final int AppTheme = 0x7f0700a7;
    }
}
