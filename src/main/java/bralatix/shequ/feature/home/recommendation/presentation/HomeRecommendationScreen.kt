/*
 * Builds the home recommendation screen and turns gestures and player callbacks into channel and
 * drama navigation. HomeRecommendationRoute collects the view model state and any channel waiting
 * in SelectedContentStore, then passes state and callbacks to HomeRecommendationScreen. The screen
 * scales its layout to the container size. It shows either the short-video host or the drama host,
 * which gets an info overlay on the "推荐" tab, and draws the top channel tabs and the bottom tab
 * bar above the player. Horizontal swipes on the player or the tab row move to the next or
 * previous channel. Episode and progress reports from the drama host decide when a finished
 * episode moves on to the next one through SelectedContentStore.selectDrama.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleDramaOverlayInfo
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.component.KeepScreenOnEffect
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent
import bralatix.shequ.feature.pangle.presentation.rememberPangleDramaOverlayController
import bralatix.shequ.feature.pangle.presentation.PangleHomeDramaHost
import bralatix.shequ.feature.pangle.presentation.PangleHomeVideoHost

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun HomeRecommendationRoute(
  viewModel: HomeRecommendationViewModel,
  onTabItemSelected: (HappyCommunityTabItem) -> Unit = {},
  onNewsClick: () -> Unit = {},
  onSearchClick: () -> Unit = {},
  onPlayClick: () -> Unit = {},
  onInfoClick: () -> Unit = {},
  onDramaPlayed: () -> Unit = {},
) {
  // The lifecycle-aware collectors stop reading the flows while the lifecycle is below STARTED, so
  // updates posted then are applied when the screen returns.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  val selectedHomeChannel by SelectedContentStore.selectedHomeChannel.collectAsStateWithLifecycle()
  // A channel posted to the store is applied once, then cleared. Clearing restarts this effect
  // with null, which does nothing, so the same request is not applied again on later compositions.
  LaunchedEffect(selectedHomeChannel) {
    selectedHomeChannel?.let { channel ->
      viewModel.selectTab(channel)
      SelectedContentStore.selectHomeChannel(null)
    }
  }
  HomeRecommendationScreen(
    uiState = uiState,
    onChannelSelected = viewModel::selectTab,
    onTabItemSelected = onTabItemSelected,
    onNewsClick = onNewsClick,
    onSearchClick = onSearchClick,
    onPlayClick = onPlayClick,
    onInfoClick = onInfoClick,
    onDramaPlayed = onDramaPlayed,
    onDramaOverlayChanged = viewModel::updateDramaOverlay,
    onProgressChanged = viewModel::updateProgress,
  )
}

@Composable
fun HomeRecommendationScreen(
  uiState: HomeRecommendationUiState,
  onChannelSelected: (String) -> Unit = {},
  onTabItemSelected: (HappyCommunityTabItem) -> Unit = {},
  onNewsClick: () -> Unit = {},
  onSearchClick: () -> Unit = {},
  onPlayClick: () -> Unit = {},
  onInfoClick: () -> Unit = {},
  onDramaPlayed: () -> Unit = {},
  onDramaOverlayChanged: (PangleDramaOverlayInfo) -> Unit = {},
  onProgressChanged: (Float) -> Unit = {},
) {
  // Nothing is drawn until the state holds content.
  val content = uiState.content ?: return
  val dramaOverlayController = rememberPangleDramaOverlayController()
  val density = LocalDensity.current
  var dramaOverlayInfo by remember { mutableStateOf<PangleDramaOverlayInfo?>(null) }
  // These saveable states are keyed on dramaId and title, so they reset when a different drama or
  // title arrives. For example, an episode label "EP 12" starts both episode indexes at 12.
  var playingEpisodeIndex by rememberSaveable(content.dramaId, content.title) {
    mutableIntStateOf(parseEpisodeIndex(content.episodeLabel))
  }
  var videoProgress by rememberSaveable(content.dramaId, content.title) { mutableFloatStateOf(0f) }
  // Records which episode the last progress report belonged to. It must equal playingEpisodeIndex
  // before a finish can count as watched.
  var notifiedEpisodeIndex by rememberSaveable(content.dramaId, content.title) {
    mutableIntStateOf(parseEpisodeIndex(content.episodeLabel))
  }
  // Holds the last episode that already triggered the move to the next episode, so a repeated
  // finish report for it is ignored. Zero means none yet.
  var lastPlayedDramaEpisodeIndex by rememberSaveable(content.dramaId, content.title) {
    mutableIntStateOf(0)
  }
  var tabBarHeightPx by remember { mutableStateOf(0) }
  // Height of the top channel tab row and the start of the current press, so swipes that begin on
  // the row are left to the row's own detector.
  var topTabsHeightPx by remember { mutableStateOf(0) }
  var swipeStartY by remember { mutableFloatStateOf(0f) }
  // Keyed on title and episodeLabel, so the summary collapses again whenever the shown item
  // changes.
  var infoExpanded by rememberSaveable(content.title, content.episodeLabel) { mutableStateOf(false) }

  // 推荐频道和短视频频道播放时保持屏幕常亮。
  KeepScreenOnEffect(enabled = content.selectedTab == "推荐" || content.selectedTab == "短视频")

  BoxWithConstraints(
    modifier = Modifier
      .fillMaxSize()
      .background(HappyCommunityColors.background),
  ) {
    // Each axis is scaled against a 375 by 812 reference frame. At 750dp by 812dp, scaleX is 2,
    // scaleY is 1 and the shared text scale is 1, the smaller of the two.
    val scaleX = maxWidth.value / 375f
    val scaleY = maxHeight.value / 812f
    val scale = min(scaleX, scaleY)
    val tabBarHeight = if (tabBarHeightPx > 0) with(density) { tabBarHeightPx.toDp() } else pxY(83f, scaleY)
    // Negative offsets lift the overlay bar and the info panel above the bottom edge of the player
    // area.
    val overlayTopOffset = -pxY(10f, scaleY)
    val overlayBottomOffset = -pxY(56f, scaleY)
    // Both values are rounded to whole numbers and passed to the video host as its ad title top
    // and start margins.
    val shortVideoWidth = (96f * scaleY).roundToInt()
    val shortVideoHeight = (12f * scaleX).roundToInt()
    val isShortVideoTab = content.selectedTab == "短视频"
    // The strip where channel swipes are ignored is the tab bar height plus a scaled 132dp zone.
    // With scaleY 1 and an 83dp tab bar, that is 215dp converted to pixels.
    val shortVideoBottomSafeZoneHeight = pxY(132f, scaleY)
    // Minimum horizontal travel for a channel switch, which is 144px at density 3.
    val channelSwipeThresholdPx = with(density) { 48.dp.toPx() }
    val shortVideoHorizontalSwipeExclusionPx =
      with(density) { (tabBarHeight + shortVideoBottomSafeZoneHeight).toPx() }

    Box(
      modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
          // requireUnconsumed = false lets this detector see every press, even when children
          // consume it, so swipeStartY always holds the current gesture's start.
          awaitEachGesture { swipeStartY = awaitFirstDown(requireUnconsumed = false).position.y }
        }
        .horizontalChannelSwipe(
          key1 = content.tabs,
          key2 = content.selectedTab,
          swipeThresholdPx = channelSwipeThresholdPx,
          blockedBottomAreaPx = shortVideoHorizontalSwipeExclusionPx,
          maxStartYFraction = 0.72f,
          onSwipe = onSwipe@{ swipingLeft: Boolean ->
            // Swipes that start on the channel tab row are handled by the row's own detector.
            val topTabsTopPx = with(density) { pxY(64f, scaleY).toPx() }
            // The range check stops one swipe across the row from switching channels twice, once
            // here and once in the row's own detector.
            if (swipeStartY >= topTabsTopPx && swipeStartY <= topTabsTopPx + topTabsHeightPx) return@onSwipe
            // swipingLeft means the finger moved left and selects the next tab. The index is
            // clamped at both ends, so swiping right on the first tab gives 0 again and nothing
            // happens. An unknown selected tab is ignored.
            val currentIndex = content.tabs.indexOf(content.selectedTab)
            if (currentIndex == -1) return@onSwipe
            val targetIndex = if (swipingLeft) {
              min(currentIndex + 1, content.tabs.lastIndex)
            } else {
              max(currentIndex - 1, 0)
            }
            if (targetIndex != currentIndex) {
              val targetChannel = content.tabs[targetIndex]
              // The "资讯" channel is not selected in place. It is handed to onNewsClick instead.
              if (targetChannel == "资讯") {
                onNewsClick()
              } else {
                onChannelSelected(targetChannel)
              }
            }
          },
        ),
    ) {
      // The short-video tab uses the video host with no overlay. Every other tab uses the drama
      // host.
      if (isShortVideoTab) {
        PangleHomeVideoHost(
          adTitleTopMargin = shortVideoWidth,
          adTitleStartMargin = shortVideoHeight,
          modifier = Modifier
            .fillMaxSize()
            .padding(bottom = tabBarHeight),
        )
      } else {
        // Only "推荐" gets the mask, info panel and watch bar drawn over the player. Other tabs pass
        // null.
        val overlayPlayerContent: (@Composable BoxScope.() -> Unit)? = when (content.selectedTab) {
          "推荐" -> {
            {
              RecommendationBottomMask(
                scaleX = scaleX,
                scaleY = scaleY,
                modifier = Modifier.align(Alignment.BottomCenter),
              )
              RecommendationInfoPanel(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                expanded = infoExpanded,
                onTitleClick = onInfoClick,
                onToggle = { infoExpanded = !infoExpanded },
                modifier = Modifier
                  .align(Alignment.BottomStart)
                  .offset(y = overlayBottomOffset)
                  .padding(start = pxX(15f, scaleX), end = pxX(78f, scaleX)),
              )
              WatchFullBar(
                text = content.watchButtonText,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                onClick = onDramaPlayed,
                modifier = Modifier
                  .align(Alignment.BottomCenter)
                  .offset(y = overlayTopOffset),
              )
            }
          }
          else -> null
        }
        // Overlay info updates the playing episode, clamped to at least 1, only when the host
        // reports a current episode. The info is always stored and forwarded.
        PangleHomeDramaHost(
          onOverlayInfo = { info: PangleDramaOverlayInfo ->
            dramaOverlayInfo = info
            info.currentEpisode?.let { episode ->
              playingEpisodeIndex = max(episode, 1)
            }
            onDramaOverlayChanged(info)
          },
          onEpisodeChange = { episode: Int ->
            val episodeIndex = max(episode, 1)
            playingEpisodeIndex = episodeIndex
            notifiedEpisodeIndex = playingEpisodeIndex
          },
          onProgressChange = { progress: Float ->
            notifiedEpisodeIndex = playingEpisodeIndex
            videoProgress = progress.coerceIn(0f, 1f)
            onProgressChanged(videoProgress)
          },
          onEpisodeFinished = { completedEpisode: Int ->
            val episodeIndex = max(completedEpisode, 1)
            val progressBelongsToCompletedEpisode =
              episodeIndex == playingEpisodeIndex && notifiedEpisodeIndex == episodeIndex
            if (progressBelongsToCompletedEpisode && videoProgress >= DramaEpisodeProgressStore.COMPLETED_THRESHOLD && lastPlayedDramaEpisodeIndex != episodeIndex) {
              // The drama id from the latest overlay info is preferred over the content's own id.
              // A missing or non-positive id skips the move.
              val currentDramaId = dramaOverlayInfo?.dramaId ?: content.dramaId
              if (currentDramaId != null && currentDramaId > 0L) {
                lastPlayedDramaEpisodeIndex = episodeIndex
                SelectedContentStore.selectDrama(currentDramaId, max(episodeIndex + 1, 1))
                onDramaPlayed()
              }
            }
          },
          overlayController = dramaOverlayController,
          topContent = overlayPlayerContent,
          modifier = Modifier
            .fillMaxSize()
            .padding(bottom = tabBarHeight),
        )
      }

      TopChannelTabs(
        tabs = content.tabs,
        selectedTab = content.selectedTab,
        onTabSelected = { tab ->
          if (tab == "资讯") {
            onNewsClick()
          } else {
            onChannelSelected(tab)
          }
        },
        scaleX = scaleX,
        scaleY = scaleY,
        scale = scale,
        onOpenSearch = onSearchClick,
        modifier = Modifier
          .align(Alignment.TopCenter)
          .zIndex(3f)
          .offset(y = pxY(64f, scaleY))
          .onSizeChanged { size ->
            topTabsHeightPx = size.height
          },
      )
      // The bottom bar always shows the fixed item list with home selected. Its measured height
      // sets the player's bottom padding.
      HappyCommunityTabBar(
        items = buildSelectedHomeTabItems(),
        onItemClick = onTabItemSelected,
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .onSizeChanged { size ->
            tabBarHeightPx = size.height
          },
      )
    }
  }
}

/**
 * Draws the channel names in a centred row with their own swipe detector, which covers the whole
 * row height with no blocked area. It also shows a search icon on two of the tabs. Taps and swipes
 * both go through onTabSelected, so the caller decides how special tabs such as "资讯" are handled.
 */
