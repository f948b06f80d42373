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
import app.newfeatures2.NewFeatureHolder
import app.newfeatures2.VersionStorageHolder
import app.performance.goal.ChartEntryMapper
import org.koin.core.scope.Scope
import debug.DebugViewModel
import time.Clock2
import fitness.performance.access.PerformanceRefresher
import lesson.BookLesson
import lesson.LessonRemote

/**
 * caseIndex fixes the built type. Values 0 to 3 pick a branch, and any other value builds a
 * ReviewSourceHolder.
 */
class FeatureDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // PerformanceRefresher is also injected into DebugViewModel. Whether both receive
                // one shared instance depends on how it is registered in the scope.
                return BookLesson(p1.get(null, LessonRemote::class, null) as LessonRemote,
                        p1.get(null, PerformanceRefresher::class, null) as PerformanceRefresher)
            }
            1 -> {
                return FutureContractsDeps(p1.get(null, FlowProvider::class, null) as FlowProvider,
                        p1.get(null, Clock2::class, null) as Clock2)
            }
            2 -> {
                // The seven lookups run in argument order. If one fails, the earlier ones are
                // already resolved and no DebugViewModel is created.
                return DebugViewModel(p1.get(null, PerformanceRefresher::class, null) as PerformanceRefresher,
                        p1.get(null, NewFeatureHolder::class, null) as NewFeatureHolder,
                        p1.get(null, FlagReader::class, null) as FlagReader,
                        p1.get(null, FlagWriter::class, null) as FlagWriter,
                        p1.get(null, VersionStorageHolder::class, null) as VersionStorageHolder,
                        p1.get(null, FeedbackSourceHolderD::class, null) as FeedbackSourceHolderD,
                        p1.get(null, FeedbackSourceHolderE::class, null) as FeedbackSourceHolderE
                )
            }
            3 -> {
                return ChartEntryMapper(p1.get(null, DateLabelFormatter::class, null) as DateLabelFormatter)
            }
            else -> {
                return ReviewSourceHolder(p1.get(null, ReviewSource::class, null) as ReviewSource)
            }
        }
    }
}
