package bralatix.shequ.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeRoute
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel

@Composable
private fun HomeRecommendationEntry(
    onSelect: (Long) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<HomeRecommendationViewModel>()
    // Keyed on controller, so each callback stays the same instance across recompositions and is
    // rebuilt only when a different controller is passed in.
    val onArticleList = remember(controller) { { controller.navigate(AppDestination.ArticleList.route) } }
    val onSearchResult = remember(controller) { { controller.navigate(AppDestination.SearchResult.route) } }
    val onExpanded = remember(controller) { { controller.navigate(AppDestination.HomeRecommendationExpanded.route) } }
    val onEpisodeSelection = remember(controller) { { controller.navigate(AppDestination.EpisodeSelection.route) } }
    val onTheaterSwipe = remember(controller) { { controller.navigate(AppDestination.TheaterSwipeInteraction.route) } }
    // The arguments are positional and most share the type () -> Unit, so swapping two of them
    // still compiles but sends taps to the wrong screen.
    HomeRecommendationRoute(
        model,
        onSelect,
        onArticleList,
        onSearchResult,
        onExpanded,
        onEpisodeSelection,
        onTheaterSwipe
    )
}

@Composable
private fun HomeRecommendationExpandedEntry(
    onSelect: (Long) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<HomeRecommendationExpandedViewModel>()
    val onArticleList = remember(controller) { { controller.navigate(AppDestination.ArticleList.route) } }
    // popBackStack returns a Boolean, so the trailing Unit makes this lambda a () -> Unit rather
    // than a () -> Boolean.
    val onPopBack = remember(controller) { { controller.popBackStack(); Unit } }
    val onEpisodeSelection = remember(controller) { { controller.navigate(AppDestination.EpisodeSelection.route) } }
    val onCommentList = remember(controller) { { controller.navigate(AppDestination.CommentListCollapsed.route) } }
    // The positional order here matters just as much; onPopBack and the navigate callbacks have
    // the same type.
    HomeRecommendationExpandedRoute(
        model,
        onSelect,
        onArticleList,
        onPopBack,
        onEpisodeSelection,
        onCommentList
    )
}

@Composable
private fun TheaterHomeEntry(
    onSelect: (Long) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<TheaterHomeViewModel>()
    val onSearchResult = remember(controller) { { controller.navigate(AppDestination.SearchResult.route) } }
    val onFilter = remember(controller) { { controller.navigate(AppDestination.Filter.route) } }
    // Store the chosen drama before opening the swipe screen that plays it.
    val onDramaSelected = remember(controller) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            controller.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    // onDramaSelected takes the drama id, unlike the plain navigate callbacks, so the shared store
    // is set before the swipe screen opens.
    TheaterHomeRoute(
        model,
        onSelect,
        onSearchResult,
        onFilter,
        onDramaSelected
    )
}