@Composable
fun TopChannelTabs(
  tabs: List<String>,
  selectedTab: String,
  onTabSelected: (String) -> Unit,
  scaleX: Float,
  scaleY: Float,
  scale: Float,
  onOpenSearch: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val density = LocalDensity.current
  val channelSwipeThresholdPx = with(density) { 48.dp.toPx() }
  Box(
    modifier = modifier.fillMaxWidth().horizontalChannelSwipe(
      key1 = tabs,
      key2 = selectedTab,
      swipeThresholdPx = channelSwipeThresholdPx,
      onSwipe = { swipingLeft: Boolean ->
        val currentIndex = tabs.indexOf(selectedTab)
        if (currentIndex == -1) return@horizontalChannelSwipe
        val targetIndex = if (swipingLeft) {
          min(currentIndex + 1, tabs.lastIndex)
        } else {
          max(currentIndex - 1, 0)
        }
        if (targetIndex != currentIndex) {
          onTabSelected(tabs[targetIndex])
        }
      },
    ),
  ) {
    Row(
      modifier = Modifier.align(Alignment.Center),
      horizontalArrangement = Arrangement.spacedBy(pxX(16f, scaleX)),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Unselected tabs get a spacer the same size as the indicator, so every label sits at the
      // same height whatever is selected.
      tabs.forEach { tab ->
        val selected = tab == selectedTab
        Column(
          modifier = Modifier.noRippleClickable { onTabSelected(tab) },
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = tab,
            color = if (selected) Color.White else Color.White.copy(alpha = 0.7f),
            style = TextStyle(
              fontSize = (if (selected) 16 else 15).sp.scaled(scale),
              fontWeight = FontWeight.Bold,
              lineHeight = (if (selected) 16 else 15).sp.scaled(scale),
            ),
          )
          // The indicator and the spacer share the same upward nudge of pxY(3f) toward the text.
          if (selected) {
            SelectedTabIndicator(
              scaleX = scaleX,
              scaleY = scaleY,
              modifier = Modifier.offset(y = -pxY(3f, scaleY)),
            )
          } else {
            Spacer(
              modifier = Modifier
                .offset(y = -pxY(3f, scaleY))
                .width(pxX(22f, scaleX))
                .height(pxY(6f, scaleY)),
            )
          }
        }
      }
    }
    // The search icon appears only on the "短视频" and "推荐" tabs.
    if (selectedTab == "短视频" || selectedTab == "推荐") {
      Image(
        painter = painterResource(R.drawable.home_recommend_search),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .padding(end = pxX(15f, scaleX))
          .size(pxX(17f, scaleX))
          .noRippleClickable(onClick = onOpenSearch),
      )
    }
  }
}

