/*
 * Loads the member's performance overview and turns it into UI state, navigation commands and view
 * events. On creation it starts merging the shared load states into pageState, starts loading, and
 * opens awards or history when a deep link asks for them. fetchUserPerformance reads the recent
 * awards once, then observes weekly performance and rebuilds trainingState on each emission
 * through toUserPerformance, which starts from the factory's placeholder. Failures go to
 * handleUserPerformanceErrorResponse, which puts an error into the holder's overview state.
 */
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
import androidx.lifecycle.viewModelScope
import awards.toErrorCause
import app.error.ErrorCause
import app.error2.DeepLink
import app.navigation3.ProfileViewModel
import app.ui.util.asyncOn
import fitness.performance.Performance
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import performance.ui.ElroRenUIModel
import performance.ui.OverallStreakUIModel
import performance.ui.PerformanceMetricUIModel
import timber.log.Timber
import uistate.setError
import uistate.setIdle
import uistate.setLoading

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
     * Merged page state, written only by UpdatePageStateContinuation; stateHolder.pageState holds
     * the overview load state alone.
     */
    val pageState = MutableStateFlow<UiState>(UiState.IdleState)

    /**
     * Built on first access from the title and save strings.
     */
    val lazyHeader = lazy {
        performance.ui.HeaderUIModel(
            title = strings.getTitle(),
            save = strings.getSave(),
        )
    }
    /**
     * Queue of commands for the view; the footer's listener pushes one here.
     */
    private val uiEvents = EventChannel2<OverviewCallbacks>()
    /**
     * The footer's listener emits setBusy(false, false), turning both the busy state and its
     * enabled flag off.
     */
    private val lazyFooter = lazy {
        FooterUIModel(
            listener = {
                uiEvents.emit { setBusy(false, false) }
            }
        )
    }

    /**
     * Navigation commands; onAwards and onHistory push here, including when init handles a deep
     * link.
     */
    val navigationEvents = EventChannel2<ProfileViewModel>()

    /** Taps on the muscle cards: the view opens the muscles of one body side. */
    val footerEvents = EventChannel2<EventSink>()

    /**
     * Starts as the placeholder with the retry text as welcome suffix, and is replaced on each
     * loaded week list.
     */
    val trainingState = MutableStateFlow<UserPerformanceUIModel>(
        UserPerformanceUIModel.withWelcomeSuffix(stateFactory.createViewState(), strings.getRetry())
    )

    /**
     * Placeholder with the error text as welcome suffix, built only when first read.
     */
    private val lazyTrainingList = lazy {
        UserPerformanceUIModel.withWelcomeSuffix(stateFactory.createViewState(), strings.getError())
    }

    /**
     * Statistics load state; while it and the header state are both not idle and none of the three
     * states is an error, the merged page state is loading.
     */
    val secondaryState = MutableStateFlow<UiState>(UiState.IdleState)

    /** The overview's trainings, streak and muscles, with the recent awards. */
    val trainingList: StateFlow<UserPerformanceUIModel> = trainingState.asStateFlow()

    /**
     * Current observation job, kept so a reload can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Collects until viewModelScope is cancelled, keeping pageState in step with the three
        // load states.
        viewModelScope.launch { UpdatePageStateContinuation(this@PerformanceViewModel)() }
        fetchUserPerformance()
        // A link to the awards or the history opens it over the overview.
        when (eventHandler.deepLink?.let(DeepLink::fromValue)) {
            DeepLink.PerformanceAwards -> onAwards()
            DeepLink.PerformanceHistory -> onHistory()
            else -> Unit
        }
    }

    /**
     * Loads the member's weeks and the recent awards; each new week list the source emits (after
     * a refresh here or on the statistics cell) updates the overview again.
     */
    fun fetchUserPerformance() {
        // Marks the overview as loading; the first emitted week list sets it idle again.
        stateHolder.pageState.setLoading()
        // A reload replaces the running observation instead of adding a second one.
        loadJob?.cancel()
        // Hands handleUserPerformanceErrorResponse to asyncOn as the failure handler for this
        // block.
        loadJob = asyncOn(viewModelScope, ::handleUserPerformanceErrorResponse) {
            // Awards are fetched once per load and sorted with mapper, so later week emissions
            // reuse the same list.
            val recent = dataSource.item.fetchCurrentSchedule().awards.sortedWith(mapper)
            // collect suspends while the source keeps emitting, so this job lives until the next
            // reload or the end of the scope.
            repository.weeklyTimeSource.observeUserPerformance().collect { weeks ->
                trainingState.value = toUserPerformance(weeks.firstOrNull { it.weekStreak != null } ?: weeks.firstOrNull(), recent)
                stateHolder.pageState.setIdle()
            }
        }
    }

    /**
     * Example: a week with 3 trainings and two recent awards gives the suffix "label: 3", the
     * first award's image and the count label "2"; with no awards the count label is null, and a
     * null week keeps the placeholder suffix and streak.
     */
    private fun toUserPerformance(week: Performance?, recent: List<Award>): UserPerformanceUIModel {
        val base = stateFactory.createViewState()
        // Muscles come only from a week with a streak; a week picked merely as the first in the
        // list may have none.
        val muscles = week?.weekStreak?.elroRen
        val time = week?.selectedWeeklyTimeInClub
        return base.copy(
            welcomeSuffix = week?.let { "${base.welcomeSuffix}: ${it.trainings.size}" } ?: base.welcomeSuffix,
            awardImageUrl = recent.firstOrNull()?.imageUrl,
            numberOfLanvoVikLabel = recent.takeIf { it.isNotEmpty() }?.size?.toString(),
            elroRen = muscles?.let { ElroRenUIModel(it.frontImageUrl, it.backImageUrl, it.targetedMusclesNames.toPersistentList()) },
            overallStreak = week?.performanceOverallStreak?.let { OverallStreakUIModel(it.title, it.body, it.weeklyStreakCount) }
                ?: base.overallStreak,
            average = time?.let {
                // Total hours use integer division, so 150 minutes show as the hours text for 2;
                // the average is minutes per visit.
                PerformanceMetricUIModel(strings.getMinutes(it.numberOfMinutesAveragePerVisit), strings.getTrainedLabel(), strings.getHours(it.totalNumberOfMinutes / 60), null)
            },
            isGuestUser = analytics(),
        )
    }

    /** The first known error type in the cause chain decides what the page shows. */
    fun handleUserPerformanceErrorResponse(error: Throwable) {
        Timber.e(error)
        // Sets the overview error; UpdatePageStateContinuation forwards it to pageState unless the
        // statistics or header state already holds an error.
        stateHolder.pageState.setError(error.toErrorCause())
    }

    /** Reloads the overview after a failure or a pull to refresh. */
    fun onRetryClicked() {
        fetchUserPerformance()
    }

    fun onAwards() {
        // The command runs against the channel's ProfileViewModel receiver when the consumer
        // handles it.
        navigationEvents.emit { openAwards() }
    }

    fun onHistory() {
        navigationEvents.emit { openHistory() }
    }
}
