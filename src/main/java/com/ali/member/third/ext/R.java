package com.ali.member.third.ext;

// Resource ids of this module.
public final class R {
    private R() {}

    public static final class string{
        public final static int app_name = 0x7f0f0061;

        private string() {}
    }
    public static final class style{
        public final static int AppBaseTheme = 0x7f100006;
        public final static int AppTheme = 0x7f100007;

        private style() {}
    }
}