/**
 * Reports at most one horizontal swipe per gesture. It restarts whenever key1 or key2 change, so
 * onSwipe always sees the current tabs and selection. Events are never consumed, so children still
 * receive the same drag.
 */
private fun Modifier.horizontalChannelSwipe(
  key1: Any?,
  key2: Any?,
  swipeThresholdPx: Float,
  blockedBottomAreaPx: Float = 0f,
  maxStartYFraction: Float = 1f,
  onSwipe: (Boolean) -> Unit,
): Modifier {
  return pointerInput(key1, key2) {
    awaitEachGesture {
      // Presses are accepted even if a child consumed them. This lets swipes that start on the
      // player or on clickable text still count.
      val down = awaitFirstDown(requireUnconsumed = false)
      val startY = down.position.y
      // 只处理从可滑动区域内开始的手势，底部保留区域不参与频道切换。
      if (startY > size.height * maxStartYFraction || startY > size.height - blockedBottomAreaPx) {
        return@awaitEachGesture
      }
      var totalDx = 0f
      var totalDy = 0f
      while (true) {
        // Only the first pointer is followed. The loop ends when that pointer lifts or disappears
        // from the event.
        val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
        if (!change.pressed) break
        val delta = change.positionChange()
        totalDx += delta.x
        totalDy += delta.y
        // Movement is summed across events, and the swipe fires once horizontal travel passes the
        // threshold and exceeds vertical travel. With a 144px threshold, dx = -150 and dy = 40
        // report a left swipe.
        if (abs(totalDx) >= swipeThresholdPx && abs(totalDx) > abs(totalDy)) {
          onSwipe(totalDx < 0f)
          break
        }
      }
    }
  }
}

