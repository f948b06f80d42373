package app.ui2

import android.app.Activity
import androidx.compose.runtime.compositionLocalOf
import androidx.fragment.app.Fragment
import app.tracking.AnalyticsTracker

object AppCompositionLocals {

    /**
     * These default to null, so readers must handle composition outside a fragment or activity.
     */
    val localFragment = compositionLocalOf<Fragment?> { null }
    val localActivity = compositionLocalOf<Activity?> { null }

    /**
     * There is no default here, so reading it without a provider throws IllegalStateException.
     */
    val localAnalytics = compositionLocalOf<AnalyticsTracker> { error("No analytics tracker") }
    val localBooking = compositionLocalOf<BookingsNavigation> { error("No booking") }
}

/** The analytics tracker of the screen being composed. */
val LocalTracker get() = AppCompositionLocals.localAnalytics
val LocalAnalyticsTracker get() = AppCompositionLocals.localAnalytics

/** The fragment hosting the composition, if any. */
val LocalFragment get() = AppCompositionLocals.localFragment
