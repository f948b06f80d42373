/*
 * Loads one specialist by the id in its args and maps it to a UI model. The result is exposed as a
 * UiState flow. Close requests are sent separately as one-off events.
 */
package app.specialist.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.specialist.data.SpecialistRepository
import app.specialist.mapper.SpecialistDetailsMapper
import app.error.ErrorCause
import events.EventChannel
import events.EventFlow
import uistate.UiState
import app.ui.state.setError
import app.ui.state.setLoading
import app.ui.state.setSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import specialist2.SpecialistDetailsEvent
import specialist2.SpecialistDetailsUIModel

class SpecialistDetailsViewModel(
    private val repository: SpecialistRepository,
    private val mapper: SpecialistDetailsMapper,
    private val args: SpecialistDetailsArgs,
) : ViewModel() {

    /**
     * onClose pushes CloseEvent here, and observers receive it through details.
     */
    private val _details = EventChannel<SpecialistDetailsEvent>()
    val details: EventFlow<SpecialistDetailsEvent> = EventFlow(_details)

    private val loadingState =
        MutableStateFlow<UiState<SpecialistDetailsUIModel, ErrorCause>>(UiState.UiLoading)

    // Loading starts on first access of the state.
    val uiState by lazy {
        // This runs before the flow is returned, so the first collector sees UiLoading before any
        // result.
        retrieveSpecialistDetails()
        loadingState.asStateFlow()
    }

    /** Asks the screen to close. */
    fun onClose() = _details.send(SpecialistDetailsEvent.CloseEvent)

    fun retrieveSpecialistDetails() {
        viewModelScope.launch {
            loadingState.setLoading()
            // Collection lasts until viewModelScope ends, and a newer emission cancels work still
            // running for an older one.
            repository.getSpecialist(args.id).mapLatest { specialist ->
                specialist?.let(mapper::map)
            }.collectLatest { uiModel ->
                uiModel?.let {
                    // A null specialist sets error Unknown. For example, emitting a specialist and
                    // then null moves the state from success to error.
                    loadingState.setSuccess(uiModel)
                } ?: loadingState.setError(ErrorCause.Unknown)
            }
        }
    }
}