/**
 * Draws the selected-tab mark as an arc. It is drawn in an oval 1.55 times taller than the canvas
 * with its top at the canvas top. Compose measures angles clockwise from three o'clock, so the
 * range 18° to 162° traces the lower curve. The round-capped stroke is 30% of the canvas height.
 */
@Composable
fun SelectedTabIndicator(
  scaleX: Float,
  scaleY: Float,
  modifier: Modifier = Modifier,
) {
  Canvas(
    modifier = modifier
      .width(pxX(22f, scaleX))
      .height(pxY(6f, scaleY)),
  ) {
    drawArc(
      color = HappyCommunityColors.primary,
      startAngle = 18f,
      sweepAngle = 144f,
      useCenter = false,
      topLeft = Offset.Zero,
      size = Size(size.width, size.height * 1.55f),
      style = Stroke(width = size.height * 0.30f, cap = StrokeCap.Round),
    )
  }
}

/**
 * Returns the five bottom bar items with the home item marked selected. The "赚钱" item supplies a
 * background and an overlay resource, with their own sizes, in addition to its icon size.
 */
fun buildSelectedHomeTabItems(): List<HappyCommunityTabItem> {
  return listOf(
    HappyCommunityTabItem(
      label = "首页",
      iconRes = R.drawable.home_tab_home_selected,
      selected = true,
      iconWidth = 22.dp,
      iconHeight = 22.dp,
    ),
    HappyCommunityTabItem(
      label = "剧场",
      iconRes = R.drawable.home_tab_theater_unselected,
      selected = false,
      iconWidth = 22.dp,
      iconHeight = 22.dp,
    ),
    HappyCommunityTabItem(
      label = "小说",
      iconRes = R.drawable.home_tab_novel_unselected,
      selected = false,
      iconWidth = 17.dp,
      iconHeight = 16.dp,
    ),
    HappyCommunityTabItem(
      label = "赚钱",
      iconRes = 0,
      iconBackgroundRes = R.drawable.home_tab_money_background_unselected,
      overlayIconRes = R.drawable.home_tab_money_icon_unselected,
      selected = false,
      iconWidth = 22.dp,
      iconHeight = 22.dp,
      overlayWidth = 6.dp,
      overlayHeight = 10.dp,
    ),
    HappyCommunityTabItem(
      label = "我的",
      iconRes = R.drawable.home_tab_profile_unselected,
      selected = false,
      iconWidth = 22.dp,
      iconHeight = 22.dp,
    ),
  )
}

