/*
 * Renders the booked-lessons area: lessonSections counts lessons across all sections and, past
 * three, trims the rendered list to the first three, adds an expand toggle, and always ends with
 * an add-bookings button. Each section is drawn by sectionBlock as a title over sectionTabs, which
 * stacks lesson cards with a status-coloured indicator and clipped outer corners. The expanded
 * flag lives in lessonSections and is shared with the toggle and with the derived states that
 * choose the rendered sections and the edge fade.
 */
package app.booking

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals
import app.theme2.Spacing
import app.theme2.MotionTokens
import app.ui.modifier.moveTopCornersToBottom
import nl.syrirel.app.R
import app.ui.text.textFor
import app.home.ui.ShowBackgroundSpacer
import booking2.BookedLessonSectionUIModel as BookedLessonSection
import kotlinx.collections.immutable.toPersistentList
import booking2.BookedLessonUIModel as BookedLesson

/**
 * Draws a plus icon centred in a full-width box whose background is painted by a drawer that reads
 * the icon box's reported bounds.
 */
@Composable
fun addBookingsButton(onAddBookings: () -> Unit, modifier: Modifier = Modifier) {
  // Starts as Rect.Zero and is filled by the position callback on the inner box, so the drawer has
  // no real bounds until the first layout pass.
  val buttonRect = remember { mutableStateOf(Rect.Zero) }
  val interactionSource = remember { MutableInteractionSource() }
  // Unbounded ripple of radius 18dp, so the press feedback can spread past the icon's own bounds.
  val indication =
    ripple(
      bounded = false,
      radius = 18.dp,
    )
  val buttonColor = ThemeLocals.dimensLocal.current.neutral200
  // Keyed on buttonColor so the drawer is rebuilt when the theme colour changes; the colour is
  // handed over as its packed value converted to Long.
  Box(
    modifier =
      modifier.drawBehind(
        remember(buttonColor) { PlusButtonIndicatorDrawer(positionState = buttonRect, color = buttonColor.value.toLong()) }
      ),
    contentAlignment = Alignment.Center,
  ) {
    // The click target draws no indication itself; the ripple is drawn on the Image through the
    // shared interactionSource, and minimumInteractiveComponentSize enlarges the touch area to the
    // minimum interactive size.
    Box(
      modifier =
        Modifier
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onAddBookings,
          )
          .minimumInteractiveComponentSize()
          .onGloballyPositioned(remember { { BoundsOrPageNameLambda(buttonRect, 0)(it) } })
    ) {
      Image(
        painter = painterResource(id = R.drawable.icon_add_circle),
        modifier =
          Modifier.indication(
            interactionSource = interactionSource,
            indication = indication,
          ),
        contentDescription = null,
      )
    }
  }
}

/**
 * lessonSections passes expanded.value as disabled, so true means the list is expanded: the
 * chevron rests at 0° and the label uses the expanded description; when collapsed it turns to
 * 180°.
 */
@Composable
fun expandToggle(disabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
  val rotation by
    animateFloatAsState(
      targetValue = if (disabled) 0f else 180f,
      animationSpec = MotionTokens.createTween(),
      label = "Chevron Rotation",
    )
  // The same string serves as the visible text and as the accessibility click label.
  val label =
    stringResource(
      if (disabled) R.string.schedule_load_chunk_expanded_description
      else R.string.schedule_load_chunk_collapsed_description
    )
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    val interactionSource = remember { MutableInteractionSource() }
    // Announced as a switch with the current label; no ripple is drawn because indication is null.
    Row(
      modifier =
        Modifier.clickable(
            onClick = onClick,
            onClickLabel = label,
            role = Role.Switch,
            interactionSource = interactionSource,
            indication = null,
          )
          .padding(horizontal = Spacing.spacing4),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.Top,
    ) {
      // The Crossfade is keyed on the resolved string, so toggling fades between the two labels.
      androidx.compose.animation.Crossfade(
        targetState = label,
        animationSpec = MotionTokens.createTween(),
        label = "Expand Label Transition",
      ) { Text(it) }
      Image(
        painter = painterResource(id = R.drawable.home_carousel_expand_icon),
        modifier = Modifier.graphicsLayer { rotationZ = rotation },
        contentDescription = null,
        colorFilter = ColorFilter.tint(ThemeLocals.dimensLocal.current.iconTint),
      )
    }
  }
}

