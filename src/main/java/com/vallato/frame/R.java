package com.vallato.frame;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bottom_in = 2130771980;
        public static final int bottom_out = 2130771981;
        public static final int push_bottom_in = 2130772024;
        public static final int push_bottom_out = 2130772025;
        public static final int push_left_in = 2130772026;
        public static final int push_left_out = 2130772027;
        public static final int push_right_in = 2130772028;
        public static final int push_right_out = 2130772029;
        public static final int top_in = 2130772030;
        public static final int top_out = 2130772031;

        private anim() {
        }
    }

    public static final class attr {
        public static final int ios = 2130969116;
        public static final int leftSwipe = 2130969236;
        public static final int swipeEnable = 2130969605;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int pull_load_height = 2131165826;
        public static final int pull_load_margin_right = 2131165827;
        public static final int pull_load_text_size = 2131165828;

        private dimen() {
        }
    }

    public static final class id {
        public static final int load_more_load_end_view = 2131296657;
        public static final int load_more_load_fail_view = 2131296658;
        public static final int load_more_loading_view = 2131296659;
        public static final int loading_progress = 2131296661;
        public static final int loading_text = 2131296662;

        private id() {
        }
    }

    public static final class layout {
        public static final int pull_load_more = 2131493053;

        private layout() {
        }
    }

    public static final class string {
        public static final int pull_load_end = 2131820953;
        public static final int pull_load_failed = 2131820954;
        public static final int pull_loading = 2131820955;
        public static final int server_access_failed = 2131820986;
        public static final int server_connection_failed = 2131820987;
        public static final int server_connection_timeout = 2131820988;
        public static final int server_unknown_host = 2131820989;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131886083;
        public static final int AnimBottomTop = 2131886084;
        public static final int dialog_frame = 2131887173;
        public static final int dialog_style = 2131887174;
        public static final int layout_match = 2131887177;
        public static final int layout_width_match = 2131887178;
        public static final int layout_width_wrap = 2131887179;
        public static final int layout_wrap = 2131887180;
        public static final int list_none = 2131887181;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] SwipeMenuLayout = new int[]{2130969116, 2130969236, 2130969605};
        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;

        private styleable() {
        }
    }
}
