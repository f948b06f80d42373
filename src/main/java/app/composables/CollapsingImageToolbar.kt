/*
 * Lays out a header of image and large title above scrollable content, with a small title that
 * fades in once that header title has scrolled away. One CollapsingToolbarState links the parts:
 * the overlay sets its height from state.heightOffset, records the full header height in maxHeight
 * and sets hasScrolledPast from the title's window position. The content's nested scroll goes to a
 * connection built on the same state. hasScrolledPast then shows or hides the small title and sets
 * the status bar style. CollapsingImageLayout is a preset over CollapsingToolbar that supplies a
 * nav button and text titles.
 */
package app.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import app.lifecycle2.rememberDpValue
import app.statusbar.StatusBarRegistry
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.button.IconButton
import chart.label.ThemeMode
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest

/**
 * Supplies an IconButton pinned top-start below the status bar and a collapsed title indented past
 * that button. A null onClick becomes a no-op, and a null title shows as empty text.
 */
@Composable fun CollapsingImageLayout(image: @Composable () -> Unit, @DrawableRes iconId: Int, onClick: (() -> Unit)?, title: String?, modifier: Modifier = Modifier, state: CollapsingToolbarState = rememberCollapsingState(), content: @Composable BoxScope.() -> Unit) {
  // Keyed on state, so passing a different state object restarts the collector. Each change of
  // hasScrolledPast sets the status bar to Light while the small title is shown and to Dark
  // otherwise.
  LaunchedEffect(state) {
    snapshotFlow { state.hasScrolledPast.value }.collectLatest { isLight ->
      StatusBarRegistry.setStyle(if (isLight) ThemeMode.Light else ThemeMode.Dark)
    }
  }
  CollapsingToolbar(
    image = image,
    navIcon = {
      IconButton(
        onClick = onClick ?: {},
        icon = iconId,
        modifier = Modifier.align(alignment = Alignment.TopStart).padding(Spacing.spacing8).statusBarsPadding(),
      )
    },
    collapsedTitle = { CollapsedTitle(title, Modifier.statusBarsPadding().padding(start = Spacing.spacing56, top = Spacing.spacing16)) },
    expandedTitle = { ExpandedTitle(title) },
    modifier = modifier,
    state = state,
    content = content,
  )
}

@Composable fun CollapsingToolbar(image: @Composable () -> Unit, navIcon: @Composable BoxScope.() -> Unit, collapsedTitle: @Composable () -> Unit, expandedTitle: @Composable () -> Unit, modifier: Modifier = Modifier, state: CollapsingToolbarState = rememberCollapsingState(), content: @Composable BoxScope.() -> Unit) {
  // Remembered per state so the same connection survives recomposition and is rebuilt only for a
  // new state.
  val scrollConnection: NestedScrollConnection = remember(state) { CollapsingToolbarScrollConnection(state) }
  val animDuration = MotionTokens.slowestDuration
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      TitleOverlay(
        image = image,
        expandedTitle = expandedTitle,
        state = state,
      )
      // Only the content is wrapped in nestedScroll, so scrolls that start inside it reach the
      // connection and touches on the header do not.
      Box(modifier = Modifier.nestedScroll(connection = scrollConnection), contentAlignment = Alignment.TopStart) {
        content()
      }
    }
    // Drawn after the Column so the collapsed title sits over the header image; it fades in and
    // out with the same slowest tween.
    AnimatedVisibility(
      visible = state.hasScrolledPast.value,
      enter = fadeIn(
        animationSpec = MotionTokens.createTween(duration = animDuration),
      ),
      exit = fadeOut(
        animationSpec = MotionTokens.createTween(duration = animDuration),
      ),
    ) {
      collapsedTitle()
    }
    // Drawn last so the nav icon stays above both the image and the collapsed title.
    navIcon()
  }
}

/**
 * Only maxHeight is saved. After restore, every other field starts from what
 * CollapsingToolbarState() sets, and hasScrolledPast is recomputed at the next layout pass.
 */
@Composable fun rememberCollapsingState(): CollapsingToolbarState {
  return rememberSaveable(
    saver = Saver(
      save = { state -> state.maxHeight.intValue },
      restore = { maxHeight -> CollapsingToolbarState().apply { this.maxHeight.intValue = maxHeight } },
    ),
  ) { CollapsingToolbarState() }
}

/**
 * Crossfades between the old and new title; the font size is SmallIconTitleSize converted to sp
 * through the current density.
 */
@Composable private fun CollapsedTitle(title: String?, modifier: Modifier = Modifier) = Crossfade(targetState = title, modifier = modifier, animationSpec = MotionTokens.createTween(duration = MotionTokens.slowestDuration), label = "Collapsed Title Crossfade") {
  Text(text = it.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyle.Default.copy(fontSize = with(receiver = LocalDensity.current) {
    SmallIconTitleSize.toSp()
  }))
}

/**
 * Fills the width so start alignment holds and long titles ellipsize on one line while
 * FadeUpAnimateTextTransitionSpec swaps them.
 */
@Composable private fun ExpandedTitle(title: String?, modifier: Modifier = Modifier) = AnimatedContent(targetState = title, modifier = modifier.fillMaxWidth(), transitionSpec = { FadeUpAnimateTextTransitionSpec }, label = "Expanded Title Content") {
  Text(text = it.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth(), style = Typography.HeaderRegular)
}

/**
 * requiredHeight imposes the height from state.heightOffset whatever the parent allows, so the box
 * can be shorter than the column it holds.
 */
@Composable internal fun TitleOverlay(image: @Composable () -> Unit, expandedTitle: @Composable () -> Unit, state: CollapsingToolbarState, modifier: Modifier = Modifier) = Box(modifier = modifier.requiredHeight(height = rememberDpValue(valueProvider = state.heightOffset)), contentAlignment = Alignment.TopStart) {
  // Keeps the title column start-aligned and vertically centred on the measured maximum height
  val titleAlignment = remember(state) {
    Alignment { titleSize, containerSize, layoutDirection ->
      val xOffset = when (layoutDirection) {
        LayoutDirection.Ltr -> 0
        // In RTL the start edge is on the right, so the column is pushed right by the spare width;
        // a container of 400 and a title of 300 give x = 100.
        LayoutDirection.Rtl -> containerSize.width - titleSize.width
      }
      // Uses the recorded full height rather than titleSize. A container of 200 and a maxHeight of
      // 300 give y = (200 - 300) / 2 = -50, so the column spans -50 to 250 and its middle stays at
      // 100, the box's middle.
      val yProgress = (containerSize.height - state.maxHeight.intValue) / 2f
      return@Alignment IntOffset(x = xOffset, y = yProgress.roundToInt())
    }
  }
  // Unbounded wrapContentHeight lets the column measure at its natural height even inside a
  // shorter box, and onSizeChanged stores that height as the maxHeight read by the alignment
  // above.
  Column(modifier = Modifier.wrapContentHeight(unbounded = true).onSizeChanged { size -> state.maxHeight.intValue = size.height }.align(alignment = titleAlignment), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    image()
    // The collapsed title shows once the header collapses and this title's top has left the window
    // (on the first frame the box is not yet as tall as the header, which puts the title out too).
    Box(modifier = Modifier.onGloballyPositioned { coordinates -> state.hasScrolledPast.value = state.collapseFraction.floatValue < 1f && coordinates.positionInWindow().y < 0f }, contentAlignment = Alignment.TopStart) {
      // The check reruns whenever this box's window position changes. Each write to
      // hasScrolledPast drives both the AnimatedVisibility in CollapsingToolbar and the status bar
      // collector.
      expandedTitle()
    }
  }
}
