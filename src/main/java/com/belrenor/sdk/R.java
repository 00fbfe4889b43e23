package com.belrenor.sdk;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int sdm_color_40000000 = 2131100587;

        public static final int sdm_color_73000000 = 2131100588;

        public static final int sdm_color_99000000 = 2131100589;

        public static final int sdm_color_999999 = 2131100590;

        public static final int sdm_color_cccccc = 2131100591;

        public static final int sdm_color_confirm_dialog_continue = 2131100592;

        public static final int sdm_color_confirm_dialog_line = 2131100593;

        public static final int sdm_color_cta_text = 2131100594;

        public static final int sdm_color_d9ffffff = 2131100595;

        public static final int sdm_color_ff000000 = 2131100596;

        public static final int sdm_color_red_packet_glod = 2131100597;

        public static final int sdm_color_red_packet_glod2 = 2131100598;

        public static final int sdm_color_reload_button = 2131100599;

        public static final int sdm_color_spread = 2131100600;

        public static final int sdm_confirm_dialog_0244e5 = 2131100601;

        public static final int sdm_confirm_dialog_cccccc = 2131100602;

        public static final int sdm_confirm_dialog_d8d8d8 = 2131100603;

        public static final int sdm_confirm_dialog_d9000000 = 2131100604;

        public static final int sdm_dailog_background_color = 2131100605;

        public static final int sdm_splash_background_color = 2131100606;

        public static final int sdm_splash_cta_color_single = 2131100607;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int sdm_confirm_dialog_btn_height = 2131166405;

        public static final int sdm_confirm_dialog_margin = 2131166406;

        public static final int sdm_confirm_dialog_text_size_large = 2131166407;

        public static final int sdm_confirm_dialog_text_size_normal = 2131166408;

        public static final int sdm_myoffer_ad_choice_margin_bottom = 2131166409;

        public static final int sdm_myoffer_ad_choice_margin_right = 2131166410;

        public static final int sdm_myoffer_ad_choice_margin_right_media_view = 2131166411;

        public static final int sdm_myoffer_banner_ad_logo_height = 2131166412;

        public static final int sdm_myoffer_banner_ad_logo_height_l = 2131166413;

        public static final int sdm_myoffer_banner_ad_logo_height_s = 2131166414;

        public static final int sdm_myoffer_banner_ad_logo_height_xs = 2131166415;

        public static final int sdm_myoffer_banner_ad_logo_width = 2131166416;

        public static final int sdm_myoffer_banner_ad_logo_width_l = 2131166417;

        public static final int sdm_myoffer_banner_ad_logo_width_s = 2131166418;

        public static final int sdm_myoffer_banner_ad_logo_width_xs = 2131166419;

        public static final int sdm_myoffer_half_screen_button_size = 2131166420;

        public static final int sdm_myoffer_half_screen_desc_size_landscape = 2131166421;

        public static final int sdm_myoffer_half_screen_desc_size_portrait = 2131166422;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131166423;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166424;

        public static final int sdm_myoffer_half_screen_icon_size = 2131166425;

        public static final int sdm_myoffer_half_screen_title_size_landscape = 2131166426;

        public static final int sdm_myoffer_half_screen_title_size_portrait = 2131166427;

        public static final int sdm_myoffer_landscape_banner_cta_max_width = 2131166428;

        public static final int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131166429;

        public static final int sdm_myoffer_normal_ad_logo_height = 2131166430;

        public static final int sdm_myoffer_normal_ad_logo_width = 2131166431;

        public static final int sdm_myoffer_panel_text_size_large = 2131166432;

        public static final int sdm_myoffer_panel_text_size_middle = 2131166433;

        public static final int sdm_myoffer_panel_text_size_small = 2131166434;

        public static final int sdm_myoffer_splash_cta_height = 2131166435;

        public static final int sdm_myoffer_splash_cta_padding_horizontal = 2131166436;

        public static final int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131166437;

        public static final int sdm_myoffer_splash_cta_text_size = 2131166438;

        public static final int sdm_myoffer_spread_max_distance_large = 2131166439;

        public static final int sdm_myoffer_spread_max_distance_normal = 2131166440;

        public static final int sdm_myoffer_template_margin_bottom = 2131166441;

        public static final int sdm_myoffer_template_margin_white = 2131166442;

        public static final int sdm_splash_1001_assembly_land_content_inset_top = 2131166443;

        public static final int sdm_splash_1001_top_chrome_margin_land = 2131166444;

        public static final int sdm_splash_1001_top_chrome_margin_port = 2131166445;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int sdm_browser_close_icon = 2131232132;

        public static final int sdm_browser_left_icon = 2131232133;

        public static final int sdm_browser_refresh_icon = 2131232134;

        public static final int sdm_browser_right_icon = 2131232135;

        public static final int sdm_browser_unleft_icon = 2131232136;

        public static final int sdm_browser_unright_icon = 2131232137;

        public static final int sdm_confirm_dialog_btn_cta = 2131232138;

        public static final int sdm_core_blue_corner_button_bg = 2131232139;

        public static final int sdm_core_icon_close = 2131232140;

        public static final int sdm_core_loading = 2131232141;

        public static final int sdm_core_warn_icon = 2131232142;

        public static final int sdm_interaction_arrow_hor = 2131232143;

        public static final int sdm_interaction_arrow_up = 2131232144;

        public static final int sdm_interaction_arrow_vert = 2131232145;

        public static final int sdm_interaction_gesture = 2131232146;

        public static final int sdm_interaction_swipe_tv_bg = 2131232147;

        public static final int sdm_interaction_twist_icon = 2131232148;

        public static final int sdm_interaction_twist_left_arrow = 2131232149;

        public static final int sdm_interaction_twist_right_arrow = 2131232150;

        public static final int sdm_myoffer_ad_logo = 2131232151;

        public static final int sdm_myoffer_ad_logo_default = 2131232152;

        public static final int sdm_myoffer_arrow_down_v2 = 2131232153;

        public static final int sdm_myoffer_arrow_up = 2131232154;

        public static final int sdm_myoffer_banner_close = 2131232155;

        public static final int sdm_myoffer_base_close_icon = 2131232156;

        public static final int sdm_myoffer_base_skip_icon = 2131232157;

        public static final int sdm_myoffer_bg_ambience_border = 2131232158;

        public static final int sdm_myoffer_bg_banner = 2131232159;

        public static final int sdm_myoffer_bg_banner_ad_choice = 2131232160;

        public static final int sdm_myoffer_bg_banner_native = 2131232161;

        public static final int sdm_myoffer_bg_bottom_banner = 2131232162;

        public static final int sdm_myoffer_bg_btn_cta_banner = 2131232163;

        public static final int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131232164;

        public static final int sdm_myoffer_bg_btn_player_action_36 = 2131232165;

        public static final int sdm_myoffer_bg_button_radius_12 = 2131232166;

        public static final int sdm_myoffer_bg_button_round_border_white = 2131232167;

        public static final int sdm_myoffer_bg_circle_white = 2131232168;

        public static final int sdm_myoffer_bg_feedback_button = 2131232169;

        public static final int sdm_myoffer_bg_feedback_dialog = 2131232170;

        public static final int sdm_myoffer_bg_feedback_submit = 2131232171;

        public static final int sdm_myoffer_bg_feedback_submit_normal = 2131232172;

        public static final int sdm_myoffer_bg_feedback_submit_pressed = 2131232173;

        public static final int sdm_myoffer_bg_feedback_textview = 2131232174;

        public static final int sdm_myoffer_bg_feedback_textview_color = 2131232175;

        public static final int sdm_myoffer_bg_feedback_textview_cta_color = 2131232176;

        public static final int sdm_myoffer_bg_feedback_textview_normal = 2131232177;

        public static final int sdm_myoffer_bg_feedback_textview_pressed = 2131232178;

        public static final int sdm_myoffer_bg_red_radius_4 = 2131232179;

        public static final int sdm_myoffer_bg_rv_double_retention_card = 2131232180;

        public static final int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131232181;

        public static final int sdm_myoffer_bg_shake_border_thumb = 2131232182;

        public static final int sdm_myoffer_bg_shake_native_border_thumb = 2131232183;

        public static final int sdm_myoffer_bg_shake_thumb_hint = 2131232184;

        public static final int sdm_myoffer_bg_single_pic_splash_shake = 2131232185;

        public static final int sdm_myoffer_bg_splash_bottom = 2131232186;

        public static final int sdm_myoffer_bg_splash_card_bottom = 2131232187;

        public static final int sdm_myoffer_bg_splash_card_cta = 2131232188;

        public static final int sdm_myoffer_bg_splash_card_top = 2131232189;

        public static final int sdm_myoffer_bg_splash_enter_immediately = 2131232190;

        public static final int sdm_myoffer_bg_white_radius_14 = 2131232191;

        public static final int sdm_myoffer_bubble_vibration_fallback_icon = 2131232192;

        public static final int sdm_myoffer_close_icon = 2131232193;

        public static final int sdm_myoffer_dash_white_line = 2131232194;

        public static final int sdm_myoffer_feedback_dialog_close = 2131232195;

        public static final int sdm_myoffer_feedback_icon = 2131232196;

        public static final int sdm_myoffer_finger_white_v1 = 2131232197;

        public static final int sdm_myoffer_g2c_fullori_bg = 2131232198;

        public static final int sdm_myoffer_g2c_fullori_corner_bg = 2131232199;

        public static final int sdm_myoffer_g2c_fullori_finger = 2131232200;

        public static final int sdm_myoffer_g2c_gesture_arrow = 2131232201;

        public static final int sdm_myoffer_g2c_gesture_bg = 2131232202;

        public static final int sdm_myoffer_g2c_gift_chop = 2131232203;

        public static final int sdm_myoffer_g2c_jump_confirm_bg = 2131232204;

        public static final int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131232205;

        public static final int sdm_myoffer_g2c_lucky_bag_arrow = 2131232206;

        public static final int sdm_myoffer_g2c_lucky_bag_mask = 2131232207;

        public static final int sdm_myoffer_g2c_question_dialog_bg = 2131232208;

        public static final int sdm_myoffer_g2c_question_dialog_cta_bg = 2131232209;

        public static final int sdm_myoffer_g2c_seek_bar_bg = 2131232210;

        public static final int sdm_myoffer_g2c_slide_finger = 2131232211;

        public static final int sdm_myoffer_g2c_white_line = 2131232212;

        public static final int sdm_myoffer_g2c_white_line_2 = 2131232213;

        public static final int sdm_myoffer_g2c_white_point = 2131232214;

        public static final int sdm_myoffer_half_screen_bg_feedback_normal = 2131232215;

        public static final int sdm_myoffer_half_screen_bg_feedback_pressed = 2131232216;

        public static final int sdm_myoffer_icon_close_with_border = 2131232217;

        public static final int sdm_myoffer_icon_red_packet = 2131232218;

        public static final int sdm_myoffer_invalid_button_shape = 2131232219;

        public static final int sdm_myoffer_invalid_button_shape_radius_24 = 2131232220;

        public static final int sdm_myoffer_left_white_arrow = 2131232221;

        public static final int sdm_myoffer_letter_bottom = 2131232222;

        public static final int sdm_myoffer_loading = 2131232223;

        public static final int sdm_myoffer_mask_half_shadow_bg = 2131232224;

        public static final int sdm_myoffer_native_bg_desc = 2131232225;

        public static final int sdm_myoffer_open_icon_gold = 2131232226;

        public static final int sdm_myoffer_panel_textview_2 = 2131232227;

        public static final int sdm_myoffer_panel_textview_banner = 2131232228;

        public static final int sdm_myoffer_player_fail = 2131232229;

        public static final int sdm_myoffer_player_replay = 2131232230;

        public static final int sdm_myoffer_player_resume = 2131232231;

        public static final int sdm_myoffer_red_packet_bottom_half = 2131232232;

        public static final int sdm_myoffer_red_packet_cta_button = 2131232233;

        public static final int sdm_myoffer_red_packet_ec_bottom = 2131232234;

        public static final int sdm_myoffer_red_packet_ec_icon = 2131232235;

        public static final int sdm_myoffer_red_packet_frame1 = 2131232236;

        public static final int sdm_myoffer_red_packet_frame2 = 2131232237;

        public static final int sdm_myoffer_red_packet_frame3 = 2131232238;

        public static final int sdm_myoffer_red_packet_frame4 = 2131232239;

        public static final int sdm_myoffer_red_packet_frame5 = 2131232240;

        public static final int sdm_myoffer_red_packet_frame6 = 2131232241;

        public static final int sdm_myoffer_red_packet_receive_page_top = 2131232242;

        public static final int sdm_myoffer_reward_icon = 2131232243;

        public static final int sdm_myoffer_right_arrow = 2131232244;

        public static final int sdm_myoffer_rp_second_endcard_bg = 2131232245;

        public static final int sdm_myoffer_second_endcard_bg = 2131232246;

        public static final int sdm_myoffer_seek_bar_icon = 2131232247;

        public static final int sdm_myoffer_shake_icon = 2131232248;

        public static final int sdm_myoffer_skip_icon = 2131232249;

        public static final int sdm_myoffer_slide_up_arrow_1 = 2131232250;

        public static final int sdm_myoffer_slide_up_arrow_2 = 2131232251;

        public static final int sdm_myoffer_slide_up_arrow_3 = 2131232252;

        public static final int sdm_myoffer_splash_ad_label_bg = 2131232253;

        public static final int sdm_myoffer_splash_bg_info = 2131232254;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131232255;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131232256;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131232257;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131232258;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131232259;

        public static final int sdm_myoffer_splash_bg_shake_hint_text = 2131232260;

        public static final int sdm_myoffer_splash_bg_skip = 2131232261;

        public static final int sdm_myoffer_splash_star = 2131232262;

        public static final int sdm_myoffer_splash_star_gray = 2131232263;

        public static final int sdm_myoffer_video_mute_icon = 2131232264;

        public static final int sdm_myoffer_video_mute_icon_s = 2131232265;

        public static final int sdm_myoffer_video_mute_v2 = 2131232266;

        public static final int sdm_myoffer_video_no_mute_v2 = 2131232267;

        public static final int sdm_myoffer_webview_bg_reload_button = 2131232268;

        public static final int sdm_myoffer_webview_reload_icon = 2131232269;

        public static final int sdm_player_view_placeholder_icon = 2131232270;

        public static final int sdm_reward_tips_icon = 2131232271;

        public static final int sdm_reward_tips_icon_check = 2131232272;
    }

    public static final class id {

        private id() {
        }

        public static final int sdm_base_media_ad_close = 2131364591;

        public static final int sdm_base_media_view_content = 2131364592;

        public static final int sdm_bubble_delay_runnable_tag;

        public static final int sdm_bubble_vm_pending_runnables;

        public static final int sdm_confirm_dialog_center_line = 2131364595;

        public static final int sdm_confirm_dialog_center_line2 = 2131364596;

        public static final int sdm_confirm_dialog_container = 2131364597;

        public static final int sdm_confirm_dialog_desc = 2131364598;

        public static final int sdm_confirm_dialog_download_now = 2131364599;

        public static final int sdm_confirm_dialog_give_up = 2131364600;

        public static final int sdm_confirm_dialog_icon = 2131364601;

        public static final int sdm_confirm_dialog_permission_manage = 2131364602;

        public static final int sdm_confirm_dialog_privacy_agreement = 2131364603;

        public static final int sdm_confirm_dialog_publisher_name = 2131364604;

        public static final int sdm_confirm_dialog_title = 2131364605;

        public static final int sdm_confirm_dialog_version_name = 2131364606;

        public static final int sdm_iv_left = 2131364607;

        public static final int sdm_iv_left_01 = 2131364608;

        public static final int sdm_iv_left_02 = 2131364609;

        public static final int sdm_iv_left_03 = 2131364610;

        public static final int sdm_iv_left_04 = 2131364611;

        public static final int sdm_iv_left_bottom = 2131364612;

        public static final int sdm_iv_left_top = 2131364613;

        public static final int sdm_iv_right_01 = 2131364614;

        public static final int sdm_iv_right_02 = 2131364615;

        public static final int sdm_iv_right_03 = 2131364616;

        public static final int sdm_iv_right_bottom = 2131364617;

        public static final int sdm_iv_right_top = 2131364618;

        public static final int sdm_ll_title_desc = 2131364619;

        public static final int sdm_myoffer_ad_lable = 2131364620;

        public static final int sdm_myoffer_ad_local_logo = 2131364621;

        public static final int sdm_myoffer_ad_logo = 2131364622;

        public static final int sdm_myoffer_ad_logo_container = 2131364623;

        public static final int sdm_myoffer_banner_ad_desc = 2131364624;

        public static final int sdm_myoffer_banner_ad_from = 2131364625;

        public static final int sdm_myoffer_banner_ad_install_btn = 2131364626;

        public static final int sdm_myoffer_banner_ad_install_btn_container = 2131364627;

        public static final int sdm_myoffer_banner_ad_logo_container = 2131364628;

        public static final int sdm_myoffer_banner_ad_title = 2131364629;

        public static final int sdm_myoffer_banner_center_line = 2131364630;

        public static final int sdm_myoffer_banner_center_line2 = 2131364631;

        public static final int sdm_myoffer_banner_close = 2131364632;

        public static final int sdm_myoffer_banner_desc = 2131364633;

        public static final int sdm_myoffer_banner_icon = 2131364634;

        public static final int sdm_myoffer_banner_icon_container = 2131364635;

        public static final int sdm_myoffer_banner_root = 2131364636;

        public static final int sdm_myoffer_banner_self_ad_logo = 2131364637;

        public static final int sdm_myoffer_banner_self_ad_logo_label = 2131364638;

        public static final int sdm_myoffer_banner_template_view = 2131364639;

        public static final int sdm_myoffer_banner_view_for_anim_player_id = 2131364640;

        public static final int sdm_myoffer_banner_view_id = 2131364641;

        public static final int sdm_myoffer_banner_web = 2131364642;

        public static final int sdm_myoffer_btn_close_ch_id = 2131364643;

        public static final int sdm_myoffer_btn_close_header_view_id = 2131364644;

        public static final int sdm_myoffer_btn_close_id = 2131364645;

        public static final int sdm_myoffer_btn_countdown_close_id = 2131364646;

        public static final int sdm_myoffer_btn_mute_id = 2131364647;

        public static final int sdm_myoffer_button_group = 2131364648;

        public static final int sdm_myoffer_center_line = 2131364649;

        public static final int sdm_myoffer_center_line1 = 2131364650;

        public static final int sdm_myoffer_center_line2 = 2131364651;

        public static final int sdm_myoffer_center_line3 = 2131364652;

        public static final int sdm_myoffer_confirm_continue = 2131364653;

        public static final int sdm_myoffer_confirm_give_up = 2131364654;

        public static final int sdm_myoffer_confirm_line_1 = 2131364655;

        public static final int sdm_myoffer_confirm_line_2 = 2131364656;

        public static final int sdm_myoffer_confirm_msg = 2131364657;

        public static final int sdm_myoffer_count_down_view_id = 2131364658;

        public static final int sdm_myoffer_cta_button_major = 2131364659;

        public static final int sdm_myoffer_cta_button_minor = 2131364660;

        public static final int sdm_myoffer_disclaimer = 2131364661;

        public static final int sdm_myoffer_end_card_id = 2131364662;

        public static final int sdm_myoffer_feedback_container = 2131364663;

        public static final int sdm_myoffer_feedback_et = 2131364664;

        public static final int sdm_myoffer_feedback_iv_close = 2131364665;

        public static final int sdm_myoffer_feedback_ll_abnormal = 2131364666;

        public static final int sdm_myoffer_feedback_ll_id = 2131364667;

        public static final int sdm_myoffer_feedback_ll_nobg_id = 2131364668;

        public static final int sdm_myoffer_feedback_ll_report_ad_1 = 2131364669;

        public static final int sdm_myoffer_feedback_ll_report_ad_2 = 2131364670;

        public static final int sdm_myoffer_feedback_privacy_web_container = 2131364671;

        public static final int sdm_myoffer_feedback_tv_1 = 2131364672;

        public static final int sdm_myoffer_feedback_tv_2 = 2131364673;

        public static final int sdm_myoffer_feedback_tv_3 = 2131364674;

        public static final int sdm_myoffer_feedback_tv_4 = 2131364675;

        public static final int sdm_myoffer_feedback_tv_5 = 2131364676;

        public static final int sdm_myoffer_feedback_tv_6 = 2131364677;

        public static final int sdm_myoffer_feedback_tv_7 = 2131364678;

        public static final int sdm_myoffer_feedback_tv_8 = 2131364679;

        public static final int sdm_myoffer_feedback_tv_9 = 2131364680;

        public static final int sdm_myoffer_feedback_tv_abnormal = 2131364681;

        public static final int sdm_myoffer_feedback_tv_commit = 2131364682;

        public static final int sdm_myoffer_feedback_tv_other_suggestion = 2131364683;

        public static final int sdm_myoffer_feedback_tv_report_ad = 2131364684;

        public static final int sdm_myoffer_feedback_tv_title = 2131364685;

        public static final int sdm_myoffer_fl_invalid_btn = 2131364686;

        public static final int sdm_myoffer_four_element_container = 2131364687;

        public static final int sdm_myoffer_four_element_container_bg = 2131364688;

        public static final int sdm_myoffer_four_element_container_subinfo = 2131364689;

        public static final int sdm_myoffer_full_screen_top_banner_cta = 2131364690;

        public static final int sdm_myoffer_full_screen_top_banner_desc = 2131364691;

        public static final int sdm_myoffer_full_screen_top_banner_icon = 2131364692;

        public static final int sdm_myoffer_full_screen_top_banner_title = 2131364693;

        public static final int sdm_myoffer_full_screen_view_id = 2131364694;

        public static final int sdm_myoffer_function_manage = 2131364695;

        public static final int sdm_myoffer_g2c_click_text = 2131364696;

        public static final int sdm_myoffer_g2c_ct_cta = 2131364697;

        public static final int sdm_myoffer_g2c_ct_min = 2131364698;

        public static final int sdm_myoffer_g2c_ct_sec = 2131364699;

        public static final int sdm_myoffer_g2c_fullori_bg = 2131364700;

        public static final int sdm_myoffer_g2c_fullori_container = 2131364701;

        public static final int sdm_myoffer_g2c_fullori_finger = 2131364702;

        public static final int sdm_myoffer_g2c_fullori_text = 2131364703;

        public static final int sdm_myoffer_g2c_gift_chop = 2131364704;

        public static final int sdm_myoffer_g2c_gift_group = 2131364705;

        public static final int sdm_myoffer_g2c_hint_text = 2131364706;

        public static final int sdm_myoffer_g2c_item_close_iv = 2131364707;

        public static final int sdm_myoffer_g2c_item_container = 2131364708;

        public static final int sdm_myoffer_g2c_item_finger = 2131364709;

        public static final int sdm_myoffer_g2c_item_g2c_finger = 2131364710;

        public static final int sdm_myoffer_g2c_item_g2c_fingerview = 2131364711;

        public static final int sdm_myoffer_g2c_item_gift_icon = 2131364712;

        public static final int sdm_myoffer_g2c_item_line = 2131364713;

        public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 2131364714;

        public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 2131364715;

        public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131364716;

        public static final int sdm_myoffer_g2c_item_point = 2131364717;

        public static final int sdm_myoffer_g2c_item_ribbon = 2131364718;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 2131364719;

        public static final int sdm_myoffer_g2c_picvertify = 2131364720;

        public static final int sdm_myoffer_g2c_picvertify_seekbar = 2131364721;

        public static final int sdm_myoffer_g2c_question_answer1 = 2131364722;

        public static final int sdm_myoffer_g2c_question_answer2 = 2131364723;

        public static final int sdm_myoffer_g2c_question_title = 2131364724;

        public static final int sdm_myoffer_g2c_slide_finger = 2131364725;

        public static final int sdm_myoffer_g2c_slide_hint = 2131364726;

        public static final int sdm_myoffer_g2c_white_line = 2131364727;

        public static final int sdm_myoffer_guide2click_container = 2131364728;

        public static final int sdm_myoffer_guide2click_mask = 2131364729;

        public static final int sdm_myoffer_guide_to_click_finger = 2131364730;

        public static final int sdm_myoffer_guide_to_click_hint = 2131364731;

        public static final int sdm_myoffer_half_screen_view_id = 2131364732;

        public static final int sdm_myoffer_header_panel_view_id = 2131364733;

        public static final int sdm_myoffer_img_red_packet_header = 2131364734;

        public static final int sdm_myoffer_include_4_element = 2131364735;

        public static final int sdm_myoffer_include_invalid_button_full_screen = 2131364736;

        public static final int sdm_myoffer_inctask_answer_hint = 2131364737;

        public static final int sdm_myoffer_inctask_answer_right = 2131364738;

        public static final int sdm_myoffer_inctask_answer_wrong = 2131364739;

        public static final int sdm_myoffer_inctask_close_view = 2131364740;

        public static final int sdm_myoffer_inctask_container = 2131364741;

        public static final int sdm_myoffer_inctask_cta = 2131364742;

        public static final int sdm_myoffer_inctask_desc = 2131364743;

        public static final int sdm_myoffer_inctask_double_second_reward_text = 2131364744;

        public static final int sdm_myoffer_inctask_icon = 2131364745;

        public static final int sdm_myoffer_inctask_overlay_subtitle = 2131364746;

        public static final int sdm_myoffer_inctask_overlay_title = 2131364747;

        public static final int sdm_myoffer_inctask_right_hint = 2131364748;

        public static final int sdm_myoffer_inctask_subtitle = 2131364749;

        public static final int sdm_myoffer_inctask_title = 2131364750;

        public static final int sdm_myoffer_invalid_btn = 2131364751;

        public static final int sdm_myoffer_iv_banner_icon = 2131364752;

        public static final int sdm_myoffer_letter_icon = 2131364753;

        public static final int sdm_myoffer_letter_top = 2131364754;

        public static final int sdm_myoffer_ll_ad_mute = 2131364755;

        public static final int sdm_myoffer_ll_jump_confirm_container = 2131364756;

        public static final int sdm_myoffer_ll_red_packet_price = 2131364757;

        public static final int sdm_myoffer_ll_title_desc_container = 2131364758;

        public static final int sdm_myoffer_ll_top_content = 2131364759;

        public static final int sdm_myoffer_loading_id = 2131364760;

        public static final int sdm_myoffer_main_resouce_container = 2131364761;

        public static final int sdm_myoffer_media_ad_bg_blur = 2131364762;

        public static final int sdm_myoffer_media_ad_container = 2131364763;

        public static final int sdm_myoffer_media_ad_cta = 2131364764;

        public static final int sdm_myoffer_media_ad_cta_container = 2131364765;

        public static final int sdm_myoffer_media_ad_icon = 2131364766;

        public static final int sdm_myoffer_media_ad_main_image = 2131364767;

        public static final int sdm_myoffer_media_ad_main_image_container = 2131364768;

        public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131364769;

        public static final int sdm_myoffer_media_ad_video_player = 2131364770;

        public static final int sdm_myoffer_panel_cta_layout = 2131364771;

        public static final int sdm_myoffer_panel_view_blank = 2131364772;

        public static final int sdm_myoffer_permission_manage = 2131364773;

        public static final int sdm_myoffer_player_view_container_id = 2131364774;

        public static final int sdm_myoffer_player_view_cover_icon_id = 2131364775;

        public static final int sdm_myoffer_player_view_cover_img_id = 2131364776;

        public static final int sdm_myoffer_player_view_fail_id = 2131364777;

        public static final int sdm_myoffer_player_view_id = 2131364778;

        public static final int sdm_myoffer_player_view_progress_bar_id = 2131364779;

        public static final int sdm_myoffer_player_view_replay_img_id = 2131364780;

        public static final int sdm_myoffer_player_view_resume_img_id = 2131364781;

        public static final int sdm_myoffer_privacy_agreement = 2131364782;

        public static final int sdm_myoffer_publisher_name = 2131364783;

        public static final int sdm_myoffer_red_packet_ad_bless = 2131364784;

        public static final int sdm_myoffer_red_packet_ad_bless_2 = 2131364785;

        public static final int sdm_myoffer_red_packet_ad_hint_link = 2131364786;

        public static final int sdm_myoffer_red_packet_ad_icon = 2131364787;

        public static final int sdm_myoffer_red_packet_ad_icon_2 = 2131364788;

        public static final int sdm_myoffer_red_packet_ad_title = 2131364789;

        public static final int sdm_myoffer_red_packet_ad_title_2 = 2131364790;

        public static final int sdm_myoffer_red_packet_anim_open_icon = 2131364791;

        public static final int sdm_myoffer_red_packet_cover = 2131364792;

        public static final int sdm_myoffer_red_packet_cta = 2131364793;

        public static final int sdm_myoffer_red_packet_half_bottombg = 2131364794;

        public static final int sdm_myoffer_red_packet_half_topbg = 2131364795;

        public static final int sdm_myoffer_red_packet_open_icon = 2131364796;

        public static final int sdm_myoffer_red_packet_receive_page = 2131364797;

        public static final int sdm_myoffer_rl = 2131364798;

        public static final int sdm_myoffer_rl_root = 2131364799;

        public static final int sdm_myoffer_rl_title = 2131364800;

        public static final int sdm_myoffer_rv_double_retention_btn_accept = 2131364801;

        public static final int sdm_myoffer_rv_double_retention_tv_message = 2131364802;

        public static final int sdm_myoffer_rv_double_retention_tv_reject = 2131364803;

        public static final int sdm_myoffer_second_ec_ad_desc = 2131364804;

        public static final int sdm_myoffer_second_ec_ad_icon = 2131364805;

        public static final int sdm_myoffer_second_ec_ad_poster = 2131364806;

        public static final int sdm_myoffer_second_ec_ad_title = 2131364807;

        public static final int sdm_myoffer_second_ec_container = 2131364808;

        public static final int sdm_myoffer_second_ec_cta = 2131364809;

        public static final int sdm_myoffer_shake_border_view = 2131364810;

        public static final int sdm_myoffer_shake_hint_text = 2131364811;

        public static final int sdm_myoffer_shake_text_hint_img = 2131364812;

        public static final int sdm_myoffer_shake_text_hint_title = 2131364813;

        public static final int sdm_myoffer_simple_background = 2131364814;

        public static final int sdm_myoffer_simple_main_image = 2131364815;

        public static final int sdm_myoffer_special_cancel_text = 2131364816;

        public static final int sdm_myoffer_special_countdown_text = 2131364817;

        public static final int sdm_myoffer_splash_ad_bottom_bg = 2131364818;

        public static final int sdm_myoffer_splash_ad_bottom_container = 2131364819;

        public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 2131364820;

        public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 2131364821;

        public static final int sdm_myoffer_splash_ad_bottom_slide_title = 2131364822;

        public static final int sdm_myoffer_splash_ad_content_image_area = 2131364823;

        public static final int sdm_myoffer_splash_ad_cta_layout = 2131364824;

        public static final int sdm_myoffer_splash_ad_lable = 2131364825;

        public static final int sdm_myoffer_splash_ad_lable_area = 2131364826;

        public static final int sdm_myoffer_splash_ad_title = 2131364827;

        public static final int sdm_myoffer_splash_ambience_bg = 2131364828;

        public static final int sdm_myoffer_splash_bg = 2131364829;

        public static final int sdm_myoffer_splash_cta_shake = 2131364830;

        public static final int sdm_myoffer_splash_cta_text = 2131364831;

        public static final int sdm_myoffer_splash_desc = 2131364832;

        public static final int sdm_myoffer_splash_endcard_count_down_text = 2131364833;

        public static final int sdm_myoffer_splash_endcard_cta = 2131364834;

        public static final int sdm_myoffer_splash_endcard_desc = 2131364835;

        public static final int sdm_myoffer_splash_endcard_header_container = 2131364836;

        public static final int sdm_myoffer_splash_endcard_icon = 2131364837;

        public static final int sdm_myoffer_splash_endcard_shake_hint_text = 2131364838;

        public static final int sdm_myoffer_splash_endcard_title = 2131364839;

        public static final int sdm_myoffer_splash_endcard_top_bg = 2131364840;

        public static final int sdm_myoffer_splash_enter_immediately = 2131364841;

        public static final int sdm_myoffer_splash_enter_immediately_area = 2131364842;

        public static final int sdm_myoffer_splash_enter_immediately_icon = 2131364843;

        public static final int sdm_myoffer_splash_enter_immediately_row = 2131364844;

        public static final int sdm_myoffer_splash_icon = 2131364845;

        public static final int sdm_myoffer_splash_root = 2131364846;

        public static final int sdm_myoffer_splash_shake_border_img = 2131364847;

        public static final int sdm_myoffer_splash_shake_hint_text = 2131364848;

        public static final int sdm_myoffer_splash_skip = 2131364849;

        public static final int sdm_myoffer_splash_skip_area = 2131364850;

        public static final int sdm_myoffer_splash_web = 2131364851;

        public static final int sdm_myoffer_template_bg_desc = 2131364852;

        public static final int sdm_myoffer_title_desc = 2131364853;

        public static final int sdm_myoffer_tv_banner_desc = 2131364854;

        public static final int sdm_myoffer_tv_banner_desc2 = 2131364855;

        public static final int sdm_myoffer_tv_banner_title = 2131364856;

        public static final int sdm_myoffer_tv_countdown_text = 2131364857;

        public static final int sdm_myoffer_tv_red_packet_number = 2131364858;

        public static final int sdm_myoffer_tv_reward_tips_icon_id = 2131364859;

        public static final int sdm_myoffer_tv_reward_tips_id = 2131364860;

        public static final int sdm_myoffer_tv_reward_tips_ll_id = 2131364861;

        public static final int sdm_myoffer_version_name = 2131364862;

        public static final int sdm_myoffer_wave_anim_image = 2131364863;

        public static final int sdm_myoffer_wave_anim_image2 = 2131364864;

        public static final int sdm_swipe_arrow_horizontal_full = 2131364865;

        public static final int sdm_swipe_arrow_vertical_full = 2131364866;

        public static final int sdm_swipe_cross_horizontal_full = 2131364867;

        public static final int sdm_swipe_cross_vertical_full = 2131364868;

        public static final int sdm_swipe_finger_cross = 2131364869;

        public static final int sdm_swipe_finger_horizontal = 2131364870;

        public static final int sdm_swipe_finger_vertical = 2131364871;

        public static final int sdm_swipe_hint_text = 2131364872;

        public static final int sdm_swipe_interaction_host = 2131364873;

        public static final int sdm_swipe_stack_cross = 2131364874;

        public static final int sdm_swipe_stack_horizontal = 2131364875;

        public static final int sdm_swipe_stack_vertical = 2131364876;

        public static final int sdm_tv_splash_shake_hint_icon = 2131364877;

        public static final int sdm_tv_splash_shake_hint_text = 2131364878;

        public static final int sdm_tv_splash_shake_view_hint_text = 2131364879;

        public static final int sdm_tv_splash_shake_view_icon = 2131364880;

        public static final int sdm_twist_bottom_guide_container = 2131364881;

        public static final int sdm_twist_main_title = 2131364882;

        public static final int sdm_twist_phone_icon = 2131364883;

        public static final int sdm_twist_subtitle = 2131364884;

        public static final int sdm_web_load_fail_refresh = 2131364885;

        public static final int view_main = 2131365336;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            sdm_bubble_delay_runnable_tag = 2131364593;
            sdm_bubble_vm_pending_runnables = 2131364594;
        }
    }

    public static final class layout {

        private layout() {
        }

        public static final int sdm_base_myoffer_media_ad_view = 2131559159;

        public static final int sdm_confirm = 2131559160;

        public static final int sdm_myoffer_banner_ad_layout_300x250 = 2131559161;

        public static final int sdm_myoffer_banner_ad_layout_320x50 = 2131559162;

        public static final int sdm_myoffer_banner_ad_layout_320x90 = 2131559163;

        public static final int sdm_myoffer_banner_ad_layout_728x90 = 2131559164;

        public static final int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131559165;

        public static final int sdm_myoffer_banner_ad_layout_pure_picture = 2131559166;

        public static final int sdm_myoffer_banner_ad_layout_template = 2131559167;

        public static final int sdm_myoffer_banner_native_ad_layout_300x250 = 2131559168;

        public static final int sdm_myoffer_banner_native_ad_layout_320x50 = 2131559169;

        public static final int sdm_myoffer_banner_native_ad_layout_320x90 = 2131559170;

        public static final int sdm_myoffer_banner_native_ad_layout_728x90 = 2131559171;

        public static final int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131559172;

        public static final int sdm_myoffer_close_cta_button_layout = 2131559173;

        public static final int sdm_myoffer_close_header_view = 2131559174;

        public static final int sdm_myoffer_confirm_dialog = 2131559175;

        public static final int sdm_myoffer_cta_button_layout = 2131559176;

        public static final int sdm_myoffer_endcard_improve_red_packet = 2131559177;

        public static final int sdm_myoffer_endcard_improve_rp_second_endcard = 2131559178;

        public static final int sdm_myoffer_endcard_improve_second_endcard = 2131559179;

        public static final int sdm_myoffer_feedback = 2131559180;

        public static final int sdm_myoffer_feedback_button = 2131559181;

        public static final int sdm_myoffer_feedback_land = 2131559182;

        public static final int sdm_myoffer_full_screen = 2131559183;

        public static final int sdm_myoffer_full_screen_top_panel = 2131559184;

        public static final int sdm_myoffer_g2c_inner_count_down_view = 2131559185;

        public static final int sdm_myoffer_g2c_v2_chop_once = 2131559186;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up = 2131559187;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131559188;

        public static final int sdm_myoffer_g2c_v2_full_orientation = 2131559189;

        public static final int sdm_myoffer_g2c_v2_gesture = 2131559190;

        public static final int sdm_myoffer_g2c_v2_gesture_v2 = 2131559191;

        public static final int sdm_myoffer_g2c_v2_hint_text = 2131559192;

        public static final int sdm_myoffer_g2c_v2_jump_confirm = 2131559193;

        public static final int sdm_myoffer_g2c_v2_lucky_bag = 2131559194;

        public static final int sdm_myoffer_g2c_v2_pic_vertify = 2131559195;

        public static final int sdm_myoffer_g2c_v2_puzzle_v2 = 2131559196;

        public static final int sdm_myoffer_g2c_v2_question_dialog = 2131559197;

        public static final int sdm_myoffer_guide_to_click = 2131559198;

        public static final int sdm_myoffer_guide_to_click_v2 = 2131559199;

        public static final int sdm_myoffer_h5_template_half_screen = 2131559200;

        public static final int sdm_myoffer_h5_template_splash = 2131559201;

        public static final int sdm_myoffer_half_screen_empty_info = 2131559202;

        public static final int sdm_myoffer_half_screen_horizontal = 2131559203;

        public static final int sdm_myoffer_half_screen_letter_vertical = 2131559204;

        public static final int sdm_myoffer_half_screen_vertical = 2131559205;

        public static final int sdm_myoffer_include_4_element = 2131559206;

        public static final int sdm_myoffer_include_4_element_banner = 2131559207;

        public static final int sdm_myoffer_include_4_element_with_disclaimer = 2131559208;

        public static final int sdm_myoffer_include_4_element_with_feedback = 2131559209;

        public static final int sdm_myoffer_include_4_element_withbg = 2131559210;

        public static final int sdm_myoffer_include_banner_video_play_fail = 2131559211;

        public static final int sdm_myoffer_include_guide2click_container = 2131559212;

        public static final int sdm_myoffer_include_guide2click_mask = 2131559213;

        public static final int sdm_myoffer_include_invalid_button = 2131559214;

        public static final int sdm_myoffer_include_splash_ad_layout_ad_label = 2131559215;

        public static final int sdm_myoffer_include_splash_ad_layout_skip_area = 2131559216;

        public static final int sdm_myoffer_include_video_play_fail = 2131559217;

        public static final int sdm_myoffer_inctask_count_down_skip = 2131559218;

        public static final int sdm_myoffer_inctask_count_down_skip_double = 2131559219;

        public static final int sdm_myoffer_inctask_qa = 2131559220;

        public static final int sdm_myoffer_large_cta_button_layout = 2131559221;

        public static final int sdm_myoffer_letter_full_screen = 2131559222;

        public static final int sdm_myoffer_letter_top_layout = 2131559223;

        public static final int sdm_myoffer_media_ad_view = 2131559224;

        public static final int sdm_myoffer_native_player_view = 2131559225;

        public static final int sdm_myoffer_panel_view_bottom_banner = 2131559226;

        public static final int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131559227;

        public static final int sdm_myoffer_panel_view_empty_info = 2131559228;

        public static final int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131559229;

        public static final int sdm_myoffer_panel_view_endcard_landscape = 2131559230;

        public static final int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131559231;

        public static final int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131559232;

        public static final int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131559233;

        public static final int sdm_myoffer_panel_view_full_screen_empty_info = 2131559234;

        public static final int sdm_myoffer_panel_view_horizontal = 2131559235;

        public static final int sdm_myoffer_panel_view_horizontal_without_icon = 2131559236;

        public static final int sdm_myoffer_panel_view_letter = 2131559237;

        public static final int sdm_myoffer_panel_view_vertical = 2131559238;

        public static final int sdm_myoffer_panel_view_vertical_without_icon = 2131559239;

        public static final int sdm_myoffer_rv_double_task_retention_dialog = 2131559240;

        public static final int sdm_myoffer_scale_first = 2131559241;

        public static final int sdm_myoffer_scale_second = 2131559242;

        public static final int sdm_myoffer_scale_third = 2131559243;

        public static final int sdm_myoffer_shake_border_thumb = 2131559244;

        public static final int sdm_myoffer_shake_native_border_thumb = 2131559245;

        public static final int sdm_myoffer_shake_text_hint = 2131559246;

        public static final int sdm_myoffer_shake_text_hint_splash = 2131559247;

        public static final int sdm_myoffer_shake_text_hint_splash_bottom = 2131559248;

        public static final int sdm_myoffer_shake_text_hint_white = 2131559249;

        public static final int sdm_myoffer_simple_guide_to_click = 2131559250;

        public static final int sdm_myoffer_simple_guide_to_click_cta = 2131559251;

        public static final int sdm_myoffer_simple_guide_to_click_s = 2131559252;

        public static final int sdm_myoffer_simple_media_ad_view = 2131559253;

        public static final int sdm_myoffer_simple_player_banner_media_ad_view = 2131559254;

        public static final int sdm_myoffer_simple_player_media_ad_view = 2131559255;

        public static final int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131559256;

        public static final int sdm_myoffer_special_note = 2131559257;

        public static final int sdm_myoffer_special_note_simple = 2131559258;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131559259;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131559260;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131559261;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 2131559262;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131559263;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 2131559264;

        public static final int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131559265;

        public static final int sdm_myoffer_splash_ad_layout_single_land = 2131559266;

        public static final int sdm_myoffer_splash_ad_layout_single_land_left_skip = 2131559267;

        public static final int sdm_myoffer_splash_ad_layout_single_port = 2131559268;

        public static final int sdm_myoffer_splash_ad_layout_single_port_left_skip = 2131559269;

        public static final int sdm_myoffer_splash_endcard = 2131559270;

        public static final int sdm_myoffer_splash_shake_button = 2131559271;

        public static final int sdm_myoffer_splash_shake_hint_text = 2131559272;

        public static final int sdm_myoffer_template_left_image = 2131559273;

        public static final int sdm_myoffer_template_left_text = 2131559274;

        public static final int sdm_myoffer_template_text_float = 2131559275;

        public static final int sdm_myoffer_template_top_image = 2131559276;

        public static final int sdm_myoffer_template_top_text = 2131559277;

        public static final int sdm_myoffer_thirdparty_full_screen = 2131559278;

        public static final int sdm_myoffer_web_banner_ad_layout = 2131559279;

        public static final int sdm_myoffer_web_splash_ad_layout = 2131559280;

        public static final int sdm_swipe_g2c_v2_guide = 2131559281;

        public static final int sdm_twist_g2c_v2_guide = 2131559282;

        public static final int sdm_web_load_fail_refresh = 2131559283;
    }

    public static final class string {

        private string() {
        }

        public static final int sdm_basead_ad_text = 2131886590;

        public static final int sdm_basead_click_empty = 2131886591;

        public static final int sdm_basead_click_fail = 2131886592;

        public static final int sdm_btn_cancel = 2131886593;

        public static final int sdm_btn_install = 2131886594;

        public static final int sdm_btn_install_tip = 2131886595;

        public static final int sdm_btn_open = 2131886596;

        public static final int sdm_btn_open_tip = 2131886597;

        public static final int sdm_confirm_dialog_application_desc = 2131886598;

        public static final int sdm_confirm_dialog_application_permission = 2131886599;

        public static final int sdm_confirm_dialog_download_now = 2131886600;

        public static final int sdm_confirm_dialog_give_up = 2131886601;

        public static final int sdm_confirm_dialog_install_give_up = 2131886602;

        public static final int sdm_confirm_dialog_privacy_agreement = 2131886603;

        public static final int sdm_confirm_dialog_publisher = 2131886604;

        public static final int sdm_confirm_dialog_version = 2131886605;

        public static final int sdm_cta_download_finished = 2131886606;

        public static final int sdm_cta_download_installed = 2131886607;

        public static final int sdm_cta_download_paused = 2131886608;

        public static final int sdm_cta_downloading = 2131886609;

        public static final int sdm_g2c_swipe_hint_text = 2131886610;

        public static final int sdm_g2c_twist_main_title = 2131886611;

        public static final int sdm_g2c_twist_subtitle = 2131886612;

        public static final int sdm_location_allow = 2131886613;

        public static final int sdm_location_ask_title = 2131886614;

        public static final int sdm_location_deny = 2131886615;

        public static final int sdm_myoffer_anim_reward_exit_confirm_continue = 2131886616;

        public static final int sdm_myoffer_anim_reward_exit_confirm_msg = 2131886617;

        public static final int sdm_myoffer_click_no_response = 2131886618;

        public static final int sdm_myoffer_confirm_msg = 2131886619;

        public static final int sdm_myoffer_continue = 2131886620;

        public static final int sdm_myoffer_count_down_finish_rewarded = 2131886621;

        public static final int sdm_myoffer_count_down_to_rewarded = 2131886622;

        public static final int sdm_myoffer_cta_install_now = 2131886623;

        public static final int sdm_myoffer_cta_learn_more = 2131886624;

        public static final int sdm_myoffer_feedback_abnormal = 2131886625;

        public static final int sdm_myoffer_feedback_black_white_screen = 2131886626;

        public static final int sdm_myoffer_feedback_can_not_close = 2131886627;

        public static final int sdm_myoffer_feedback_fraud_ads = 2131886628;

        public static final int sdm_myoffer_feedback_hint = 2131886629;

        public static final int sdm_myoffer_feedback_induce_click = 2131886630;

        public static final int sdm_myoffer_feedback_not_interesting = 2131886631;

        public static final int sdm_myoffer_feedback_plagiarism = 2131886632;

        public static final int sdm_myoffer_feedback_report = 2131886633;

        public static final int sdm_myoffer_feedback_submit = 2131886634;

        public static final int sdm_myoffer_feedback_suggestion = 2131886635;

        public static final int sdm_myoffer_feedback_text = 2131886636;

        public static final int sdm_myoffer_feedback_video_freeze = 2131886637;

        public static final int sdm_myoffer_feedback_violation_of_laws = 2131886638;

        public static final int sdm_myoffer_feedback_vulgar_porn = 2131886639;

        public static final int sdm_myoffer_g2c_chop_once_subtitle = 2131886640;

        public static final int sdm_myoffer_g2c_chop_once_title = 2131886641;

        public static final int sdm_myoffer_g2c_fuu_ori_hint = 2131886642;

        public static final int sdm_myoffer_g2c_fuu_ori_hint_small = 2131886643;

        public static final int sdm_myoffer_g2c_hint_text = 2131886644;

        public static final int sdm_myoffer_g2c_inner_ct_cta = 2131886645;

        public static final int sdm_myoffer_g2c_inner_ct_hint = 2131886646;

        public static final int sdm_myoffer_g2c_inner_ct_subtitle = 2131886647;

        public static final int sdm_myoffer_g2c_inner_ct_tile_end = 2131886648;

        public static final int sdm_myoffer_g2c_inner_ct_tile_start = 2131886649;

        public static final int sdm_myoffer_g2c_inner_ct_title = 2131886650;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131886651;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131886652;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 2131886653;

        public static final int sdm_myoffer_g2c_lucky_bag_subtitle = 2131886654;

        public static final int sdm_myoffer_g2c_lucky_bag_title = 2131886655;

        public static final int sdm_myoffer_g2c_puzzle_v2_hint = 2131886656;

        public static final int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131886657;

        public static final int sdm_myoffer_g2c_puzzle_v2_title = 2131886658;

        public static final int sdm_myoffer_g2c_question_dialog_default_answer = 2131886659;

        public static final int sdm_myoffer_g2c_question_dialog_hint = 2131886660;

        public static final int sdm_myoffer_g2c_question_dialog_title = 2131886661;

        public static final int sdm_myoffer_g2c_seek_to_click = 2131886662;

        public static final int sdm_myoffer_g2c_slide_to_click = 2131886663;

        public static final int sdm_myoffer_g2c_slide_to_click2 = 2131886664;

        public static final int sdm_myoffer_give_up = 2131886665;

        public static final int sdm_myoffer_inctask_cts_completed = 2131886666;

        public static final int sdm_myoffer_inctask_cts_completed_cta = 2131886667;

        public static final int sdm_myoffer_inctask_cts_cta_text = 2131886668;

        public static final int sdm_myoffer_inctask_cts_hint = 2131886669;

        public static final int sdm_myoffer_inctask_cts_hint2 = 2131886670;

        public static final int sdm_myoffer_inctask_cts_subtitle = 2131886671;

        public static final int sdm_myoffer_inctask_cts_time = 2131886672;

        public static final int sdm_myoffer_inctask_cts_title = 2131886673;

        public static final int sdm_myoffer_inctask_double_completed_cta = 2131886674;

        public static final int sdm_myoffer_inctask_double_completed_title = 2131886675;

        public static final int sdm_myoffer_inctask_double_cta_continue = 2131886676;

        public static final int sdm_myoffer_inctask_double_cta_continue_experience = 2131886677;

        public static final int sdm_myoffer_inctask_double_cta_initial = 2131886678;

        public static final int sdm_myoffer_inctask_double_overlay_subtitle = 2131886679;

        public static final int sdm_myoffer_inctask_double_overlay_title = 2131886680;

        public static final int sdm_myoffer_inctask_double_second_reward_hint = 2131886681;

        public static final int sdm_myoffer_inctask_double_task_title_link14 = 2131886682;

        public static final int sdm_myoffer_inctask_qa_default_wrong = 2131886683;

        public static final int sdm_myoffer_inctask_qa_subtitle = 2131886684;

        public static final int sdm_myoffer_inctask_qa_title = 2131886685;

        public static final int sdm_myoffer_inctask_qa_toast_right = 2131886686;

        public static final int sdm_myoffer_inctask_qa_toast_wrong = 2131886687;

        public static final int sdm_myoffer_intercept_web_file_download = 2131886688;

        public static final int sdm_myoffer_minor_cta_text = 2131886689;

        public static final int sdm_myoffer_next_step = 2131886690;

        public static final int sdm_myoffer_panel_disclaimer = 2131886691;

        public static final int sdm_myoffer_panel_funtion = 2131886692;

        public static final int sdm_myoffer_panel_permission = 2131886693;

        public static final int sdm_myoffer_panel_privacy = 2131886694;

        public static final int sdm_myoffer_panel_version = 2131886695;

        public static final int sdm_myoffer_red_packet_bless_text = 2131886696;

        public static final int sdm_myoffer_red_packet_cta_text = 2131886697;

        public static final int sdm_myoffer_red_packet_currency = 2131886698;

        public static final int sdm_myoffer_red_packet_hint_link4_text = 2131886699;

        public static final int sdm_myoffer_red_packet_hint_linkother_text = 2131886700;

        public static final int sdm_myoffer_red_packet_title_text = 2131886701;

        public static final int sdm_myoffer_reward_exit_confirm_continue = 2131886702;

        public static final int sdm_myoffer_reward_exit_confirm_give_up = 2131886703;

        public static final int sdm_myoffer_reward_exit_confirm_msg = 2131886704;

        public static final int sdm_myoffer_reward_exit_tips_msg = 2131886705;

        public static final int sdm_myoffer_reward_tips = 2131886706;

        public static final int sdm_myoffer_reward_tips_rewarded = 2131886707;

        public static final int sdm_myoffer_rp_second_endcard_title = 2131886708;

        public static final int sdm_myoffer_rp_second_hint_link4_text = 2131886709;

        public static final int sdm_myoffer_rp_second_hint_linkother_text = 2131886710;

        public static final int sdm_myoffer_rv_double_retention_leave = 2131886711;

        public static final int sdm_myoffer_rv_double_retention_main_allow = 2131886712;

        public static final int sdm_myoffer_rv_double_retention_main_disallow = 2131886713;

        public static final int sdm_myoffer_rv_double_retention_stay = 2131886714;

        public static final int sdm_myoffer_second_endcard_title = 2131886715;

        public static final int sdm_myoffer_shake_desc = 2131886716;

        public static final int sdm_myoffer_shake_full_title = 2131886717;

        public static final int sdm_myoffer_shake_full_title_download_type = 2131886718;

        public static final int sdm_myoffer_shake_simple_title = 2131886719;

        public static final int sdm_myoffer_shake_simple_title2 = 2131886720;

        public static final int sdm_myoffer_shake_splash_line1_short = 2131886721;

        public static final int sdm_myoffer_shake_title = 2131886722;

        public static final int sdm_myoffer_slide_hint = 2131886723;

        public static final int sdm_myoffer_special_note_cancel = 2131886724;

        public static final int sdm_myoffer_special_note_delay_click = 2131886725;

        public static final int sdm_myoffer_special_note_delay_click_simple = 2131886726;

        public static final int sdm_myoffer_splash_asseblem_card_cta_text = 2131886727;

        public static final int sdm_myoffer_splash_asseblem_card_title = 2131886728;

        public static final int sdm_myoffer_splash_bottom_hint = 2131886729;

        public static final int sdm_myoffer_splash_bottom_hint2 = 2131886730;

        public static final int sdm_myoffer_splash_enter_immediately = 2131886731;

        public static final int sdm_myoffer_splash_left_count_hot_hint = 2131886732;

        public static final int sdm_myoffer_splash_skip_text = 2131886733;

        public static final int sdm_myoffer_sub_close_default_skip_text = 2131886734;

        public static final int sdm_myoffer_sub_close_default_text = 2131886735;

        public static final int sdm_myoffer_sub_close_default_title = 2131886736;

        public static final int sdm_myoffer_tap_for_detail = 2131886737;

        public static final int sdm_myoffer_tap_for_detail2 = 2131886738;

        public static final int sdm_myoffer_video_paly_fail_tips = 2131886739;

        public static final int sdm_myoffer_webview_reload = 2131886740;

        public static final int sdm_notification_click_to_install = 2131886741;

        public static final int sdm_notification_click_to_open = 2131886742;

        public static final int sdm_notification_click_to_retry = 2131886743;

        public static final int sdm_notification_continue_to_download = 2131886744;

        public static final int sdm_notification_in_download = 2131886745;

        public static final int sdm_notification_in_download_or_pause = 2131886746;

        public static final int sdm_notification_waiting_for_download = 2131886747;

        public static final int sdm_notification_waiting_for_download_or_pause = 2131886748;

        public static final int sdm_sample_dialog_confirm = 2131886749;

        public static final int sdm_sample_dialog_download_app = 2131886750;

        public static final int sdm_sample_dialog_give_up = 2131886751;

        public static final int sdm_sample_dialog_install_app = 2131886752;

        public static final int sdm_web_download_file_cancel = 2131886753;

        public static final int sdm_web_download_file_confirm = 2131886754;

        public static final int sdm_web_download_file_confirm_title = 2131886755;

        public static final int sdm_web_land_page_dialog_stay = 2131886756;

        public static final int sdm_web_land_page_dialog_title = 2131886757;

        public static final int sdm_web_land_page_dialog_yes = 2131886758;

        public static final int sdm_web_load_fail_hint = 2131886759;

        public static final int sdm_web_load_fail_refresh = 2131886760;
    }

    public static final class style {

        private style() {
        }

        public static final int sdm_myoffer_banner_close_view = 2131952864;

        public static final int sdm_myoffer_banner_privacy_text_style = 2131952865;

        public static final int sdm_myoffer_banner_versionname_text_style = 2131952866;

        public static final int sdm_myoffer_feedback_dialog = 2131952867;

        public static final int sdm_myoffer_feedback_textview_style = 2131952868;

        public static final int sdm_myoffer_feedback_textview_style_land = 2131952869;

        public static final int sdm_myoffer_feedback_title = 2131952870;

        public static final int sdm_myoffer_half_screen = 2131952871;

        public static final int sdm_myoffer_half_screen_fit_by_o = 2131952872;

        public static final int sdm_myoffer_single_line = 2131952873;

        public static final int sdm_myoffer_single_line_nofontpadding = 2131952874;

        public static final int sdm_style_full_screen_translucent_dialog = 2131952875;

        public static final int sdm_system_dialog = 2131952876;
    }

    public static final class xml {

        private xml() {
        }

        public static final int sdm_file_paths = 2132082702;
    }
}
