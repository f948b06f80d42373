/*
 * Packs the arguments of two different composables into shared untyped fields, so one class can
 * restart either of them. Whichever secondary constructor is used fixes kind, and invoke casts the
 * fields back. stateOrOnLesson holds the UiState or the lesson callback, onRetryOrBanner the retry
 * callback or the banner, and onNavigateBackOrLessons the back callback or the lessons.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.banner.Banner
import app.lessons.LessonsOverview
import uistate.UiState

/**
 * Restart lambda shared by two composables: [kind] 0 restarts the invoice overview content,
 * any other value the lessons overview with its banner.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val onItemClick: (Any) -> Unit,
    val onActionClick: () -> Unit,
    val stateOrOnLesson: Any,
    val onRetryOrBanner: Any,
    val onNavigateBackOrLessons: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Stores onBanner in onItemClick and onCloseBanner in onActionClick; invoke passes them back
     * to LessonsOverview in that order.
     */
    constructor(
        onBanner: (Any) -> Unit, onCloseBanner: () -> Unit, onLesson: (Any) -> Unit, banner: Banner,
        lessons: M7.b_2<Any>, modifier: Modifier, changedFlags: Int, defaultFlags: Int,
    ) : this(1, onBanner, onCloseBanner, onLesson, banner, lessons, modifier, changedFlags, defaultFlags)

    /**
     * onItemClick is the last parameter here but is stored first, and uiState lands in
     * stateOrOnLesson; invoke restores InvoiceOverviewContent's order.
     */
    constructor(
        uiState: UiState, onActionClick: () -> Unit, onRetry: () -> Unit, onNavigateBack: () -> Unit,
        onItemClick: (Any) -> Unit, modifier: Modifier, changedFlags: Int, defaultFlags: Int,
    ) : this(0, onItemClick, onActionClick, uiState, onRetry, onNavigateBack, modifier, changedFlags, defaultFlags)

    /**
     * The primary constructor is private, so kind is only ever 0 or 1. Casts to function types
     * check only that the value is a function of that arity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Both branches pass the saved flags with the lowest bit set and ignore the changed
        // argument.
        when (kind) {
            0 -> InvoiceOverviewContent(
                stateOrOnLesson as UiState,
                onActionClick,
                onRetryOrBanner as () -> Unit,
                onNavigateBackOrLessons as () -> Unit,
                onItemClick,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> LessonsOverview(
                onItemClick,
                onActionClick,
                stateOrOnLesson as (Any) -> Unit,
                onRetryOrBanner as Banner,
                onNavigateBackOrLessons as M7.b_2<Any>,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
