package app.viewmodel4

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.screen.ScreenEvent
import app.source.holder.LessonSourceHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class ScreenViewModel(
    private val repository: LessonSourceHolder,
    private val actions: ActionHandler
) : ViewModel() {

    /**
     * Kept private so collectors only see the wrapped events below.
     */
    private val mutableEvents = l5.e_2<ScreenEvent>()
    val events = l5.c_2<ScreenEvent>(mutableEvents)

    /**
     * Starts false, and only this class can change it. Callers get a read-only view.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()
}
