/*
 * Builds the schedule screen's header as one Column: a title row, an optional clubs button, the
 * day picker, a conditional header action, the search field, a horizontally scrolling row of
 * filter chips and an "available only" switch, with the caller's content taking the height that is
 * left. The header keeps no state of its own beyond the filter row's scroll position. The search
 * text lives in the SearchQueryState from rememberSearchState, which is saved by its query string.
 * Every tap goes up through a callback, so the header only changes when the parent changes days,
 * filters or onlyAvailable.
 */
package app.ui.schedule

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.schedule.model.ScheduleDayUIModel
import app.schedule.model.ScheduleFilterUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import kotlinx.collections.immutable.ImmutableList
import nl.syrirel.app.R

/** The search field's state, kept across configuration changes by its query. */
@Composable
fun rememberSearchState(): SearchQueryState =
    rememberSaveable(saver = Saver({ it.query.value }, ::SearchQueryState)) { SearchQueryState("") }

/**
 * The top of the class schedule: the title row (back, clubs, profile), the day strip with the header
 * action under it, the search field, the category filters and "available only"; [content] fills the rest.
 */
@Composable
fun ScheduleHeader(
    onClose: () -> Unit,
    onClubs: () -> Unit,
    onDay: (ScheduleDayUIModel) -> Unit,
    onFreeOnly: () -> Unit,
    onHeaderAction: () -> Unit,
    onProfile: (() -> Unit)?,
    onFilter: (ScheduleFilterUIModel) -> Unit,
    searchState: SearchQueryState,
    titleResId: Int?,
    days: ImmutableList<ScheduleDayUIModel>,
    onlyAvailable: Boolean,
    filters: ImmutableList<ScheduleFilterUIModel>,
    root: Boolean,
    showBack: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The typography is read once here and used by the title text.
    val typography = ThemeLocals.typographyLocal.current
    // The caller's modifier applies only to this Column, while the inner rows start from a fresh
    // Modifier, so it sizes the header and the content together.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Opened from elsewhere the schedule closes back to its caller.
            if (!root || showBack) {
                // The back button shows unless both root is true and showBack is false; for
                // example, root=true with showBack=true still shows it.
                TextButton(onClick = onClose) { Text(stringResource(R.string.label_muscle_group_picker_body_back)) }
            }
            // weight(1f) makes the title take all the width the buttons leave, which pushes the
            // profile button to the end of the row.
            Text(
                text = stringResource(R.string.bottom_nav_schedule),
                style = typography.headline5,
                modifier = Modifier.weight(1f).padding(horizontal = Spacing.small),
            )
            // A null onProfile hides the profile button entirely.
            if (onProfile != null) {
                TextButton(onClick = onProfile) { Text(stringResource(R.string.schedule_profile)) }
            }
        }
        // With no titleResId there is no clubs button; when it is present, the button shows that
        // resource's text.
        if (titleResId != null) {
            TextButton(onClick = onClubs, modifier = Modifier.padding(horizontal = Spacing.small)) {
                Text(stringResource(titleResId))
            }
        }
        // Which day is selected comes from each day model's isSelected flag, not from state kept
        // here.
        DayPicker(onDay = onDay, days = days)
        // The header action offers the memberships while the chosen day is outside the contract.
        if (days.firstOrNull { it.isSelected }?.isInContract == false) {
            // This shows only when a selected day exists and its isInContract is exactly false. An
            // empty list or no selected day gives null, and null == false is false, so the button
            // stays hidden.
            TextButton(onClick = onHeaderAction, modifier = Modifier.padding(horizontal = Spacing.small)) { Text(stringResource(R.string.rtl_44)) }
        }
        // The field shows searchState.query and writes each edit straight back into it; no other
        // state holds the text.
        OutlinedTextField(
            value = searchState.query.value,
            onValueChange = { searchState.query.value = it },
            placeholder = { Text(stringResource(R.string.schedule_search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium, vertical = Spacing.small),
        )
        // horizontalScroll comes before padding, so the padding scrolls with the chips, and
        // rememberScrollState keeps the offset across recompositions.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = Spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            // Each chip's checked look comes from filter.isSelected, and a tap only reports the
            // filter; an empty list leaves an empty row.
            filters.forEach { filter ->
                FilterChip(
                    selected = filter.isSelected,
                    onClick = { onFilter(filter) },
                    label = { Text(filter.shortLabel) },
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.schedule_available_only), modifier = Modifier.weight(1f))
            // The new checked value is ignored and only onFreeOnly runs, so the switch stays where
            // it is until the parent flips onlyAvailable.
            Switch(checked = onlyAvailable, onCheckedChange = { onFreeOnly() })
        }
        // weight(1f) gives the content whatever height is left after the header rows above.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
