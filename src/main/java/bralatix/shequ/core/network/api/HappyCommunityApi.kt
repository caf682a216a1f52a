package bralatix.shequ.core.network.api

/**
 * The app's Retrofit service. No endpoint is declared yet.
 */
interface HappyCommunityApi
