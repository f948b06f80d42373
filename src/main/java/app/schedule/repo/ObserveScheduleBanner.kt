package app.schedule.repo

import feedback.source.FlagSource
import flags.Flag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the schedule may show its widget banner: true until the user closes the banner, which
 * stores the widget banner flag (kept under the "disabled" key).
 */
class ObserveScheduleBanner(private val flags: FlagSource) {
    operator fun invoke(): Flow<Boolean> =
        flags.observeFlag(Flag.WidgetBannerEnabled).map { disabled -> disabled != true }
}