@Composable
fun lessonSections(
  sections: kotlinx.collections.immutable.ImmutableList<BookedLessonSection>,
  onAddBookings: () -> Unit,
  onLesson: (BookedLesson) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Counts lessons over all sections; e.g. sections of 2 and 3 lessons give 5, which makes the
  // list hideable since 5 > 3.
  val size = remember(sections) { sections.flatMap { it.lessons }.size }
  val hideable = size > 3

  // Keyed on hideable, so the flag resets to collapsed whenever the total crosses the three-lesson
  // threshold in either direction.
  val expanded = remember(hideable) { mutableStateOf(false) }

  val expandableCondition =
    remember(hideable) { derivedStateOf(ExpandCondition(expanded, hideable)) }

  val visibleSections =
    remember(sections, size) {
      // Trace for sections of 2, 3 and 4 lessons: remaining 3 keeps the first section whole (shown
      // 2), remaining 1 cuts the second to 1 lesson (shown 3), remaining 0 stops the loop, giving
      // 2 + 1 lessons.
      if (size > 3) {
        // Keep only the first three lessons, cutting the section that crosses the limit
        val visible = ArrayList<BookedLessonSection>()
        var shown = 0
        for (section in sections) {
          val remaining = 3 - shown
          if (remaining <= 0) break
          // When remaining equals the section size, the section is still rebuilt via take, holding
          // all its lessons.
          val trimmed =
            if (remaining <= section.lessons.size)
              BookedLessonSection(section.title, section.lessons.take(remaining).toPersistentList())
            else section
          shown += trimmed.lessons.size
          visible.add(trimmed)
        }
        visible.toPersistentList()
      } else sections
    }

  val visibleSectionWithSpacers =
    remember(sections, visibleSections, hideable) {
      // Built from hideable, the trimmed and full lists and the expanded state; reading its value
      // below subscribes the inner Column to it.
      derivedStateOf(VisibleSectionsProvider(hideable, visibleSections, sections, expanded))
    }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(18.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    val scrolling =
      Modifier
        .padding(horizontal = Spacing.spacing16)
        .animateContentSize(animationSpec = MotionTokens.createTween())

    // Reading the derived state during composition makes this scope recompose whenever the
    // condition flips, updating the fade flag.
    val fadeEnabled = expandableCondition.value
    val fadeSpec = MotionTokens.createTween<Float>()
    // The fading-edge modifier is applied only on SDK versions above 27; older devices get the
    // padded, size-animated modifier alone.
    val finalScrolling =
      if (Build.VERSION.SDK_INT > 27) {
        scrolling.composed {
          fadingedge.FadingEdgeModifier(fadeEnabled, 0.2f, fadeSpec, arrayOf(fadingedge.SlideSide.Bottom))(this)
        }
      } else scrolling

    Column(
      modifier = finalScrolling,
      verticalArrangement = Arrangement.spacedBy(Spacing.spacing32),
      horizontalAlignment = Alignment.Start,
    ) {
      visibleSectionWithSpacers.value.forEach { sectionSlot ->
        sectionBlock(section = sectionSlot, onLesson = onLesson)
      }
    }

    // Shown only when there are more than three lessons; appears and leaves with a fade combined
    // with vertical expand or shrink.
    AnimatedVisibility(
      visible = hideable,
      enter =
        androidx.compose.animation.fadeIn(MotionTokens.createTween()) +
          androidx.compose.animation.expandVertically(MotionTokens.createTween()),
      exit =
        androidx.compose.animation.fadeOut(MotionTokens.createTween()) +
          androidx.compose.animation.shrinkVertically(MotionTokens.createTween()),
    ) {
      // The click lambda is remembered per state object and flips the shared expanded flag.
      expandToggle(
        onClick =
          remember(expanded) {
            { expanded.value = !expanded.value }
          },
        modifier = Modifier.fillMaxWidth(),
        disabled = expanded.value,
      )
    }

    // Always placed last, below the toggle, whether or not the list is hideable.
    addBookingsButton(onAddBookings, Modifier.fillMaxWidth())
  }
}

/**
 * Stacks one card per lesson in a column clipped to 20dp corners, with a divider spacer between
 * consecutive cards but not after the last.
 */
@Composable
fun sectionTabs(
  lessons: kotlinx.collections.immutable.ImmutableList<BookedLesson>,
  onLesson: (BookedLesson) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.clip(RoundedCornerShape(20.dp)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    val lastIndex = lessons.lastIndex
    lessons.forEachIndexed { index, lesson ->
      Box(contentAlignment = Alignment.TopStart) {
        // Animates the indicator between red for cancelled lessons and green otherwise when the
        // cancelled state changes.
        val left =
          animateColorAsState(
            targetValue =
              if (lesson.isCancelled) ThemeLocals.dimensLocal.current.red700
              else ThemeLocals.dimensLocal.current.green500,
            animationSpec = MotionTokens.createTween(),
            label = "Indicator Color",
          )
        // drawBehind precedes the start padding, so the indicator draws over the whole card width
        // including the 6dp strip, while the clips and background apply only inside that padding;
        // a single lesson is both first and last and gets both clips.
        LessonCard(
          lesson = lesson,
          onClick = onLesson,
          modifier =
            Modifier
              .drawBehind(remember(left) { { IndicatorOffsetLambda(left, 0)(this) } })
              .padding(start = Spacing.spacing6)
              .then(
                if (index == 0)
                  Modifier.clip(
                    RoundedCornerShape(
                      topStart = ThemeLocals.shapesLocal.current.cardShape.topStart,
                      topEnd = CornerSize(0.dp),
                      bottomStart = CornerSize(0.dp),
                      bottomEnd = CornerSize(0.dp),
                    )
                  )
                else Modifier
              )
              .then(
                if (index == lastIndex)
                  Modifier.clip(
                    shape = ThemeLocals.shapesLocal.current.cardShape.moveTopCornersToBottom()
                  )
                else Modifier
              )
              .background(ThemeLocals.dimensLocal.current.cardBackground),
        )

        // The spacer sits at the bottom end of the card's box, inset 16dp from the start,
        // separating it from the next card.
        if (index != lastIndex) {
          ShowBackgroundSpacer(
            modifier =
              Modifier.fillMaxWidth().padding(start = Spacing.spacing16).align(Alignment.BottomEnd),
          )
        }
      }
    }
  }
}

/**
 * Lays out a section's title over its lesson cards, spaced 8 apart.
 */
@Composable
fun sectionBlock(
  section: BookedLessonSection,
  onLesson: (BookedLesson) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = section.title.textFor(),
      color = ThemeLocals.dimensLocal.current.titleText,
      style = ThemeLocals.typographyLocal.current.sectionTitle,
    )
    sectionTabs(section.lessons, onLesson)
  }
}
