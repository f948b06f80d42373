/*
 * Builds one of eight dependencies for Koin according to the index set at construction, using only
 * the Scope and never the ParametersHolder. Indices 0 and 6 call no-argument constructors, the
 * others resolve every argument by type, and any index outside 0 to 6 returns the
 * scheduleRepository of the resolved ClubServices.
 */
package app.di3

import android.content.Context
import app.client.ServiceLocator
import app.club.model.ClubServices
import app.domain.series.SeriesSessionHolder
import app.flow5.VenuePair
import app.theme3.ThemeResources
import app.training.ui.TrainingUiMapper
import jaldania.details.DetailsItemFactory
import jaldania.details.TalteLor
import lesson.LessonRemote
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension as OptionsExtension
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permission.PermissionChecker
import training.source.TrainingRepository
import zenmenia.TrainingLabels

/** Koin definition bodies; [index] selects which dependency is built. */
class SimpleDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> ThemeResources()
            // OptionsExtension is an import alias for the Google Sign-In options extension type,
            // so the lookup is keyed by that interface.
            1 -> PermissionChecker(factory.get<OptionsExtension>(), factory.get<Context>())
            2 -> VenuePair(factory.get(), factory.get())
            3 -> SeriesSessionHolder(factory.get())
            4 -> DetailsItemFactory(factory.get(), factory.get())
            5 -> TrainingUiMapper(factory.get())
            6 -> ServiceLocator()
            else -> factory.get<ClubServices>().scheduleRepository
        }
    }
}
