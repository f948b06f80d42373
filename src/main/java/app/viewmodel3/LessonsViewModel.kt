package app.viewmodel3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import elroren.ElroRenArgs

class LessonsViewModel(
    private val mapper: ClassListMapper,
    private val repository: ElroRenArgs,
) : ViewModel() {


    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * A read-only view made on first access; it mirrors state, which starts as null.
     */
    val uiState by lazy { state.asStateFlow() }





}
