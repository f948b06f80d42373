/*
 * Groups three callbacks. One logs a view of the performance screen. One toggles an option by
 * storing a new option list in the state. One writes a profile option's fields into the statement
 * it is given, by column index.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.club.model.ProfileOption
import app.options.OptionList
import app.picker.OptionPicker
import app.selection.toggle
import app.tracking.AnalyticsTracker

class PerformanceScreenTracker(
    val analytics: AnalyticsTracker
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        analytics.trackScreen(AnalyticsScreen.Performance, emptyMap())
    }
}

class OptionToggleAction(
    val options: MutableState<OptionList>
) : (OptionPicker.Option) -> Unit {
    override fun invoke(option: OptionPicker.Option) {
        // The whole list is replaced rather than changed in place, so Compose sees a new value and
        // recomposes whatever reads it.
        options.value = toggle(options.value, option)
    }
}

// Binds the profile_option columns in table order
class ProfileOptionBinder(val profileOption: ProfileOption) : (p.e_2) -> Unit {
    override fun invoke(statement: p.e_2) {
        // Indexes 0 to 6 must match the statement's column order. orderingIndex and isInternal go
        // through a(...) instead of bindString.
        statement.bindString(0, profileOption.title)
        statement.bindString(1, profileOption.section)
        statement.a(2, profileOption.orderingIndex)
        statement.bindString(3, profileOption.icon)
        statement.bindString(4, profileOption.type)
        statement.bindString(5, profileOption.url)
        statement.a(6, profileOption.isInternal)
    }
}
