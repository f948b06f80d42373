package app.performance

import androidx.lifecycle.ViewModel
import app.domain.observe.CurrentContractObserver
import app.domain.observe.FlagUpdater
import app.domain.profile.BoolSource
import app.livedata.UiState
import app.ordering.ScheduleEntryHolder
import app.ordering.TimestampDescendingComparator
import app.awards2.Award
import app.ordering.ScheduleSlotHolder
import app.performance2.LessonRepository
import app.source.holder.ProgramSourceHolder
import kotlinx.coroutines.flow.MutableStateFlow
import events.EventChannel2
import performance.ui.PerformanceArgs
import performance.ui.UserPerformanceUIModel

class PerformanceViewModel(
    private val repository: LessonRepository,
    private val dataSource: ScheduleSlotHolder,
    private val calendarSource: ScheduleEntryHolder,
    private val mapper: TimestampDescendingComparator<Award>,
    private val resourceProvider: ProgramSourceHolder,
    private val analytics: BoolSource,
    private val preferences: CurrentContractObserver,
    private val stateFactory: ViewStateFactory,
    private val dataMapper: ViewStateDefaults,
    private val strings: StringProvider,
    val stateHolder: OverviewStateHolder,
    private val userSettings: FlagUpdater,
    private val eventHandler: PerformanceArgs,
) : ViewModel() {

    /**
     * Aggregated page state written by UpdatePageStateContinuation, separate from
     * stateHolder.pageState.
     */
    val pageState = MutableStateFlow<UiState>(UiState.IdleState)

    /**
     * lazy defers the string lookups until the header is first read.
     */
    val lazyHeader = lazy {
        performance.ui.HeaderUIModel(
            title = strings.getTitle(),
            save = strings.getSave(),
        )
    }
    private val uiEvents = EventChannel2<OverviewCallbacks>()
    /**
     * The listener resets busy and also passes isEnabled as false.
     */
    private val lazyFooter = lazy {
        FooterUIModel(
            listener = {
                uiEvents.emit { setBusy(false, false) }
            }
        )
    }

    val navigationEvents = EventChannel2<EventSink>()

    /**
     * Starts from the default view state with the retry string as the welcome suffix.
     * lazyTrainingList uses the error string instead.
     */
    val trainingState = MutableStateFlow<UserPerformanceUIModel>(
        UserPerformanceUIModel.withWelcomeSuffix(stateFactory.createViewState(), strings.getRetry())
    )

    private val lazyTrainingList = lazy {
        UserPerformanceUIModel.withWelcomeSuffix(stateFactory.createViewState(), strings.getError())
    }

    /**
     * Statistics source for the combined page state. An ErrorState here outranks all others.
     */
    val secondaryState = MutableStateFlow<UiState>(UiState.IdleState)
}
