/*
 * Koin definition factory that picks, by caseIndex, one of five things to build: a
 * FragmentNavigator, a RemotePopularTrainingsRepository, an ObserveSchedule, an
 * EncryptedPreferencesFactory or a VideoConstants. The navigator takes its fragment from call-time
 * parameters. The next three branches pull their constructor arguments from the scope, and the
 * default needs nothing.
 */
package app.di3

import android.content.Context
import app.explore.jaldania.FragmentNavigator
import app.newfeatures.api.FeatureSource
import app.schedule.repo.ObserveSchedule
import app.schedule.repo.ObserveScheduleBanner
import app.schedule.repo.ScheduleDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import lesson.LessonSorter
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
import org.koin.core.error.DefinitionParameterException
import preferences.store.EncryptedPreferencesFactory
import cyrozo.ApiHolder
import cyrozo.PopularTrainingsSource
import cyrozo.RemotePopularTrainingsRepository
import video.VideoConstants

class DetailsDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // This is the only branch here that reads call-time parameters. If no
                // JaldaNiaDetailsFragment is passed, DefinitionParameterException is thrown naming
                // that type.
                val fragment = p2.getOrNull<JaldaNiaDetailsFragment>(JaldaNiaDetailsFragment::class)
                        ?: throw DefinitionParameterException(appendClassName(JaldaNiaDetailsFragment::class.java,
                                StringBuilder("No value found for type '"), '\''))
                return FragmentNavigator(fragment)
            }
            1 -> {
                // Arguments are resolved in constructor order: FeatureSource,
                // PopularTrainingsSource, then ApiHolder. ServiceDefinitions(1) can build that
                // ApiHolder from a TrainingSelection.
                return RemotePopularTrainingsRepository(p1.get(FeatureSource::class) as FeatureSource,
                        p1.get(PopularTrainingsSource::class) as PopularTrainingsSource,
                        p1.get(ApiHolder::class) as ApiHolder)
            }
            2 -> {
                return ObserveSchedule(p1.get(ScheduleDataSource::class) as ScheduleDataSource,
                        p1.get(ObserveScheduleBanner::class) as ObserveScheduleBanner,
                        p1.get(LessonSorter::class) as LessonSorter)
            }
            3 -> {
                return EncryptedPreferencesFactory(p1.get(Context::class) as Context)
            }
            else -> {
                // Every caseIndex other than 0 to 3, negatives included, lands here and gets a new
                // VideoConstants. ServiceDefinitions' default branch also looks up this type.
                return VideoConstants()
            }
        }
    }
}
