/*
 * Adapts one two-argument function reference to several bound receivers, and kind picks which one.
 * The receivers are a lesson sorter, a bookings view model, a category fragment and a Timber tree.
 * The second argument is never read.
 */
package lesson

import app.ui.state.setError
import app.home.booking.HomeBookingsViewModel
import app.lesson2.Lesson
import app.livedata.UiState
import kotlin.jvm.internal.AdaptedFunctionReference
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import timber.log.Timber

// Shared function reference; `kind` selects which bound target is invoked.
class LessonCallbackAdapter(
    arity: Int,
    clazz: Any?,
    owner: Class<*>,
    k: String,
    n: String,
    i: Int,
    private val kind: Int
) : AdaptedFunctionReference(arity, clazz, owner, k, n, i), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 returns the sorted list, while every other branch returns Unit.
            0 ->
                (receiver as LessonSorter).sort(p1 as List<Lesson>)

            // Kind 1 expects a Throwable argument and a HomeBookingsViewModel receiver, and any
            // other type fails the cast.
            1 -> {
                (p1 as Throwable).let { throwable ->
                    (receiver as HomeBookingsViewModel).let { viewModel ->
                        Timber.e(throwable)
                        // The throwable goes to the log first, then to loadingState.
                        viewModel.loadingState.setError(throwable)
                    }
                }
                Unit
            }

            // Kind 2 hands the UiState to the fragment's controller through its value.
            2 -> {
                (p1 as UiState).let { state ->
                    (receiver as MainCategoryOverviewFragment).let { fragment ->
                        fragment.controller.value.setState(state)
                    }
                }
                Unit
            }

            else -> {
                (p1 as Throwable).let { fault ->
                    (receiver as Timber.Tree).e(fault)
                }
                Unit
            }
        }
}
