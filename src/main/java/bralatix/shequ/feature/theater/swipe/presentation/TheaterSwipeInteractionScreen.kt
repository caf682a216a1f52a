/*
 * Shows the swipe theater's full-screen drama view, driven by the view model's UI state. The route
 * collects that state and passes it to the screen. The screen picks one of three views: when
 * content is present it hosts the Pangle drama player and saves episode opens and playback
 * progress to DramaEpisodeProgressStore; otherwise it shows a loading or error message on a dark
 * background. Text sizes scale against a fixed design frame.
 */
package bralatix.shequ.feature.theater.swipe.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.ui.component.KeepScreenOnEffect
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailHost

@Composable
fun TheaterSwipeInteractionRoute(
    viewModel: TheaterSwipeInteractionViewModel,
) {
    // Collection follows the lifecycle, so updates only flow while the screen is at least started,
    // and each new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TheaterSwipeInteractionScreen(uiState = uiState)
}

@Composable
fun TheaterSwipeInteractionScreen(
    uiState: TheaterSwipeInteractionUiState,
) {
    val context = LocalContext.current
    // The screen stays awake while content is shown or still loading; only the error view lets the
    // display sleep.
    KeepScreenOnEffect(enabled = uiState.content != null || uiState.isLoading)

    // On a 390x844 dp box the scale is min(390/375, 844/812) = min(1.04, 1.039) ≈ 1.039, so the
    // tighter axis decides the text size.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Scale text relative to a 375x812 design frame.
        val scale = minOf(maxWidth.value / 375f, maxHeight.value / 812f)

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // A local copy lets the compiler smart-cast it to non-null in the first branch, and
            // the callbacks capture this copy's dramaId.
            val content = uiState.content
            when {
                // Content wins over isLoading, so if both are set the player is shown rather than
                // the loading text.
                content != null -> {
                    // Every callback writes under the same dramaId with the composition's context.
                    // A change of index marks that episode as opened, and progress reports store
                    // the given fraction. Completion stores 1f, so a finished episode is recorded
                    // as fully watched whatever fraction was last reported.
                    PangleDramaDetailHost(
                        dramaId = content.dramaId,
                        index = content.startEpisode,
                        onIndexChange = { episodeIndex ->
                            DramaEpisodeProgressStore.markEpisodeOpened(
                                context = context,
                                dramaId = content.dramaId,
                                episode = episodeIndex,
                            )
                        },
                        onProgress = { episodeIndex, progressFraction ->
                            DramaEpisodeProgressStore.updateProgress(
                                context = context,
                                dramaId = content.dramaId,
                                episode = episodeIndex,
                                progressFraction = progressFraction,
                            )
                        },
                        onEpisodeCompleted = { episodeIndex ->
                            DramaEpisodeProgressStore.updateProgress(
                                context = context,
                                dramaId = content.dramaId,
                                episode = episodeIndex,
                                progressFraction = 1f,
                            )
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Reached only when there is no content, so the loading text never covers the
                // player.
                uiState.isLoading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFF0F1116)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "短剧内容加载中...",
                            color = Color.White,
                            style = androidx.compose.ui.text.TextStyle(
                                fontSize = 15.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 15.sp.scaled(scale),
                            ),
                        )
                    }
                }

                else -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFF0F1116)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = uiState.errorMessage ?: "短剧内容加载失败",
                            color = Color.White,
                            style = androidx.compose.ui.text.TextStyle(
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 20.sp.scaled(scale),
                            ),
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TheaterSwipeInteractionScreenPreview() {
    HappyCommunityTheme {
        TheaterSwipeInteractionScreen(
            uiState = TheaterSwipeInteractionUiState(
                content = null,
                isLoading = true,
            ),
        )
    }
}
