package bralatix.shequ.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.novel.list.presentation.NovelListRoute
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesRoute
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingRoute
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel

// Composable destination bodies of HappyCommunityNavHost for the theater new-releases,
// theater ranking, novel list and recommended ranking screens, each wiring its view model
// to navigation callbacks.

@Composable
private fun theaterNewReleasesContent(
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // hiltViewModel() with no owner resolves to the current back stack entry, so this screen gets
    // its own view model that survives recomposition and is cleared when the entry is popped.
    val viewModel: TheaterNewReleasesViewModel = hiltViewModel()
    // Keyed on navController so the lambda keeps its identity across recompositions and the route
    // is not handed a new callback each time.
    val onSearchClick = remember(navController) {
        { navController.navigate(AppDestination.SearchResult.route) }
    }
    // The TheaterSwipeInteraction route has no argument, so the drama id travels through
    // SelectedContentStore and is recorded before navigate is called.
    val onDramaClick = remember(navController) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            navController.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    TheaterNewReleasesRoute(
        viewModel = viewModel,
        onNavigate = onNavigate,
        onSearchClick = onSearchClick,
        onDramaClick = onDramaClick
    )
}

@Composable
private fun theaterRankingContent(
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: TheaterRankingViewModel = hiltViewModel()
    val onSearchClick = remember(navController) {
        { navController.navigate(AppDestination.SearchResult.route) }
    }
    // Same handoff as the new-releases screen: the id is stored before navigating because the
    // target route carries none.
    val onDramaClick = remember(navController) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            navController.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    TheaterRankingRoute(
        viewModel = viewModel,
        onNavigate = onNavigate,
        onSearchClick = onSearchClick,
        onDramaClick = onDramaClick
    )
}

@Composable
private fun novelListContent(
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    onBack: (Int) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: NovelListViewModel = hiltViewModel()
    val onRankingClick = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    // NovelPreviewV1 takes no route argument, so the novel id is stored in SelectedContentStore
    // before navigating.
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    // Keyed on onBack so a new onBack from the caller replaces the one captured earlier.
    val onNovelBackClick = remember(onBack) {
        { novelId: Int -> onBack(novelId) }
    }
    NovelListRoute(
        viewModel = viewModel,
        onNavigate = onNavigate,
        onRankingClick = onRankingClick,
        onNovelClick = onNovelClick,
        onNovelBackClick = onNovelBackClick
    )
}

@Composable
private fun recommendedRankingContent(
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    onBack: (Int) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: RecommendedRankingViewModel = hiltViewModel()
    val onRankingClick = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    // Same handoff as the novel list: the id is stored first because the preview route carries
    // none.
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    RecommendedRankingRoute(
        viewModel = viewModel,
        onNavigate = onNavigate,
        onRankingClick = onRankingClick,
        onBack = onBack,
        onNovelClick = onNovelClick
    )
}
