package com.jaltato.customview.titlebar;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int tb_backgroupd = 0x7f040398;
        public static final int tb_bottom_line_color = 0x7f040399;
        public static final int tb_bottom_line_height = 0x7f04039a;
        public static final int tb_bottom_line_visible = 0x7f04039b;
        public static final int tb_left_image = 0x7f04039c;
        public static final int tb_left_image_margin_left = 0x7f04039d;
        public static final int tb_left_image_visible = 0x7f04039e;
        public static final int tb_left_margin = 0x7f04039f;
        public static final int tb_left_text = 0x7f0403a0;
        public static final int tb_left_text_bold = 0x7f0403a1;
        public static final int tb_left_text_color = 0x7f0403a2;
        public static final int tb_left_text_margin_left = 0x7f0403a3;
        public static final int tb_left_text_size = 0x7f0403a4;
        public static final int tb_left_visible = 0x7f0403a5;
        public static final int tb_right_image = 0x7f0403a6;
        public static final int tb_right_image_visible = 0x7f0403a7;
        public static final int tb_right_margin = 0x7f0403a8;
        public static final int tb_right_text = 0x7f0403a9;
        public static final int tb_right_text_background = 0x7f0403aa;
        public static final int tb_right_text_color = 0x7f0403ab;
        public static final int tb_right_text_height = 0x7f0403ac;
        public static final int tb_right_text_size = 0x7f0403ad;
        public static final int tb_right_text_width = 0x7f0403ae;
        public static final int tb_right_visible = 0x7f0403af;
        public static final int tb_status_background = 0x7f0403b0;
        public static final int tb_status_height = 0x7f0403b1;
        public static final int tb_status_visible = 0x7f0403b2;
        public static final int tb_sub_title = 0x7f0403b3;
        public static final int tb_sub_title_color = 0x7f0403b4;
        public static final int tb_sub_title_margin_top = 0x7f0403b5;
        public static final int tb_sub_title_size = 0x7f0403b6;
        public static final int tb_sub_title_visible = 0x7f0403b7;
        public static final int tb_title = 0x7f0403b8;
        public static final int tb_title_bold = 0x7f0403b9;
        public static final int tb_title_color = 0x7f0403ba;
        public static final int tb_title_height = 0x7f0403bb;
        public static final int tb_title_margin_horizontal = 0x7f0403bc;
        public static final int tb_title_margin_top = 0x7f0403bd;
        public static final int tb_title_textsize = 0x7f0403be;
        public static final int tb_title_visible = 0x7f0403bf;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int tb_status_height = 0x7f07019e;
        public static final int tb_title_height = 0x7f07019f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int red_circle_bg = 0x7f08009a;
        public static final int tb_white_circle_selector = 0x7f08009b;
    }

    public static final class id {
        private id() {
        }

        public static final int img_left = 0x7f0900eb;
        public static final int img_right = 0x7f0900ec;
        public static final int layout_left = 0x7f0900fc;
        public static final int layout_main_title = 0x7f0900fd;
        public static final int layout_right = 0x7f0900fe;
        public static final int layout_sub_title = 0x7f0900ff;
        public static final int layout_title = 0x7f090100;
        public static final int tv_sub_title = 0x7f0901fc;
        public static final int txt_left = 0x7f0901fd;
        public static final int txt_right = 0x7f0901fe;
        public static final int txt_title = 0x7f0901ff;
        public static final int v_bottom_line = 0x7f090205;
        public static final int vg_title_box = 0x7f090207;
        public static final int view_status = 0x7f090209;
    }

    public static final class layout {
        private layout() {
        }

        public static final int tb_view_titlebar = 0x7f0c0073;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] TitleBar = {
                0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b,
                0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f,
                0x7f0403a0, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3,
                0x7f0403a4, 0x7f0403a5, 0x7f0403a6, 0x7f0403a7,
                0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab,
                0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af,
                0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3,
                0x7f0403b4, 0x7f0403b5, 0x7f0403b6, 0x7f0403b7,
                0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb,
                0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403bf
        };

        public static final int TitleBar_tb_backgroupd = 0;
        public static final int TitleBar_tb_bottom_line_color = 1;
        public static final int TitleBar_tb_bottom_line_height = 2;
        public static final int TitleBar_tb_bottom_line_visible = 3;
        public static final int TitleBar_tb_left_image = 4;
        public static final int TitleBar_tb_left_image_margin_left = 5;
        public static final int TitleBar_tb_left_image_visible = 6;
        public static final int TitleBar_tb_left_margin = 7;
        public static final int TitleBar_tb_left_text = 8;
        public static final int TitleBar_tb_left_text_bold = 9;
        public static final int TitleBar_tb_left_text_color = 10;
        public static final int TitleBar_tb_left_text_margin_left = 11;
        public static final int TitleBar_tb_left_text_size = 12;
        public static final int TitleBar_tb_left_visible = 13;
        public static final int TitleBar_tb_right_image = 14;
        public static final int TitleBar_tb_right_image_visible = 15;
        public static final int TitleBar_tb_right_margin = 16;
        public static final int TitleBar_tb_right_text = 17;
        public static final int TitleBar_tb_right_text_background = 18;
        public static final int TitleBar_tb_right_text_color = 19;
        public static final int TitleBar_tb_right_text_height = 20;
        public static final int TitleBar_tb_right_text_size = 21;
        public static final int TitleBar_tb_right_text_width = 22;
        public static final int TitleBar_tb_right_visible = 23;
        public static final int TitleBar_tb_status_background = 24;
        public static final int TitleBar_tb_status_height = 25;
        public static final int TitleBar_tb_status_visible = 26;
        public static final int TitleBar_tb_sub_title = 27;
        public static final int TitleBar_tb_sub_title_color = 28;
        public static final int TitleBar_tb_sub_title_margin_top = 29;
        public static final int TitleBar_tb_sub_title_size = 30;
        public static final int TitleBar_tb_sub_title_visible = 31;
        public static final int TitleBar_tb_title = 32;
        public static final int TitleBar_tb_title_bold = 33;
        public static final int TitleBar_tb_title_color = 34;
        public static final int TitleBar_tb_title_height = 35;
        public static final int TitleBar_tb_title_margin_horizontal = 36;
        public static final int TitleBar_tb_title_margin_top = 37;
        public static final int TitleBar_tb_title_textsize = 38;
        public static final int TitleBar_tb_title_visible = 39;
    }
}
