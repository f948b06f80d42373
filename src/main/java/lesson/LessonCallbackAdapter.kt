package lesson

import S7.H_2
import app.home.booking.HomeBookingsViewModel
import app.lesson2.Lesson
import app.livedata.UiState
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment

// Shared function reference; `kind` selects which bound target is invoked.
class LessonCallbackAdapter(
    arity: Int,
    clazz: Any?,
    owner: Class<*>,
    k: String,
    n: String,
    i: Int,
    private val kind: Int
) : kotlin.jvm.internal.a_2(arity, clazz, owner, k, n, i), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 requires p1 to be a List<Lesson> and returns the sorted list, not Unit.
            0 ->
                (receiver as LessonSorter).sort(p1 as List<Lesson>)

            // Kind 0 and every other kind ignore p2; any kind outside 0 to 2 treats p1 as a
            // throwable.
            1 -> {
                (p1 as Throwable).let { throwable ->
                    (receiver as HomeBookingsViewModel).let { viewModel ->
                        xl.a_2.a.k(throwable)
                        // The throwable goes to xl.a_2.a.k first, then to loadingState.
                        H_2.d(viewModel.loadingState, throwable)
                    }
                }
                Unit
            }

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
                    (receiver as xl.a_2).k(fault)
                }
                Unit
            }
        }
}
