package app.backdrop

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.statusbar.StatusBarRegistry
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.keepTopCorners
import app.ui.modifier.statusBarPaddingModifier
import nl.syrirel.app.R
import chart.label.ThemeMode
import kotlinx.coroutines.flow.collectLatest

/**
 * A component that displays a full-screen backdrop with a header and a content area.
 */
@Composable
fun Backdrop(
  title: String,
  modifier: Modifier = Modifier,
  subtitle: String? = null,
  backgroundColor: Color = ThemeLocals.dimensLocal.current.backdropBackground,
  contentColor: Color = ThemeLocals.dimensLocal.current.backdropContent,
  content: @Composable BoxScope.() -> Unit,
) {
  BackdropLayout(
    background = { BackdropTitle(title, subtitle) },
    modifier = modifier,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    content = content,
  )
}

/**
 * The main layout for a backdrop component.
 *
 * @param background The content to be displayed in the background area.
 * @param modifier The modifier to be applied to the layout.
 * @param backgroundColor The color of the background.
 * @param contentColor The color of the content area.
 * @param content The main content of the backdrop.
 */
@Composable
fun BackdropLayout(
  background: @Composable BoxScope.() -> Unit,
  modifier: Modifier = Modifier,
  backgroundColor: Color = ThemeLocals.dimensLocal.current.backdropBackground,
  contentColor: Color = ThemeLocals.dimensLocal.current.backdropContent,
  content: @Composable BoxScope.() -> Unit,
) {
  // This height is used as the content's top padding and is also added to the content's measured
  // height, so both stay equal only while this value and Spacing.spacing24 in the measure policy
  // match.
  val collapsedHeight = Spacing.spacing24
  val collapsedHeightPx = with(LocalDensity.current) { collapsedHeight.toPx() }
  // Saved through expansionSaver so the expanded or collapsed state survives recreation; a fresh
  // screen starts Expanded.
  val scrollState =
    rememberSaveable(
      saver = expansionSaver,
      init = { CollapseState() },
    )
  // Rebuilt when the pixel height changes, such as after a density change, so the scroll
  // connection never keeps a stale collapsed height.
  val coordinatorState = remember(collapsedHeightPx, scrollState) {
    CollapsingHeaderScrollState(scrollState, collapsedHeightPx)
  }

  HandleStatusBarColor(coordinatorState)
  // The measure policy reads measurables[0] as the header and measurables[1] as the content, so
  // these two children must stay in this order.
  Layout(
    content = {
      Box(
        modifier =
          Modifier
            .statusBarPaddingModifier()
            .requiredHeightIn(min = 66.dp),
        contentAlignment = Alignment.BottomCenter,
      ) {
        // Aligned to the bottom of a box that has at least 66 dp below the status bar inset.
        background()
      }
      Box(
        modifier =
          Modifier
            .clip(ThemeLocals.shapesLocal.current.backdropShape.keepTopCorners())
            .background(contentColor)
            .padding(top = collapsedHeight),
        contentAlignment = Alignment.TopStart,
      ) {
        content()
      }
    },
    modifier = modifier
      .background(backgroundColor)
      .fillMaxSize()
      .nestedScroll(coordinatorState),
    measurePolicy = { measurables, constraints ->
      val header = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
      val width = constraints.maxWidth.coerceAtLeast(constraints.minWidth)
      val height = constraints.maxHeight.coerceAtLeast(constraints.minHeight)
      // The content is taller than the screen by the collapsed header height so it can slide up.
      val contentPlaceable =
        measurables[1].measure(
          Constraints.fixed(
            width = width,
            height = height + Spacing.spacing24.roundToPx(),
          ),
        )
      layout(constraints.maxWidth, constraints.maxHeight) {
        HeaderLayoutBlock(coordinatorState, header, contentPlaceable, collapsedHeightPx, scrollState)(this)
      }
    },
  )
}

/**
 * Displays the title and subtitle of the backdrop.
 *
 * @param title The main title.
 * @param subtitle The optional subtitle.
 * @param modifier The modifier to be applied to the layout.
 */
@Composable
fun BackdropTitle(title: String, subtitle: String?, modifier: Modifier = Modifier) {
  // IntrinsicSize.Min gives the Column a bounded height, so its fillMaxHeight matches the row's
  // tallest child and the centred text lines up with the icon.
  Row(
    modifier = modifier
      .padding(top = Spacing.spacing4, bottom = Spacing.spacing16)
      .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Image(
      modifier = Modifier
        .padding(start = Spacing.spacing16)
        .size(BackdropDimens.iconSize),
      painter = painterResource(R.drawable.ic_default_profile),
      contentDescription = null,
    )
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .padding(end = Spacing.spacing16),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      // The lambda uses its own argument rather than title, so the outgoing text keeps showing the
      // old title while it fades out.
      Crossfade(
        targetState = title,
        animationSpec = MotionTokens.createTween(),
        label = "Title Crossfade",
        content = {
          // Without a subtitle the title gets a small bottom padding.
          SubtitleText(
            it,
            Modifier.then(if (subtitle == null) Modifier.padding(bottom = 1.dp) else Modifier),
          )
        },
      )
      // A null subtitle is also a crossfade state, so showing or hiding the subtitle fades as
      // well.
      Crossfade(
        targetState = subtitle,
        animationSpec = MotionTokens.createTween(),
        label = "Subtitle Crossfade",
        content = PreviewComposables.TextLambda,
      )
    }
  }
}

/**
 * A composable that observes the collapsing header offset and switches the status bar style.
 *
 * @param state The state of the collapsing header.
 */
@Composable
fun HandleStatusBarColor(state: CollapsingHeaderScrollState) {
  // Top inset in pixels, so it can be compared directly with the header offset.
  val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
  // Restarts collection when the state object or the inset height changes, so the threshold below
  // never goes stale.
  LaunchedEffect(state, statusBarHeight) {
    // Emits each time the offset read inside the snapshot changes. Values equal to the previous
    // one are not re-emitted.
    snapshotFlow { state.visibleHeight.value }
      .collectLatest {
        // The comparison includes equality. For example, with a 72 px inset, an offset of 40 or 72
        // gives Dark and 100 gives Light.
        val mode =
          if (it <= statusBarHeight) ThemeMode.Dark else ThemeMode.Light
        StatusBarRegistry.setStyle(mode)
      }
  }
}

/**
 * A set of spacers.
 */
@Composable
fun ScrollingSpacers() {
  val scrollState = rememberScrollState()
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .verticalScroll(scrollState),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Twenty pairs of 50 dp spacers make 2000 dp of content, tall enough to scroll on typical
    // screens.
    repeat(20) {
      Spacer(
        modifier =
          Modifier
            .size(25.dp, 50.dp)
            .background(ThemeLocals.dimensLocal.current.accentPrimary),
      )
      Spacer(
        modifier =
          Modifier
            .size(25.dp, 50.dp)
            .background(ThemeLocals.dimensLocal.current.accentSecondary),
      )
    }
  }
}

/**
 * Text in the theme's secondary text colour and body style.
 */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
  Text(
    text = text,
    modifier =
      modifier,
    color = ThemeLocals.dimensLocal.current.textSecondary,
    style = ThemeLocals.typographyLocal.current.bodyStyle,
  )
}

/**
 * Text in the theme's primary text colour and headline style.
 */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier) {
  Text(
    text = text,
    modifier =
      modifier,
    color = ThemeLocals.dimensLocal.current.textPrimary,
    style = ThemeLocals.typographyLocal.current.headlineStyle,
  )
}
