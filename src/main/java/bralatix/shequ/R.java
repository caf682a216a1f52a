package bralatix.shequ;

public final class R {
    private R() {}

    public static final class color {
        public static int black=2131034157;
        public static int brand_background=2131034159;
        public static int brand_outline=2131034160;
        public static int brand_primary=2131034161;
        public static int brand_primary_soft=2131034162;
        public static int brand_surface=2131034163;
        public static int brand_text_primary=2131034164;
        public static int brand_text_secondary=2131034165;
        public static int white=2131034578;

        private color() {}
    }
    public static final class drawable {
        public static int alternate_login_agreement_checked=2131165280;
        public static int alternate_login_agreement_unchecked=2131165281;
        public static int article_ad_banner=2131165283;
        public static int article_detail_back=2131165284;
        public static int article_detail_hero=2131165285;
        public static int article_tab_arrow=2131165286;
        public static int article_thumb_1=2131165287;
        public static int article_thumb_2=2131165288;
        public static int common_nav_back=2131165491;
        public static int filter_back=2131165650;
        public static int home_benefits_primary_background=2131165656;
        public static int home_benefits_primary_card=2131165657;
        public static int home_benefits_primary_overlay=2131165658;
        public static int home_benefits_privacy_policy_card=2131165659;
        public static int home_benefits_secondary_card=2131165660;
        public static int home_comment_avatar_primary=2131165661;
        public static int home_comment_avatar_reply=2131165662;
        public static int home_comment_avatar_secondary=2131165663;
        public static int home_comment_expand_arrow=2131165664;
        public static int home_comment_like=2131165665;
        public static int home_comment_like_filled=2131165666;
        public static int home_comment_pull_up=2131165667;
        public static int home_episode_background=2131165668;
        public static int home_episode_cover=2131165669;
        public static int home_episode_handle=2131165670;
        public static int home_fast_swipe_background_base=2131165671;
        public static int home_fast_swipe_background_overlay=2131165672;
        public static int home_fast_swipe_lock=2131165673;
        public static int home_fast_swipe_play=2131165674;
        public static int home_favorite_dialog_background=2131165675;
        public static int home_favorite_dialog_card=2131165676;
        public static int home_favorite_dialog_overlay=2131165677;
        public static int home_playback_speed_back=2131165678;
        public static int home_playback_speed_background=2131165679;
        public static int home_playback_speed_indicator=2131165680;
        public static int home_playback_speed_selected=2131165681;
        public static int home_playback_speed_sheet_arrow=2131165682;
        public static int home_recommend_arrow_right=2131165683;
        public static int home_recommend_arrow_small=2131165684;
        public static int home_recommend_arrow_title=2131165685;
        public static int home_recommend_background=2131165686;
        public static int home_recommend_background_expanded=2131165687;
        public static int home_recommend_comment=2131165688;
        public static int home_recommend_hot=2131165689;
        public static int home_recommend_like=2131165690;
        public static int home_recommend_message=2131165691;
        public static int home_recommend_play=2131165692;
        public static int home_recommend_progress=2131165693;
        public static int home_recommend_search=2131165694;
        public static int home_recommend_tab_indicator=2131165695;
        public static int home_share_douyin=2131165696;
        public static int home_share_link=2131165697;
        public static int home_share_moments=2131165698;
        public static int home_share_poster=2131165699;
        public static int home_share_sheet_handle=2131165700;
        public static int home_share_wechat=2131165701;
        public static int home_swipe_progress_bar=2131165702;
        public static int home_swipe_progress_poster=2131165703;
        public static int home_tab_home_selected=2131165704;
        public static int home_tab_home_unselected=2131165705;
        public static int home_tab_money_background_selected=2131165706;
        public static int home_tab_money_background_unselected=2131165707;
        public static int home_tab_money_icon_selected=2131165708;
        public static int home_tab_money_icon_unselected=2131165709;
        public static int home_tab_novel_selected=2131165710;
        public static int home_tab_novel_unselected=2131165711;
        public static int home_tab_profile_selected=2131165712;
        public static int home_tab_profile_unselected=2131165713;
        public static int home_tab_theater_selected=2131165714;
        public static int home_tab_theater_unselected=2131165715;
        public static int ic_launcher_background=2131165724;
        public static int ic_launcher_foreground=2131165725;
        public static int money_benefit_divider=2131165781;
        public static int money_benefit_time_icon=2131165782;
        public static int money_big_wheel_back=2131165783;
        public static int money_big_wheel_center_badge=2131165784;
        public static int money_big_wheel_dialog_bag=2131165785;
        public static int money_big_wheel_dialog_bg=2131165786;
        public static int money_big_wheel_dialog_bg_alt=2131165787;
        public static int money_big_wheel_dialog_close=2131165788;
        public static int money_big_wheel_dialog_coin=2131165789;
        public static int money_big_wheel_dialog_glow=2131165790;
        public static int money_big_wheel_dialog_heart=2131165791;
        public static int money_big_wheel_handle=2131165792;
        public static int money_big_wheel_page_bg=2131165793;
        public static int money_big_wheel_pointer=2131165794;
        public static int money_big_wheel_prize_coin=2131165795;
        public static int money_big_wheel_prize_heart=2131165796;
        public static int money_big_wheel_prize_ticket=2131165797;
        public static int money_daily_game_icon=2131165798;
        public static int money_daily_lottery_icon=2131165799;
        public static int money_daily_sign_icon=2131165800;
        public static int money_daily_task_icon=2131165801;
        public static int money_header_benefit_bg=2131165802;
        public static int money_header_benefit_decor=2131165803;
        public static int money_header_daily_bg=2131165804;
        public static int money_header_daily_decor=2131165805;
        public static int money_header_invite_bg=2131165806;
        public static int money_header_invite_decor=2131165807;
        public static int money_header_share_bg=2131165808;
        public static int money_header_share_decor=2131165809;
        public static int money_invite_face_to_face_icon=2131165810;
        public static int money_invite_wechat_icon=2131165811;
        public static int money_metric_unit_icon=2131165812;
        public static int money_more_goods_arrow=2131165813;
        public static int money_reward_coin_icon=2131165814;
        public static int money_share_card_1=2131165815;
        public static int money_share_card_2=2131165816;
        public static int money_share_card_3=2131165817;
        public static int money_share_indicator=2131165818;
        public static int money_share_reward_icon=2131165819;
        public static int novel_list_cover_1=2131165900;
        public static int novel_list_cover_2=2131165901;
        public static int novel_list_cover_3=2131165902;
        public static int novel_list_search=2131165903;
        public static int novel_preview_cover=2131165904;
        public static int novel_preview_read_icon=2131165905;
        public static int novel_ranking_cover_1=2131165906;
        public static int novel_ranking_cover_2=2131165907;
        public static int novel_ranking_cover_3=2131165908;
        public static int novel_ranking_cover_4=2131165909;
        public static int novel_ranking_search_alt=2131165910;
        public static int novel_ranking_shortcut_completed=2131165911;
        public static int novel_ranking_shortcut_new=2131165912;
        public static int novel_ranking_shortcut_short=2131165913;
        public static int onboarding_home_indicator=2131165914;
        public static int onboarding_logo=2131165915;
        public static int onboarding_status_signal=2131165916;
        public static int phone_login_agreement_unchecked=2131165917;
        public static int phone_login_douyin=2131165918;
        public static int phone_login_kuaishou=2131165919;
        public static int phone_login_wechat=2131165920;
        public static int profile_action_logout=2131165921;
        public static int profile_action_settings=2131165922;
        public static int profile_ad_banner=2131165923;
        public static int profile_badge_ambassador=2131165924;
        public static int profile_badge_ambassador_exact=2131165925;
        public static int profile_community_level=2131165926;
        public static int profile_community_level_exact=2131165927;
        public static int profile_drawer_about=2131165928;
        public static int profile_drawer_account_security=2131165929;
        public static int profile_drawer_arrow=2131165930;
        public static int profile_drawer_backdrop=2131165931;
        public static int profile_drawer_clear_cache=2131165932;
        public static int profile_drawer_feedback_help=2131165933;
        public static int profile_drawer_personal_info=2131165934;
        public static int profile_drawer_privacy_policy=2131165935;
        public static int profile_drawer_referral_code=2131165936;
        public static int profile_feedback_banner=2131165937;
        public static int profile_message_activity_dot=2131165938;
        public static int profile_message_detail_banner=2131165939;
        public static int profile_metric_balance_exact=2131165940;
        public static int profile_metric_contribution=2131165941;
        public static int profile_metric_message=2131165942;
        public static int profile_metric_message_exact=2131165943;
        public static int profile_metric_points=2131165944;
        public static int profile_metrics_bg=2131165945;
        public static int profile_order_arrow=2131165946;
        public static int profile_order_pay=2131165947;
        public static int profile_order_receive=2131165948;
        public static int profile_order_refund=2131165949;
        public static int profile_order_ship=2131165950;
        public static int profile_personal_avatar=2131165951;
        public static int profile_personal_avatar_edit=2131165952;
        public static int profile_popup_backdrop_a=2131165953;
        public static int profile_popup_backdrop_b=2131165954;
        public static int profile_popup_card_fans=2131165955;
        public static int profile_popup_card_invite_qrcode=2131165956;
        public static int profile_popup_card_invite_wechat=2131165957;
        public static int profile_popup_card_mentor=2131165958;
        public static int profile_popup_card_service=2131165959;
        public static int profile_popup_close=2131165960;
        public static int profile_popup_close_bottom=2131165961;
        public static int profile_popup_copy_icon=2131165962;
        public static int profile_popup_invite_qrcode=2131165963;
        public static int profile_popup_overlay_generic=2131165964;
        public static int profile_popup_overlay_mentor=2131165965;
        public static int profile_popup_share_header=2131165966;
        public static int profile_popup_share_wechat=2131165967;
        public static int profile_popup_wechat_icon=2131165968;
        public static int profile_service_fans=2131165969;
        public static int profile_service_goods=2131165970;
        public static int profile_service_guide=2131165971;
        public static int profile_service_invite=2131165972;
        public static int profile_service_support=2131165973;
        public static int profile_service_tutor=2131165974;
        public static int profile_vip_badge_leader=2131165975;
        public static int profile_vip_badge_promoter=2131165976;
        public static int reader_bottom_catalog=2131165983;
        public static int reader_bottom_favorite=2131165984;
        public static int reader_bottom_settings=2131165985;
        public static int reader_catalog_collapse=2131165986;
        public static int reader_catalog_current=2131165987;
        public static int reader_catalog_divider=2131165988;
        public static int reader_catalog_expand=2131165989;
        public static int reader_settings_brightness_thumb=2131166004;
        public static int reader_settings_sun=2131166005;
        public static int register_agreement_unchecked=2131166006;
        public static int search_result_arrow=2131166008;
        public static int search_result_back=2131166009;
        public static int search_result_filter=2131166010;
        public static int search_result_new=2131166011;
        public static int search_result_rank=2131166012;
        public static int theater_home_filter_icon=2131166049;
        public static int theater_home_heat_icon=2131166050;
        public static int theater_home_search_icon=2131166051;
        public static int theater_swipe_interaction_background=2131166052;
        public static int tips_action_collect=2131166053;
        public static int tips_action_share=2131166054;
        public static int tips_close=2131166055;
        public static int tips_heat_arrow=2131166056;
        public static int tips_progress=2131166057;
        public static int tips_rank_badge=2131166058;
        public static int tips_title_arrow=2131166059;
        public static int tips_watch_arrow=2131166060;
        public static int tips_watch_icon=2131166061;
        public static int wallet_contribution_detail_icon=2131166474;
        public static int wallet_contribution_summary_bg=2131166475;
        public static int wallet_points_detail_icon=2131166476;
        public static int wallet_points_summary_bg=2131166477;

        private drawable() {}
    }
    public static final class mipmap {
        public static int ic_launcher=2131492880;
        public static int ic_launcher_round=2131492881;

        private mipmap() {}
    }
    public static final class string {
        public static int app_name=2131623964;
        public static int djx_drama_history_info=2131624056;
        public static int djx_drama_info=2131624058;
        public static int onboarding_brand_name=2131624287;
        public static int onboarding_title_line_1=2131624288;
        public static int onboarding_title_line_2=2131624289;

        private string() {}
    }
    public static final class style {
        public static int Theme_HappyCommunity=2131689857;
        public static int Theme_HappyCommunity_Pangle=2131689858;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules=2131820544;
        public static int beizi_file_path=2131820546;
        public static int data_extraction_rules=2131820548;
        public static int file_paths=2131820549;
        public static int gdt_file_path=2131820550;
        public static int network_security_config=2131820552;
        public static int sigmob_provider_paths=2131820553;

        private xml() {}
    }
}