/**
 * Dark gradient behind the info panel. It is transparent at the top, with colour stops at 34%, 72%
 * and the bottom, over a scaled height of 142.
 */
@Composable
private fun RecommendationBottomMask(
  scaleX: Float,
  scaleY: Float,
  modifier: Modifier = Modifier,
) {
  val maskBrush = Brush.verticalGradient(
    0f to Color.Transparent,
    0.34f to Color(0x260F1116),
    0.72f to Color(0xA80F1116),
    1f to Color(0xD90F1116),
  )
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(pxY(142f, scaleY))
      .background(maskBrush),
  )
}

/**
 * Shows the rank badge, title, an actor and meta line, and the summary. When collapsed, the
 * summary is capped at two lines and the toggle text floats at its bottom-right corner. When
 * expanded, the full summary shows and the toggle moves to its own right-aligned row below it.
 * Expansion state is owned by the caller and flipped through onToggle.
 */
@Composable
fun RecommendationInfoPanel(
  content: HomeRecommendationContent,
  scaleX: Float,
  scaleY: Float,
  scale: Float,
  expanded: Boolean = false,
  onTitleClick: () -> Unit = {},
  onToggle: () -> Unit = {},
  modifier: Modifier = Modifier,
) {
  val actorText = content.actorTags.joinToString("  ")
  val metaText = "${content.episodeLabel} | ${content.topicLabel}"
  // When collapsed, the toggle shows actionHint, falling back to "展开" if the hint is blank. When
  // expanded, it always shows "收起".
  val toggleText = if (expanded) "收起" else content.actionHint.ifBlank { "展开" }

  Column(modifier = modifier.fillMaxWidth()) {
    RecommendationRankBadge(
      rankingLabel = content.rankingLabel,
      heatLabel = content.heatLabel,
      scaleX = scaleX,
      scaleY = scaleY,
      scale = scale,
    )
    Text(
      text = content.title,
      modifier = Modifier
        .padding(top = pxY(10f, scaleY))
        .noRippleClickConsumeLongPress(onClick = onTitleClick),
      color = Color.White,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      style = TextStyle(
        fontSize = 17.sp.scaled(scale),
        fontWeight = FontWeight.ExtraBold,
        lineHeight = 17.sp.scaled(scale),
      ),
    )
    Text(
      text = "$actorText  $metaText",
      modifier = Modifier.padding(top = pxY(6f, scaleY)),
      color = Color.White.copy(alpha = 0.90f),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      style = TextStyle(
        fontSize = 12.sp.scaled(scale),
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp.scaled(scale),
      ),
    )
    if (expanded) {
      Text(
        text = content.summary,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = pxY(6f, scaleY)),
        color = Color.White.copy(alpha = 0.78f),
        style = TextStyle(
          fontSize = 12.sp.scaled(scale),
          fontWeight = FontWeight.Medium,
          lineHeight = 18.sp.scaled(scale),
        ),
      )
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = pxY(2f, scaleY)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
      ) {
        Text(
          text = toggleText,
          modifier = Modifier.noRippleClickConsumeLongPress(onClick = onToggle),
          color = Color.White,
          style = TextStyle(
            fontSize = 12.sp.scaled(scale),
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp.scaled(scale),
          ),
        )
      }
    } else {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = pxY(6f, scaleY)),
      ) {
        // The right padding of pxX(32f) leaves room for the toggle text aligned to the box's
        // bottom end, so the two texts do not overlap.
        Text(
          text = content.summary,
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = pxX(32f, scaleX)),
          color = Color.White.copy(alpha = 0.78f),
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
          style = TextStyle(
            fontSize = 12.sp.scaled(scale),
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp.scaled(scale),
          ),
        )
        Text(
          text = toggleText,
          modifier = Modifier
            .align(Alignment.BottomEnd)
            .noRippleClickConsumeLongPress(onClick = onToggle),
          color = Color.White,
          style = TextStyle(
            fontSize = 12.sp.scaled(scale),
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp.scaled(scale),
          ),
        )
      }
    }
  }
}

