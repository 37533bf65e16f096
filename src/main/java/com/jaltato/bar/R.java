package com.jaltato.bar;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int sb_extra_height = 0x7f040317;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f001c;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] StatusBarPlaceHolderView = {
                0x7f040317
        };

        public static final int StatusBarPlaceHolderView_sb_extra_height = 0;
    }
}
