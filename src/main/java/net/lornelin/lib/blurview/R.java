package net.lornelin.lib.blurview;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }

        public static final int app_name=2131755037;
    }
    public static final class raw {

        public static final int contrast=0x7f0f0000;
        public static final int stackblur=0x7f0f0002;
        private raw () {}
    }
}