@Composable
fun RecommendationRankBadge(
  rankingLabel: String,
  heatLabel: String,
  scaleX: Float,
  scaleY: Float,
  scale: Float,
  modifier: Modifier = Modifier,
) {
  // Pill-shaped badge: a clip with the same corner shape comes before the background, so the fill
  // follows the rounded corners. The padding is applied inside that fill.
  Row(
    modifier = modifier
      .clip(RoundedCornerShape(pxX(2f, scaleX)))
      .background(HappyCommunityColors.primary)
      .padding(horizontal = pxX(6f, scaleX), vertical = pxY(5f, scaleY)),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(R.drawable.home_recommend_hot),
      contentDescription = null,
      modifier = Modifier.size(pxX(12f, scaleX)),
    )
    Text(
      text = rankingLabel,
      modifier = Modifier.padding(start = pxX(4f, scaleX)),
      color = Color.White,
      style = TextStyle(
        fontSize = 10.sp.scaled(scale),
        fontWeight = FontWeight.Bold,
        lineHeight = 10.sp.scaled(scale),
      ),
    )
    // A thin divider, one scaled unit wide, sits between the ranking text and the heat text.
    Box(
      modifier = Modifier
        .padding(start = pxX(5f, scaleX), end = pxX(5f, scaleX))
        .width(pxX(1f, scaleX))
        .height(pxY(8f, scaleY))
        .background(Color.White.copy(alpha = 0.30f)),
    )
    Text(
      text = heatLabel,
      color = Color.White,
      style = TextStyle(
        fontSize = 10.sp.scaled(scale),
        fontWeight = FontWeight.Bold,
        lineHeight = 10.sp.scaled(scale),
      ),
    )
    Image(
      painter = painterResource(R.drawable.home_recommend_arrow_small),
      contentDescription = null,
      modifier = Modifier
        .padding(start = pxX(3f, scaleX))
        .size(pxX(8f, scaleX)),
    )
  }
}

