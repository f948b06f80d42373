/*
 * Koin definition factory that selects one of five objects by caseIndex. Only the
 * InviteFriendViewModel branch reads call-time parameters, and the rest resolve everything from
 * the scope. The default builds VideoServiceImpl from four lookups, among them the HttpClient
 * bound under the OAuthRetrofit qualifier and the VideoConstants that DetailsDefinitions can
 * supply.
 */
package app.di3

import android.content.Context
import app.explore.jaldania.WorkoutStringProvider
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.ScheduleSourceHolderA
import app.training.selection.TrainingSelection
import org.koin.core.scope.Scope
import auth.token.StringTokenValue
import io.ktor.client.HttpClient as RetrofitClient
import invite.InviteFriendViewModel
import invite2.InviteFriendArgs
import app.data.source.SessionSourceHolder
import org.koin.core.parameter.ParametersHolder
import cyrozo.ApiHolder
import video.AuthInterceptor
import video.VideoConstants
import video.BraviVelMapper
import video.VideoServiceImpl
import org.koin.core.error.DefinitionParameterException

class ServiceDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                return WorkoutStringProvider(p1.get(Context::class) as Context)
            }
            1 -> {
                return ApiHolder(p1.get(TrainingSelection::class) as TrainingSelection)
            }
            2 -> {
                return ScheduleSourceHolderA(p1.get(ScheduleDataSource::class) as ScheduleDataSource)
            }
            3 -> {
                val sessionSourceHolder = p1.get(SessionSourceHolder::class) as SessionSourceHolder
                // InviteFriendArgs must come from the parameters passed at resolution.
                // SessionSourceHolder is resolved first, so a missing scope binding fails before
                // the args check.
                val args = p2.getOrNull<InviteFriendArgs>(InviteFriendArgs::class)
                        ?: throw DefinitionParameterException(appendClassName(InviteFriendArgs::class.java,
                                StringBuilder("No value found for type '"), '\''))
                return InviteFriendViewModel(sessionSourceHolder, args)
            }
            else -> {
                return VideoServiceImpl(
                        p1.get(RetrofitClient::class, StringTokenValue("OAuthRetrofit")) as RetrofitClient,
                        p1.get(BraviVelMapper::class) as BraviVelMapper,
                        p1.get(AuthInterceptor::class) as AuthInterceptor,
                        p1.get(VideoConstants::class) as VideoConstants)
            }
        }
    }
}
