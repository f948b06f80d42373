/*
 * Koin definition factory that picks one of five constructors by caseIndex and fills each with
 * dependencies looked up in the scope, never reading call-time parameters. Function2 here is the
 * imported app.callbacks.Function2, not Kotlin's built-in function type, because an explicit
 * import takes precedence over Kotlin's default imports.
 */
package app.di3

import review.ReviewSource
import review.ReviewSourceHolder
import feedback.source.FlagReader
import feedback.source.FlagWriter
import feedback.source.FeedbackSourceHolderD
import feedback.source.FeedbackSourceHolderE
import org.koin.core.parameter.ParametersHolder
import app.callbacks.Function2
import app.date.formatting.DateLabelFormatter
import app.domain.observe.FutureContractsDeps
import app.domain.profile.FlowProvider
import app.newfeatures2.VersionStorageHolder
import app.performance.goal.ChartEntryMapper
import org.koin.core.scope.Scope
import debug.DebugStrings
import debug.DebugViewModel
import kotlinx.datetime.Clock as Clock2
import fitness.performance.access.PerformanceRefresher
import lesson.BookLesson
import lesson.LessonRemote

class FeatureDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // PerformanceRefresher is also handed to DebugViewModel below. Whether both get
                // the same instance depends on how it is bound.
                return BookLesson(p1.get(LessonRemote::class) as LessonRemote,
                        p1.get(PerformanceRefresher::class) as PerformanceRefresher)
            }
            1 -> {
                return FutureContractsDeps(p1.get(FlowProvider::class) as FlowProvider,
                        p1.get(Clock2::class) as Clock2)
            }
            2 -> {
                // DebugViewModel takes seven scope lookups in this order, each resolved eagerly,
                // so any missing binding among them makes creating the view model fail.
                return DebugViewModel(p1.get(PerformanceRefresher::class) as PerformanceRefresher,
                        p1.get(DebugStrings::class) as DebugStrings,
                        p1.get(FlagReader::class) as FlagReader,
                        p1.get(FlagWriter::class) as FlagWriter,
                        p1.get(VersionStorageHolder::class) as VersionStorageHolder,
                        p1.get(FeedbackSourceHolderD::class) as FeedbackSourceHolderD,
                        p1.get(FeedbackSourceHolderE::class) as FeedbackSourceHolderE
                )
            }
            3 -> {
                return ChartEntryMapper(p1.get(DateLabelFormatter::class) as DateLabelFormatter)
            }
            else -> {
                // Any caseIndex outside 0 to 3 builds a ReviewSourceHolder.
                return ReviewSourceHolder(p1.get(ReviewSource::class) as ReviewSource)
            }
        }
    }
}
