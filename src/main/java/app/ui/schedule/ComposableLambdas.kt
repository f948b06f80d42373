/*
 * Builds sample schedule screens in Compose from small reusable lambdas that are created once when
 * the object is first accessed and render only when invoked. The two screen lambdas keep their own
 * remembered state, an expanded flag and a schedule value from LessonFixtures. They pass setters
 * for that state into ScheduleHeader as callbacks, so each callback writes state that the next
 * recomposition reads back through `.value`. Their trailing content is one of two BoxScope lambdas
 * defined in the same object: a striped scrolling column or ScheduleSkeleton. The remaining
 * lambdas draw an icon, an optional image and a label from theme colors and typography.
 */
package app.ui.schedule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.cache.ImageLoadRequest
import app.image.ImageHelper
import app.lesson.LessonFixtures
import kotlinx.collections.immutable.persistentListOf
import app.schedule.model.ScheduleFilterUIModel
import app.theme2.ThemeLocals
import app.util.UnitConversions
import java.util.UUID

object ComposableLambdas {
        /**
         * The tint comes from the current theme, and the null contentDescription leaves the icon
         * unlabelled for accessibility services.
         */
        val iconLambda: @Composable () -> Unit = {
            Icon(
                // drawable resource id
                painter = painterResource(2131231169),
                contentDescription = null,
                tint = ThemeLocals.colorsLocal.current.iconTint
            )
        }

        /**
         * The AnimatedContentScope receiver means this lambda can only be invoked where such a
         * scope is in hand, such as AnimatedContent's content block.
         */
        val imageLambda: @Composable AnimatedContentScope.(
            imageRes: String?
        ) -> Unit = { imageRes ->
            if (imageRes != null) {
                // The requested decode size is converted from dp to pixels and truncated by toInt.
                // The displayed size is capped separately by sizeIn at largePadding in both
                // directions, and ColorFilter.tint repaints the image in the theme's content
                // color.
                ImageHelper.load(
                    model = ImageLoadRequest.Builder(LocalContext.current)
                        .data(imageRes.toUri())
                        .size(
                            UnitConversions.dpToPx(AnimationConstants.animationDuration).toInt()
                        ).build(),
                    contentDescription = null,
                    modifier = Modifier.sizeIn(
                        maxWidth = AnimationConstants.largePadding,
                        maxHeight = AnimationConstants.largePadding
                    ),
                    colorFilter = ColorFilter.tint(ThemeLocals.colorsLocal.current.contentColor)
                )
            } else {
                // With no image, a spacer as tall as the image's maximum height keeps vertical
                // room reserved.
                Spacer(modifier = Modifier.height(AnimationConstants.largePadding))
            }
        }

        /**
         * Overflowing text ends in an ellipsis instead of being cut, and the 1.dp bottom padding
         * sits below the label.
         */
        val textLambda: @Composable AnimatedContentScope.(
            label: String,
        ) -> Unit = { label ->
            Text(
                label,
                modifier = Modifier.padding(bottom = 1.dp),
                color = ThemeLocals.colorsLocal.current.contentColor,
                overflow = TextOverflow.Ellipsis,
                style = ThemeLocals.typographyLocal.current.labelStyle
            )
        }

