/*
 * Lays out a lesson row from children tagged with LessonLayoutId. The start and end times are
 * right-aligned in a start column. Status, title, location and subtitle stack in a content column,
 * and the icon is vertically centered at the end. Times and icon are measured first at natural
 * size, because the content width is whatever they leave. Height is the tallest column plus
 * spacing12 above and below, and the ripple is measured last so it covers the row.
 */
package app.lesson.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import app.theme2.Spacing
import kotlin.math.max

/**
 * Lesson layout: start and end time on the start side, status, title, location and subtitle
 * in the content column, and the icon vertically centered at the end.
 * Layout id contract: Ripple, Icon, StartTime, EndTime, Status, Title, Location, Subtitle.
 */
@Stable
class LessonMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Every child must carry a LessonLayoutId as its layoutId or the cast throws, and each of the
    // eight ids must be present or getValue throws; with duplicate ids the last child wins.
    val map = measurables.associateBy { it.layoutId as LessonLayoutId }
    val ripple = map.getValue(LessonLayoutId.Ripple)
    val startTime = map.getValue(LessonLayoutId.StartTime)
    val endTime = map.getValue(LessonLayoutId.EndTime)
    val status = map.getValue(LessonLayoutId.Status)
    val title = map.getValue(LessonLayoutId.Title)
    val location = map.getValue(LessonLayoutId.Location)
    val subtitle = map.getValue(LessonLayoutId.Subtitle)
    val icon = map.getValue(LessonLayoutId.Icon)

    val iconPlaceable = icon.measure(Constraints())
    val startTimePlaceable = startTime.measure(Constraints())
    val endTimePlaceable = endTime.measure(Constraints())

    val timeColumnWidth = max(startTimePlaceable.width, max(endTimePlaceable.width, 0))
    val startContentLeft = timeColumnWidth +
      Spacing.spacing12.roundToPx() +
      Spacing.spacing8.roundToPx()
    // Content width leaves spacing8 before the icon and spacing8 after it. For example, with
    // maxWidth 360, times 40, spacing12 at 12, spacing8 at 8 and icon 40, the width is 360 - 60 -
    // 40 - 16 = 244.
    val availableContentWidth = constraints.maxWidth - startContentLeft - iconPlaceable.width - Spacing.spacing8.roundToPx() - Spacing.spacing8.roundToPx()
    // When the fixed columns leave no room, the content is measured unbounded instead of with a
    // negative width.
    val contentConstraints = if (availableContentWidth < 0) {
      Constraints()
    } else {
      Constraints.fixedWidth(availableContentWidth)
    }
    val statusPlaceable = status.measure(contentConstraints)
    val titlePlaceable = title.measure(contentConstraints)
    val locationPlaceable = location.measure(contentConstraints)
    val subtitlePlaceable = subtitle.measure(contentConstraints)
    // Status height is counted here because both times start below the status line, level with the
    // title.
    val timeHeight = startTimePlaceable.height + endTimePlaceable.height + statusPlaceable.height
    val contentHeight = statusPlaceable.height + titlePlaceable.height + locationPlaceable.height + subtitlePlaceable.height
    val height = maxOf(contentHeight, iconPlaceable.height, timeHeight, 0) + Spacing.spacing12.roundToPx() * 2
    val constrainedHeight = constraints.constrainHeight(height)
    val width = constraints.maxWidth

    // Measured only after the final height is known, so it fills the whole row at exactly width by
    // constrainedHeight.
    val ripplePlaceable = ripple.measure(Constraints.fixed(width, constrainedHeight))

    return layout(width, constrainedHeight) {
      ripplePlaceable.placeRelative(IntOffset.Zero)

      startTimePlaceable.placeRelative(
        Spacing.spacing12.roundToPx() + timeColumnWidth - startTimePlaceable.width,
        Spacing.spacing12.roundToPx() + statusPlaceable.height,
      )
      endTimePlaceable.placeRelative(
        Spacing.spacing12.roundToPx() + timeColumnWidth - endTimePlaceable.width,
        Spacing.spacing12.roundToPx() + startTimePlaceable.height + statusPlaceable.height,
      )

      var yOffset = Spacing.spacing12.roundToPx()
      statusPlaceable.placeRelative(startContentLeft, yOffset)
      yOffset += statusPlaceable.height
      titlePlaceable.placeRelative(startContentLeft, yOffset)
      yOffset += titlePlaceable.height
      locationPlaceable.placeRelative(startContentLeft, yOffset)
      yOffset += locationPlaceable.height
      subtitlePlaceable.placeRelative(startContentLeft, yOffset)

      // Centered on the constrained height, which can differ from the measured content height.
      iconPlaceable.placeRelative(
        width - Spacing.spacing8.roundToPx() - iconPlaceable.width,
        (constrainedHeight - iconPlaceable.height) / 2,
      )
    }
  }
}
