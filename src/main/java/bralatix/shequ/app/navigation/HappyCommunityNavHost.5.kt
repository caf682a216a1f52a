package bralatix.shequ.app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.article.list.presentation.ArticleListRoute
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel

@Composable
private fun ReputationRankingDestination(
    onTabSelected: (String) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    // Scoped to the current back stack entry, so each ranking screen keeps its own instance.
    val viewModel: ReputationRankingViewModel = hiltViewModel()
    // Keyed on the controller so the lambda keeps its identity across recompositions and is
    // rebuilt only for a new controller.
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            // The preview route takes no id argument, so the store must hold the selection before
            // navigating.
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    ReputationRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

@Composable
private fun TopRatedRankingDestination(
    onTabSelected: (String) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    val viewModel: TopRatedRankingViewModel = hiltViewModel()
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    TopRatedRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

@Composable
private fun CompletedRankingDestination(
    onTabSelected: (String) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    val viewModel: CompletedRankingViewModel = hiltViewModel()
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    CompletedRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

@Composable
private fun ArticleListDestination(
    onTabSelected: (String) -> Unit,
    onChannelSelected: (String) -> Unit,
    navController: NavHostController,
) {
    val viewModel: ArticleListViewModel = hiltViewModel()
    val onChannelClick = remember(onChannelSelected) {
        { channel: String ->
            // Only the short video and recommended channels are forwarded
            if (channel == "短视频" || channel == "推荐") {
                onChannelSelected(channel)
            }
        }
    }
    val onArticleClick = remember(navController) {
        { articleId: Int ->
            SelectedContentStore.selectArticle(articleId)
            // The id goes through the store because the detail route has no argument, so this must
            // run after selectArticle.
            navController.navigate(AppDestination.ArticleDetail.route)
        }
    }
    ArticleListRoute(viewModel, onTabSelected, onChannelClick, onArticleClick)
}

// Walks the ContextWrapper chain until an Activity is found
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Exhaustive over the enum, so adding a ranking type fails to compile until it gets a route here.
 */
private fun novelRankingRouteFor(type: NovelRankingType): String = when (type) {
    NovelRankingType.RECOMMENDED -> AppDestination.RecommendedRanking.route
    NovelRankingType.COMPLETED -> AppDestination.CompletedRanking.route
    NovelRankingType.REPUTATION -> AppDestination.ReputationRanking.route
    NovelRankingType.TOP_RATED -> AppDestination.TopRatedRanking.route
}

private fun NavHostController.popToRouteOrNavigate(route: String) {
    // Returns true only when the route is already on the back stack; it stays as the top entry,
    // and everything above it is removed.
    val popped = popBackStack(route, inclusive = false)
    if (!popped) {
        // Reached only when the route is not on the back stack, so it is pushed, and
        // launchSingleTop avoids a duplicate if it is already on top.
        navigate(route, navOptions { launchSingleTop = true })
    }
}
