package bralatix.shequ.app.navigation

import android.net.Uri

/**
 * Every screen of the NavHost with its route. Routes with arguments build their concrete route
 * through createRoute.
 */
sealed class AppDestination(val route: String) {
    data object AddToFavorites : AppDestination("add_to_favorites")
    data object AlternatePhoneLogin : AppDestination("alternate_phone_login")
    data object ArticleDetail : AppDestination("article_detail")
    data object ArticleList : AppDestination("article_list")
    data object BenefitsPrimary : AppDestination("benefits_primary")
    data object BenefitsPrivacyPolicy : AppDestination("benefits_privacy_policy")
    data object BenefitsSecondary : AppDestination("benefits_secondary")
    data object BigWheel : AppDestination("big_wheel")
    data object Catalog : AppDestination("catalog")
    data object CatalogVolumeExpanded : AppDestination("catalog_volume_expanded")
    data object CommentEditor : AppDestination("comment_editor")
    data object CommentListCollapsed : AppDestination("comment_list_collapsed")
    data object CommentListExpanded : AppDestination("comment_list_expanded")
    data object CompletedRanking : AppDestination("completed_ranking")
    data object EpisodeSelection : AppDestination("episode_selection")
    data object FastSwipeEntry : AppDestination("fast_swipe_entry")
    data object Filter : AppDestination("filter")
    data object HomeRecommendation : AppDestination("home_recommendation")
    data object HomeRecommendationExpanded : AppDestination("home_recommendation_expanded")
    data object HomeTabSelected : AppDestination("home_tab_selected")
    data object HomeTabUnselected : AppDestination("home_tab_unselected")
    data object HotRankingTips : AppDestination("hot_ranking_tips")
    data object LaunchGate : AppDestination("launch_gate")
    data object NovelList : AppDestination("novel_list")
    data object NovelPreviewV1 : AppDestination("novel_preview_v1")
    data object NovelPreviewV2 : AppDestination("novel_preview_v2")
    data object NovelReader : AppDestination("novel_reader")
    data object Onboarding : AppDestination("onboarding")
    data object PangleCenter : AppDestination("pangle_center")
    data object PersonalCenter : AppDestination("personal_center")
    data object PhoneLogin : AppDestination("phone_login")
    data object PlaybackSpeed : AppDestination("playback_speed")
    data object PointsExchangeBalance : AppDestination("points_exchange_balance")
    data object PointsExchangeContribution : AppDestination("points_exchange_contribution")
    data object ProfileAccountSecurity : AppDestination("profile_account_security")
    data object ProfileBindAlipay : AppDestination("profile_bind_alipay")
    data object ProfileDrawer : AppDestination("profile_drawer")
    data object ProfileFansPopup : AppDestination("profile_fans_popup")
    data object ProfileFeedbackHelp : AppDestination("profile_feedback_help")
    data object ProfileInviteShareChoice : AppDestination("profile_invite_share_choice")
    data object ProfileInviteSharePreview : AppDestination("profile_invite_share_preview")
    data object ProfileMentorPopup : AppDestination("profile_mentor_popup")
    data object ProfileMessageDetail : AppDestination("profile_message_detail")
    data object ProfileMessageList : AppDestination("profile_message_list")
    data object ProfilePersonalInfo : AppDestination("profile_personal_info")
    data object ProfileReferralCode : AppDestination("profile_referral_code")
    data object ProfileScan : AppDestination("profile_scan")
    data object ProfileServicePopup : AppDestination("profile_service_popup")
    data object ReaderSettings : AppDestination("reader_settings")
    data object RecommendedRanking : AppDestination("recommended_ranking")
    data object Register : AppDestination("register")
    data object ReputationRanking : AppDestination("reputation_ranking")
    data object SearchResult : AppDestination("search_result")
    data object ShareSheet : AppDestination("share_sheet")
    data object SwipeProgress : AppDestination("swipe_progress")
    data object TheaterHome : AppDestination("theater_home")
    data object TheaterNewReleases : AppDestination("theater_new_releases")
    data object TheaterRanking : AppDestination("theater_ranking")
    data object TheaterSwipeInteraction : AppDestination("theater_swipe_interaction")
    data object TopRatedRanking : AppDestination("top_rated_ranking")
    data object WalletContribution : AppDestination("wallet_contribution")
    data object WalletPoints : AppDestination("wallet_points")

    data object OtpVerification : AppDestination("otp_verification?phone={phone}") {
        fun createRoute(phone: String = ""): String = "otp_verification?phone=${Uri.encode(phone)}"
    }

    data object PolicyWebView : AppDestination("policy_webview?url={url}&title={title}") {
        fun createRoute(url: String, title: String): String =
            "policy_webview?url=${Uri.encode(url)}&title=${Uri.encode(title)}"
    }
}
