package com.lanlatra.novel.modules_reader;

public final class R {
    /**
     * Android array resource IDs as 0xPPTTEEEE: package 0x7f, type 0x03, entry index. Each value must
     * match the packaged resource table, and callers inline these constants when they compile.
     */
    public static final class array {
        public static final int book_category_indicator_orders = 0x7f030000;
        public static final int book_category_indicator_titles = 0x7f030001;
        public static final int book_detail_indicator_titles = 0x7f030002;
        public static final int book_final_tab_titles = 0x7f030003;
        public static final int book_store2_tab_titles = 0x7f030004;
        public static final int book_store_classify_titles = 0x7f030005;
        public static final int book_store_tab_titles = 0x7f030006;
        public static final int book_store_tab_titles_reversal = 0x7f030007;
        public static final int bookstore_recommend_banner_bg_colors_boys = 0x7f030008;
        public static final int bookstore_recommend_banner_bg_colors_girl = 0x7f030009;
        public static final int reader_drawer_catelog_indicator_titles = 0x7f03000b;
        public static final int reader_font_span_arr = 0x7f03000c;
        public static final int reader_page_model_arr = 0x7f03000d;
    }

    /**
     * Android mipmap resource IDs as 0xPPTTEEEE: package byte 0x7f, type byte 0x0e, then a 16-bit
     * entry index. A value is only meaningful against the resource table packaged with this module.
     * Passing it to an API expecting another resource type, or using it with a different table,
     * resolves to the wrong entry or throws Resources.NotFoundException.
     */
    public static final class mipmap {
        /**
         * Entries are listed in name order and their indices only rise, so the first name holds
         * the lowest ID. Keep that order when reading or comparing these values.
         */
        public static final int bg_index_bookshelf_empty = 0x7f0e0000;
        public static final int bg_read_first_cover_frame = 0x7f0e0001;
        public static final int bg_read_first_cover_frame_hor = 0x7f0e0002;
        public static final int bg_reading_preferences_gender = 0x7f0e0003;
        public static final int fl_read_pref = 0x7f0e0004;
        public static final int ic_backpress_default_arrow = 0x7f0e0005;
        public static final int ic_backpress_night_arrow = 0x7f0e0007;
        public static final int ic_book_comment_write = 0x7f0e0008;
        public static final int ic_book_store_filter = 0x7f0e000d;
        public static final int ic_bookshelf_menu_bookshelf_mod_grid = 0x7f0e000e;
        public static final int ic_bookshelf_menu_bookshelf_mod_list = 0x7f0e000f;
        public static final int ic_bookshelf_menu_download = 0x7f0e0010;
        public static final int ic_bookshelf_menu_his = 0x7f0e0011;
        public static final int ic_bookshelf_menu_his2 = 0x7f0e0012;
        public static final int ic_bookshelf_menu_manage = 0x7f0e0013;
        public static final int ic_bookshelf_menu_over = 0x7f0e0014;
        public static final int ic_et_clear = 0x7f0e0018;
        public static final int ic_index_bookshelf_list_chapter = 0x7f0e001d;
        public static final int ic_index_bookstore_more = 0x7f0e001e;
        public static final int ic_index_bookstore_recomment_star = 0x7f0e001f;
        public static final int ic_index_bookstore_search = 0x7f0e0020;
        public static final int ic_index_list_adv_close = 0x7f0e0021;
        public static final int ic_index_me_download = 0x7f0e0022;
        public static final int ic_index_me_feedback_findbbook = 0x7f0e0023;
        public static final int ic_index_me_help_feedback = 0x7f0e0024;
        public static final int ic_index_me_intro_friend = 0x7f0e0025;
        public static final int ic_index_me_my_setting = 0x7f0e0026;
        public static final int ic_index_me_night_mod = 0x7f0e0027;
        public static final int ic_index_me_notify_msg = 0x7f0e0028;
        public static final int ic_index_me_read_gender = 0x7f0e0029;
        public static final int ic_index_me_read_his = 0x7f0e002a;
        public static final int ic_index_multi_menu = 0x7f0e0030;
        public static final int ic_index_search = 0x7f0e0031;
        /**
         * Worked example: 0x7f0e0035 splits into package 0x7f, type 0x0e and entry 0x0035, which
         * is index 53 within the mipmap type.
         */
        public static final int ic_launcher = 0x7f0e0035;
        public static final int ic_loadend_line = 0x7f0e0036;
        public static final int ic_more_down = 0x7f0e0037;
        public static final int ic_popularize_left = 0x7f0e0038;
        public static final int ic_read_bgcolor_checked = 0x7f0e0039;
        public static final int ic_read_bookmark_trash = 0x7f0e003a;
        public static final int ic_read_bottom_menu_auto_brightness_selected = 0x7f0e003b;
        public static final int ic_read_bottom_menu_auto_brightness_unselected = 0x7f0e003c;
        public static final int ic_read_bottom_menu_brightness = 0x7f0e003d;
        public static final int ic_read_bottom_menu_brightness_light = 0x7f0e003e;
        public static final int ic_read_chapter_unlock_img = 0x7f0e003f;
        public static final int ic_read_top_menu_listener = 0x7f0e0040;
        public static final int ic_read_top_menu_refresh = 0x7f0e0041;
        public static final int ic_read_top_multi_menu = 0x7f0e0042;
        public static final int ic_reader_catelog_chapter_selected = 0x7f0e0043;
        public static final int ic_reader_listen_close = 0x7f0e0044;
        public static final int ic_reader_making_money_gray = 0x7f0e0045;
        public static final int ic_reader_making_money_hy = 0x7f0e0046;
        public static final int ic_reader_making_money_night = 0x7f0e0047;
        public static final int ic_reader_making_money_night2 = 0x7f0e0048;
        public static final int ic_reader_making_money_pink = 0x7f0e0049;
        public static final int ic_reader_making_money_pink_new = 0x7f0e004a;
        public static final int ic_reader_making_money_yello = 0x7f0e004b;
        public static final int ic_reader_making_money_yello2 = 0x7f0e004c;
        public static final int ic_reader_popup_menu_detail = 0x7f0e004d;
        public static final int ic_reader_popup_menu_listen = 0x7f0e004e;
        public static final int ic_reader_popup_menu_share = 0x7f0e004f;
        public static final int ic_reading_preferer_checked = 0x7f0e0050;
        public static final int ic_reading_preferer_checked_boys = 0x7f0e0051;
        public static final int ic_reading_preferer_unchecked = 0x7f0e0052;
        public static final int ic_right_arrow_gray = 0x7f0e0053;
        public static final int ic_signin_cup = 0x7f0e0054;
        public static final int ic_signin_give = 0x7f0e0055;
        public static final int ic_signin_gold = 0x7f0e0056;
        public static final int ic_star_background = 0x7f0e0057;
        public static final int ic_star_foreground = 0x7f0e0058;
        public static final int ic_toast_succ = 0x7f0e0059;
        public static final int ic_user_login_phone = 0x7f0e005a;
        public static final int ic_user_login_pwd = 0x7f0e005b;
        public static final int ic_welfare_task_reward_gold = 0x7f0e005c;
        /**
         * These fields are static final int constants, so Java copies their values into every
         * class that references them at compile time. If a value here changes, classes built
         * against the old one keep the old number until they are recompiled. Compare IDs with ==,
         * not by name.
         */
        public static final int ttt_alert_error = 0x7f0e005d;
        public static final int ttt_alert_success = 0x7f0e005e;
        public static final int ttt_alert_warning = 0x7f0e005f;
        public static final int ttt_arrow_down = 0x7f0e0060;
        public static final int ttt_arrow_right = 0x7f0e0061;
        public static final int ttt_back_icon = 0x7f0e0062;
        public static final int ttt_icon_admob = 0x7f0e0063;
        public static final int ttt_icon_baidu = 0x7f0e0064;
        public static final int ttt_icon_gdt = 0x7f0e0065;
        public static final int ttt_icon_klevin = 0x7f0e0066;
        public static final int ttt_icon_ks = 0x7f0e0067;
        public static final int ttt_icon_mintegral = 0x7f0e0068;
        public static final int ttt_icon_pangle = 0x7f0e0069;
        public static final int ttt_icon_sigmob = 0x7f0e006a;
        public static final int ttt_icon_unity = 0x7f0e006b;
        public static final int tv_about = 0x7f0e006c;
        public static final int tv_find_book = 0x7f0e006d;
        public static final int tv_help = 0x7f0e006e;
        public static final int tv_setting = 0x7f0e006f;
        public static final int tv_skin_change = 0x7f0e0070;
    }
}