        /**
         * matchParentSize sizes the column to the enclosing Box after the Box's other children are
         * measured, so these stripes never enlarge the Box. The column can scroll inside it.
         */
        val scheduleHeaderLambda: @Composable BoxScope.(

        ) -> Unit = {
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Each pass adds two 50.dp rows in alternating colors: 10 passes × 2 rows = 20
                // rows = 1000.dp, and the final row brings the total to 1050.dp.
                repeat(10) {
                    val height = 50.dp
                    Spacer(
                        modifier = Modifier
                            .height(height)
                            .fillMaxWidth()
                            .background(
                                ThemeLocals.colorsLocal.current.rowBackground
                            )
                    )
                    Spacer(
                        modifier = Modifier
                            .height(height)
                            .fillMaxWidth()
                            .background(
                                ThemeLocals.colorsLocal.current.rowBackgroundAlt
                            )
                    )
                }
                // The last row uses its own color, so the end of the list is distinguishable from
                // the alternating stripes.
                Spacer(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .background(
                            ThemeLocals.colorsLocal.current.lastRowBackground
                        )
                )
            }
        }

        /**
         * Wrapping each state in remember keeps it across recompositions, so toggles and
         * selections survive until this lambda leaves composition.
         */
        val categoryScreenLambda: @Composable () -> Unit = {
            val selectedScheduleType = remember { mutableStateOf(LessonFixtures.createSampleSchedule()) }
            val selectedScheduleRegex = remember { mutableStateOf("") }
            val isExpanded = remember { mutableStateOf(false) }
            val selectedCategory = remember {
                // Because it is inside remember, the random UUID is generated once per entry into
                // composition rather than on every recomposition.
                ScheduleFilterUIModel(
                    id = UUID.randomUUID().toString(),
                    label = "Category",
                    shortLabel = "Category",
                    iconUrl = null,
                    biggerIconUrl = null,
                    isSelected = true
                )
            }
            Column(
                modifier = Modifier
                    .background(ThemeLocals.colorsLocal.current.screenBackground)
                    .fillMaxSize()
            ) {
                // Arguments are positional. The third callback stores the new schedule value and
                // the fourth flips isExpanded, and both are read back below through `.value`. The
                // other callbacks do nothing.
                ScheduleHeader(
                    {},
                    {},
                    { selectedScheduleType.value = it },
                    { isExpanded.value = !isExpanded.value },
                    {},
                    {},
                    {},
                    rememberSearchState(),
                    5,
                    selectedScheduleType.value,
                    isExpanded.value,
                    persistentListOf(selectedCategory),
                    true,
                    true,
                ) {
                    // Calling a BoxScope lambda here means the header's trailing content block
                    // runs with a BoxScope receiver.
                    scheduleHeaderLambda()
                }
            }
        }

        /**
         * Like scheduleHeaderLambda, the skeleton fills the parent Box without changing its size
         * and scrolls vertically.
         */
        val scheduleHeaderScrollLambda: @Composable BoxScope.() -> Unit = {
            ScheduleSkeleton(
                modifier = Modifier
                    .matchParentSize()
                    .verticalScroll(rememberScrollState())
            )
        }

        /**
         * Matches categoryScreenLambda except that the first boolean argument is false and the
         * content is the skeleton instead of the stripes.
         */
        val categoryScreenAltLambda: @Composable () -> Unit = {
            val selectedScheduleType = remember { mutableStateOf(LessonFixtures.createSampleSchedule()) }
            val selectedScheduleRegex = remember { mutableStateOf("") }
            val isExpanded = remember { mutableStateOf(false) }
            val selectedCategory = remember {
                ScheduleFilterUIModel(
                    id = UUID.randomUUID().toString(),
                    label = "Category",
                    shortLabel = "Category",
                    iconUrl = null,
                    biggerIconUrl = null,
                    isSelected = true
                )
            }
            Column(
                modifier = Modifier
                    .background(ThemeLocals.colorsLocal.current.screenBackground)
                    .fillMaxSize()
            ) {
                // Only the first boolean, false here and true in categoryScreenLambda, and the
                // trailing content differ from the call in categoryScreenLambda.
                ScheduleHeader(
                    {},
                    {},
                    { selectedScheduleType.value = it },
                    { isExpanded.value = !isExpanded.value },
                    {},
                    {},
                    {},
                    rememberSearchState(),
                    5,
                    selectedScheduleType.value,
                    isExpanded.value,
                    persistentListOf(selectedCategory),
                    false,
                    true,
                ) {
                    scheduleHeaderScrollLambda()
                }
            }
        }
    }
