/*
 * Renders a child-age picker with Compose: a dropdown sets how many children there are, and for
 * each child a grid of age toggles is shown. renderOptions reads the selected count from the
 * number-of-children options. It passes that count and the per-child age lists to
 * renderChildSection, which animates between counts and draws one renderGroupList per child. Each
 * group splits its ages into rows of two, and renderItemRow draws each row as toggle buttons.
 * Selection state stays in the passed model; the composables only report clicks through
 * onNumChildren and onChildAge.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.dropdown.AppDropdownMenu
import app.model.ChildAge
import app.theme2.Spacing
import app.theme2.dimensions
import app.theme2.typographyLocal
import app.ui.button.ToggleButton
import app.ui.model2.ChildOptionsUIModel
import app.util.firstSelection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out the age options of one child in rows of two.
 */
@Composable
public fun renderGroupList(
    total: Int,
    options: ImmutableList<ChildAge.OptionItem<Int>>,
    enabled: Boolean,
    onSelected: (Int, ChildAge.OptionItem<Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    // the rows are only rebuilt when the options change
    val chunkedList = remember(options) {
        // chunked(2) leaves a single item in the last row when the count is odd, so 5 ages give
        // rows of 2, 2 and 1. Each chunk and the outer list are converted to ImmutableList.
        options
            .chunked(2)
            .let { chunks ->
                chunks.map { chunk: List<ChildAge.OptionItem<Int>> ->
                    chunk.toImmutableList()
                }.toImmutableList()
            }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        modifier = modifier
    ) {
        // The first argument is whatever renderChildSection passed as total, which is the child's
        // index in the age lists, not a count. It is forwarded unchanged to every row so that each
        // click can name its child.
        chunkedList.forEach { rowAges: ImmutableList<ChildAge.OptionItem<Int>> ->
            renderItemRow(total, rowAges, enabled, onSelected)
        }
    }
}

/**
 * Shows a header, the dropdown for the number of children and, below it,
 * the age options of each selected child.
 */
@Composable
public fun renderOptions(
    options: ChildOptionsUIModel,
    enabled: Boolean,
    onNumChildren: (ChildAge.OptionItem<Int>) -> Unit,
    onChildAge: (Int, ChildAge.OptionItem<Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    // number of children selected in the dropdown, 0 when nothing is selected
    val currentTotal: Int = remember(options.numChildren) {
        // Only the first selected entry is used, and its data is taken as the number of children;
        // this is recomputed only when a new numChildren list arrives.
        options.numChildren.firstSelection()?.data ?: 0
    }

    Column(
        modifier = modifier.padding(horizontal = Spacing.spacing16)
    ) {
        Text(
            text = stringResource(R.string.how_many_children_room),
            modifier = Modifier.fillMaxWidth(),
            color = dimensions.current.color,
            style = typographyLocal.current.textStyle
        )

        // allows user to select how many children they want to display
        AppDropdownMenu(
            options.numChildren,
            { count: Int -> pluralStringResource(R.plurals.child_count, count, count) },
            { count: Int -> pluralStringResource(R.plurals.child_count, count, count) },
            null,
            onNumChildren,
            Modifier
                .padding(top = Spacing.spacing8),
            enabled,
        )

        // The selected count decides how many of the per-child age lists are drawn below the
        // dropdown.
        renderChildSection(
            currentTotal,
            enabled,
            options.ageOptions,
            onChildAge
        )
    }
}

/**
 * Animates the age options of the children whenever the number of children changes.
 */
@Composable
public fun renderChildSection(
    totalChildren: Int,
    enabled: Boolean,
    childAges: ImmutableList<ImmutableList<ChildAge.OptionItem<Int>>>,
    onChildAge: (Int, ChildAge.OptionItem<Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keying on the count means a new count swaps the content with a simultaneous fade in and fade
    // out, while SizeTransform with clip set to false lets the height change without cutting off
    // the content.
    AnimatedContent(
        targetState = totalChildren,
        content = { count ->
            Column {
                // take caps the count at the list size, so a count of 3 with only 2 age lists
                // shows 2, and a count of 0 shows nothing. The zero-based index becomes that
                // group's total.
                childAges.take(count).forEachIndexed { index, ages ->
                    renderGroupList(index, ages, enabled, onChildAge)
                }
            }
        },
        transitionSpec = { fadeIn() togetherWith fadeOut() using SizeTransform(clip = false) },
        label = "Child Section",
        modifier = modifier
    )
}

/**
 * One row of age toggles; when enabled, a click reports the child index and the chosen age.
 */
@Composable
public fun renderItemRow(
    total: Int,
    rowAges: ImmutableList<ChildAge.OptionItem<Int>>,
    enabled: Boolean,
    onSelected: (Int, ChildAge.OptionItem<Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) shares the row width equally between the buttons, so a lone item in an odd
        // last row spans the full width.
        rowAges.forEach { item: ChildAge.OptionItem<Int> ->
            ToggleButton(
                text = pluralStringResource(
                    R.plurals.number_child_of,
                    item.data,
                    item.data
                ),
                isSelected = item.isSelected(),
                onClick = if (enabled) {
                    {
                        // This lambda is built only when enabled is true; otherwise onClick gets
                        // null.
                        onSelected(total, item)
                    }
                } else null,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
