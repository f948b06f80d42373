/*
 * Wraps the ActionToNewFeaturesHistory constructor as a one-argument function object, so it can be
 * passed wherever a NewFeaturesUIModel-to-action function is expected. The base class holds the
 * owner class, name and JVM signature that identify the reference, and invoke does the work.
 */
package nl.syrirel.app.performance.history.schedule

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

/**
 * Reference to the navigation action that opens the new features screen from the history schedule.
 */
object NewFeaturesActionFunction :
    FunctionReferenceImpl(
        1,
        HistoryScheduleFragmentDirections::class.java,
        "actionToNewFeaturesHistory",
        "actionToNewFeaturesHistory(Lnl/syrirel/presentation/newfeatures/model/NewFeaturesUIModel;)Lnl/syrirel/app/performance/history/schedule/HistoryScheduleFragmentDirections\$ActionToNewFeaturesHistory;",
        0
    ),
    Function1<NewFeaturesUIModel, HistoryScheduleFragmentDirections.ActionToNewFeaturesHistory> {

    /**
     * Each call builds a new action carrying the given model unchanged.
     */
    override fun invoke(p1: NewFeaturesUIModel): HistoryScheduleFragmentDirections.ActionToNewFeaturesHistory {
        return HistoryScheduleFragmentDirections.ActionToNewFeaturesHistory(p1)
    }
}