/**
 * Full-width bar with a play icon, label and trailing arrow. The click handler is attached to the
 * inner row only when enabled, so a disabled bar ignores taps entirely.
 */
@Composable
fun WatchFullBar(
  text: String,
  scaleX: Float,
  scaleY: Float,
  scale: Float,
  enabled: Boolean = true,
  onClick: () -> Unit = {},
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(pxY(42f, scaleY))
      .background(Color.White.copy(alpha = 0.14f))
      .border(1.dp, Color.White.copy(alpha = 0.08f)),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(pxY(42f, scaleY))
        .align(Alignment.TopStart)
        .padding(horizontal = pxX(15f, scaleX))
        .then(if (enabled) Modifier.noRippleClickable(onClick = onClick) else Modifier),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.home_recommend_play),
          contentDescription = null,
          modifier = Modifier.size(pxX(14f, scaleX)),
        )
        Text(
          text = text,
          modifier = Modifier.padding(start = pxX(4f, scaleX)),
          color = Color.White,
          style = TextStyle(
            fontSize = 13.sp.scaled(scale),
            fontWeight = FontWeight.Bold,
            lineHeight = 13.sp.scaled(scale),
          ),
        )
      }
      Image(
        painter = painterResource(R.drawable.home_recommend_arrow_right),
        contentDescription = null,
        modifier = Modifier.size(pxX(12f, scaleX)),
      )
    }
  }
}

/**
 * Delegates straight to noRippleClickable with the same enabled flag and click handler.
 */
@Composable
private fun Modifier.noRippleClickConsumeLongPress(
  enabled: Boolean = true,
  onClick: () -> Unit,
): Modifier = noRippleClickable(enabled, onClick)

/**
 * Takes the first run of digits in the label, with a minimum of 1. "EP 0" gives 1, "12-13" gives
 * 12, and a label with no digits, or digits too large for an Int, gives 1.
 */
private fun parseEpisodeIndex(label: String): Int {
  val match = Regex("(\\d+)").find(label)
  return match?.groupValues?.getOrNull(1)?.toIntOrNull()?.coerceAtLeast(1) ?: 1
}

/**
 * Renders the screen inside the app theme at a 375 by 324 size, using preview state.
 */
@Composable
@Preview(showBackground = true, widthDp = 375, heightDp = 324)
private fun HomeRecommendationScreenPreview() {
  HappyCommunityTheme {
    HomeRecommendationScreen(
      uiState = previewHomeRecommendationUiState(),
    )
  }
}

/**
 * Scales a reference-frame length by the given axis factor. pxX(15f, 2f) is 30dp.
 */
fun pxX(value: Float, scaleX: Float): Dp = Dp(value * scaleX)

fun pxY(value: Float, scaleY: Float): Dp = Dp(value * scaleY)

/**
 * Multiplies a text size by the shared scale. At scale 1.2, 15sp becomes 18sp.
 */
fun TextUnit.scaled(scale: Float): TextUnit = this * scale
