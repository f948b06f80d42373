/*
 * Builds dropdown selection components in Compose: a generic menu, a text variant that shows the
 * selected option's label or a placeholder, and the anchor, chevron row and option list they are
 * built from. One SelectionState, remembered in AppDropdownMenu, is shared by the anchor and the
 * list. Its expanded flag opens and closes the menu and drives the chevron rotation and the
 * accessibility actions. Its contentHeight holds the anchor's measured pixel width, which the list
 * reuses as its own width. Picking an option closes the menu before onSelect runs, and a null
 * onSelect makes the whole component view-only.
 */
package app.dropdown

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.divider.AppDivider
import app.selection.selectedOrNull
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.ChildAge
import app.ui.modifier.drawBackground
import app.ui.modifier.fadeSizeTransform
import app.unit.pxToDp
import kotlinx.collections.immutable.ImmutableList

/**
 * Dropdown menu for selecting a single option from a list
 *
 * @param options List of options to display.
 * @param optionContent Every option's label content
 * @param onSelect Callback triggered when an option is selected with corresponding option's value.
 * If null, this component will be in a view-only state.
 * @param content Content shown in the dropdown's anchor
 */
@Composable
fun <T> AppDropdownMenu(
    options: ImmutableList<ChildAge.OptionItem<T>>,
    optionContent: @Composable (option: ChildAge.OptionItem<T>) -> Unit,
    onSelect: ((option: ChildAge.OptionItem<T>) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered once per call site, so the expanded flag and measured width survive recomposition
    // and are shared by both the anchor and the option list.
    val state = remember { SelectionState() }

    // The anchor and the list both get the same state instance, so toggling the anchor and picking
    // an option act on one expanded flag.
    AppDropdown(
        expanded = state.expanded.value,
        onClick = state::handleClick,
        content = {
            DropdownAnchor(
                enabled = enabled,
                state = state,
                selectEnabled = onSelect != null,
                content = content,
            )
        },
        modifier = modifier,
        offset = DpOffset(Spacing.menuOffsetX, Spacing.spacing8),
        menuContent = {
            DropdownList(
                options = options,
                state = state,
                onSelect = onSelect,
                optionContent = optionContent,
            )
        },
    )
}

/**
 * Dropdown menu whose options and selected item are shown as text
 *
 * @param options List of options to show as selectable
 * @param optionText Label of every option in the menu
 * @param selectedText Label of the selected option shown in the anchor
 * @param placeholder Text shown in the anchor while no option is selected
 * @param onSelect Callback handler for option click. When null, this implements view-only mode.
 */
@Composable
fun <T> TextDropdownMenu(
    options: ImmutableList<ChildAge.OptionItem<T>>,
    optionText: @Composable (T) -> String,
    selectedText: @Composable (T) -> String,
    placeholder: String,
    onSelect: ((option: ChildAge.OptionItem<T>) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Each option label and the anchor text go through DropdownLabel and DropdownValueText, so
    // this variant only maps option data to strings.
    AppDropdownMenu(
        options = options,
        optionContent = { option ->
            DropdownLabel(text = optionText(option.data))
        },
        onSelect = onSelect,
        modifier = modifier,
        enabled = enabled,
    ) {
        // Cached against the options instance, so the selection shown in the anchor is recomputed
        // only when a different list is passed in. A null result means no selection and shows the
        // placeholder.
        val selected = remember(options) { options.selectedOrNull() }
        // Crossfades whenever the selected item changes, including the switch between the
        // placeholder and a real value.
        Crossfade(
            targetState = selected,
            animationSpec = MotionTokens.createTween(),
            label = "Selected Item Crossfade",
        ) { item ->
            DropdownValueText(
                enabled = enabled,
                text = item?.let { selectedText(it.data) } ?: placeholder,
                hasValue = item != null,
            )
        }
    }
}

/**
 * Clickable anchor of the dropdown holding its content and the chevron
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownAnchor(
    enabled: Boolean,
    state: SelectionState,
    selectEnabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // When disabled, the field color at 50% alpha is blended over the surface to give an opaque
    // muted fill. For example, a channel of 1.0 over a surface channel of 0.0 gives 0.5.
    val targetColor = if (enabled) {
        ThemeLocals.colorsLocal.current.fieldBackground
    } else {
        ThemeLocals.colorsLocal.current.fieldBackground.copy(alpha = 0.5f)
            .compositeOver(ThemeLocals.colorsLocal.current.surface)
    }
    // Kept as State rather than delegated, so drawBackground reads the value inside its draw
    // lambda and each animation frame redraws without recomposing.
    val backgroundColor = animateColorAsState(
        targetValue = targetColor,
        animationSpec = MotionTokens.createTween(MotionTokens.colorDuration),
        label = "Background Color",
    )
    // Shared by clickable and the ripple Spacer below, so presses on the Box show up as the
    // Spacer's ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping is allowed only when the field is enabled and an onSelect exists. Each tap flips the
    // shared expanded flag.
    Box(
        modifier = modifier
            .fillMaxWidth()
            // The menu takes the anchor's width
            .onSizeChanged { state.contentHeight.intValue = it.width }
            .clip(ThemeLocals.shapesLocal.current.field)
            .drawBackground { backgroundColor.value }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && selectEnabled,
                role = Role.DropdownList,
                onClick = { state.expanded.value = !state.expanded.value },
            )
            .semantics {
                // Exposes exactly one accessibility state: disabled when not interactive,
                // otherwise a collapse or expand action that matches the current expanded flag.
                if (!enabled || !selectEnabled) {
                    disabled()
                } else if (state.expanded.value) {
                    // The action lambdas set the flag directly and return true to report the
                    // action as handled.
                    collapse {
                        state.expanded.value = false
                        true
                    }
                } else {
                    expand {
                        state.expanded.value = true
                        true
                    }
                }
            },
    ) {
        // The theme's standard ripple configuration is provided only around this Spacer, so it
        // applies to the anchor's ripple alone.
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.ripplesLocal.current.standard,
        ) {
            // Because clickable has indication set to null, the ripple is drawn by this Spacer
            // sized to the Box. It is placed first, so it sits beneath the chevron row.
            Spacer(Modifier.matchParentSize().indication(interactionSource, ripple()))
        }
        // The row is laid out over the ripple and holds the caller's anchor content.
        DropdownChevron(
            enabled = enabled,
            selectEnabled = selectEnabled,
            state = state,
            content = content,
        )
    }
}

/**
 * Text of the selected item, colored by whether the dropdown is enabled and has a value
 */
@Composable
fun DropdownValueText(
    enabled: Boolean,
    text: String,
    hasValue: Boolean,
    modifier: Modifier = Modifier,
) {
    // Picks one of four colors from enabled and hasValue: primary text, disabled text, neutral
    // placeholder, or disabled placeholder when both are false.
    val targetColor = if (enabled && hasValue) {
        ThemeLocals.colorsLocal.current.textPrimary
    } else if (!enabled && hasValue) {
        ThemeLocals.colorsLocal.current.textDisabled
    } else if (enabled && !hasValue) {
        ThemeLocals.colorsLocal.current.neutral700
    } else {
        ThemeLocals.colorsLocal.current.textPlaceholderDisabled
    }
    // Animates between those colors, so enabling, disabling, or gaining a value fades rather than
    // jumps.
    val textColor by animateColorAsState(
        targetValue = targetColor,
        animationSpec = MotionTokens.createTween(),
        label = "Menu Content Text Color",
    )
    // Fills the width so that long and short values line up the same way inside the anchor.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = textColor,
        style = ThemeLocals.typographyLocal.current.bodyText,
    )
}

/**
 * Chevron container for the dropdown
 */
@Composable
fun DropdownChevron(
    enabled: Boolean,
    selectEnabled: Boolean,
    state: SelectionState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Turns to 180 degrees while the shared expanded flag is true and back to 0 when it is false,
    // which flips the trailing element as the menu opens and closes.
    val rotation by animateFloatAsState(
        targetValue = if (state.expanded.value) 180f else 0f,
        animationSpec = MotionTokens.createTween(),
        label = "Chevron Rotation",
    )
    // The padding, the 24dp minimum height and the 8dp spacing match the option rows in
    // DropdownList, so the anchor and the options line up.
    Row(
        modifier = modifier
            .padding(vertical = Spacing.spacing12)
            .padding(start = Spacing.startInset, end = Spacing.spacing8)
            .heightIn(min = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the content all width left after the trailing element.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        // The trailing element fades out when the anchor cannot open the menu, either because it
        // is disabled or because no onSelect is given.
        AnimatedVisibility(
            visible = enabled && selectEnabled,
            enter = fadeIn(MotionTokens.createTween()),
            exit = fadeOut(MotionTokens.createTween()),
        ) {
            Text(
                text = "",
                modifier = Modifier.rotate(rotation),
            )
        }
    }
}

/**
 * Text label of a single option in the dropdown menu
 */
@Composable
fun DropdownLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The same neutral color and label style are used for every option, whether it is selected or
    // not.
    Text(
        text = text,
        color = ThemeLocals.colorsLocal.current.neutral700,
        style = ThemeLocals.typographyLocal.current.labelText,
        modifier = modifier
            .fillMaxWidth(),
    )
}

/**
 * Renders the (visible) options available in a dropdown when expanded
 */
@Composable
fun <T> DropdownList(
    options: ImmutableList<ChildAge.OptionItem<T>>,
    state: SelectionState,
    onSelect: ((option: ChildAge.OptionItem<T>) -> Unit)?,
    modifier: Modifier = Modifier,
    optionContent: @Composable (option: ChildAge.OptionItem<T>) -> Unit,
) {
    // Width comes from the anchor's measured pixel width stored in contentHeight and converted to
    // dp, so the menu matches the anchor.
    LazyColumn(
        modifier = modifier
            .width(pxToDp(state.contentHeight.intValue)),
    ) {
        // The index is needed only to leave out the divider after the last option.
        itemsIndexed(items = options) { index, option ->
            val interactionSource = remember { MutableInteractionSource() }

            // Each row is a radio-style toggle. Its new value is ignored: any tap closes the menu
            // and then hands the tapped option to onSelect. With no onSelect the row is disabled.
            Box(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .toggleable(
                        value = option.isSelected(),
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = onSelect != null,
                        role = Role.RadioButton,
                        onValueChange = {
                            state.expanded.value = false
                            onSelect?.invoke(option)
                        },
                    ),
            ) {
                // The ripple is drawn by a Spacer that shares the row's interaction source, as in
                // the anchor, because toggleable has no indication of its own. It uses the ripple
                // configuration already in scope.
                Spacer(Modifier.matchParentSize().indication(interactionSource, ripple()))
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Spacing.spacing12)
                            .padding(start = Spacing.startInset, end = Spacing.spacing8),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            optionContent(option)
                        }
                        // Shows the check only for the selected option and fades and resizes when
                        // the selection changes. An unselected row renders nothing here, so its
                        // width collapses.
                        AnimatedContent(
                            targetState = option.isSelected(),
                            transitionSpec = { fadeSizeTransform() },
                            label = "Selected Icon Crossfade",
                        ) { selected ->
                            if (selected) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                    // Dividers go only between rows. With three options, indices 0 and 1 get one
                    // and index 2 does not.
                    if (index != options.lastIndex) {
                        AppDivider(
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
