/*
 * Builds the awards screen as a flat list of UI items in itemsFlow and tracks fetch progress
 * separately in stateFlow. When the restrictions source returns true, the list is only a
 * guest-mode item made from the summary strings, and nothing is fetched. Reading items the first
 * time starts a placeholder fill, while loadItems performs the real fetch and replaces the list.
 */
package awards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventChannel2
import app.flow.asReadOnly
import app.invoice.ui2.GuestModeState
import app.invoice.ui2.HeadlineState
import app.invoice.ui2.UiItem
import app.livedata.UiState
import app.ui.util.asyncOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistate.setError
import uistate.setIdle
import uistate.setLoading
import uistate.setSuccess
import app.logging.Logger as Logger2
import app.domain.profile.BoolSource as RestrictionsRepository
import remote.RemoteSource as AwardsApi

class AwardsViewModel(
    private val repository: RestrictionsRepository,
    private val awardsApi: AwardsApi,
    private val dependencies: AwardsDependencies
) : ViewModel() {

    val itemsFlow = MutableStateFlow<List<UiItem>>(emptyList())
    /**
     * Reading this for the first time launches initializeItems, so the placeholder appears only
     * once something asks for items.
     */
    val items: StateFlow<List<UiItem>> by lazy {
        initializeItems()
        itemsFlow.asReadOnly()
    }

    val events = EventChannel2<AwardsView>()
    val viewEvents: EventChannel2<AwardsView> by lazy { events }

    private val stateFlow = MutableStateFlow<UiState>(UiState.IdleState)
    val uiState: StateFlow<UiState> = stateFlow.asReadOnly()

    private fun initializeItems() {
        // Failures here are only logged and leave uiState untouched, unlike in loadItems.
        asyncOn(viewModelScope, Logger2::logError) {
            itemsFlow.value = if (repository.invoke()) {
                listOf(
                    GuestModeState.GuestMode(
                        messageBody = dependencies.summary.getTitle(),
                        buttonLabel = dependencies.summary.getSubtitle()
                    )
                )
            } else {
                listOf(
                    HeadlineState.TotalCount("0")
                )
            }
        }
    }

    fun loadItems() {
        asyncOn(viewModelScope, ::handleError) {

            // Guest mode ends the load here, leaving uiState in whatever state it already held.
            if (repository.invoke()) {
                itemsFlow.value = listOf(
                    GuestModeState.GuestMode(
                        messageBody = dependencies.summary.getTitle(),
                        buttonLabel = dependencies.summary.getSubtitle()
                    )
                )
                return@asyncOn
            }

            // The zero headline shows while the fetch is in flight.
            itemsFlow.value = listOf(
                HeadlineState.TotalCount("0")
            )

            stateFlow.setLoading()

            val result = awardsApi.fetchSummary()

            // The result is the count headline, then each category's headline followed by its
            // rows, all flattened into one list.
            val items = buildList<UiItem> {
                add(HeadlineState.TotalCount("${result.count}"))
                addAll(
                    result.categories.map { category ->
                        buildList<UiItem> {
                            add(HeadlineState.Headline(category.title))
                            addAll(
                                buildList<UiItem> {
                                    // Awards are split into rows of three, so seven awards give
                                    // rows (a,b,c), (d,e,f) and (g,null,null).
                                    addAll(
                                        category.awards.chunked(3).mapNotNull { batch ->
                                            if (batch.isEmpty()) null
                                            else GuestModeState.Row(
                                                dependencies.mapper.toUiModel(batch.first()),
                                                batch.getOrNull(1)?.let { dependencies.mapper.toUiModel(it) },
                                                batch.getOrNull(2)?.let { dependencies.mapper.toUiModel(it) }
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }.flatten()
                )
            }

            itemsFlow.value = items

            // Idle is set only after the list is published; if the fetch throws, this is skipped
            // and handleError sets the error state instead.
            stateFlow.setIdle()
        }
    }

    /**
     * The throwable's cause chain is reduced to a known ErrorCause before it is exposed through
     * uiState.
     */
    private fun handleError(throwable: Throwable) {
        Logger2.logError(throwable)
        stateFlow.setError(throwable.toErrorCause())
    }
}
