package app.di3

import app.analytics.AnalyticsPreferences
import booking.BookingMapper
import booking.BookingRemoteSource
import booking.BookingRepository
import config.ConfigRepository
import contract.ContractRepository
import contract.GetContractUseCase
import home.HomeStateMapper
import home.HomeViewModel
import homeui.HomeStrings
import lesson.LessonMapper
import lesson.LessonService
import membership.MembershipRepository
import io.ktor.client.HttpClient as RetrofitClient
import notification.NotificationRepository
import preferences.PreferencesRepository
import profile.GetProfileUseCase
import profileapi.ProfileApi

/**
 * One class serves several definitions. The kind value picks which object invoke builds, so each
 * value must stay paired with the definition that registered it.
 */
class DomainFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // Any kind outside 0 to 4, including a negative one, falls through to else and builds a
        // LessonService.
        return when (kind) {
            0 -> AnalyticsPreferences(
                p1.get(PreferencesRepository::class),
            )
            1 -> BookingRepository(
                p1.get(BookingRemoteSource::class),
                p1.get(BookingMapper::class),
            )
            2 -> GetProfileUseCase(
                p1.get(ProfileApi::class),
            )
            3 -> GetContractUseCase(
                p1.get(ContractRepository::class),
            )
            4 -> HomeViewModel(
                p1.get(MembershipRepository::class),
                p1.get(ConfigRepository::class),
                p1.get(HomeStateMapper::class),
                p1.get(NotificationRepository::class),
                p1.get(HomeStrings::class),
            )
            else -> {
                // The client comes from the "OAuthRetrofit" qualifier, not from the unqualified
                // RetrofitClient definition.
                val qualifier = org.koin.core.qualifier.StringQualifier("OAuthRetrofit")
                val client: RetrofitClient = p1.get(RetrofitClient::class, qualifier)
                val mapper: LessonMapper = p1.get(LessonMapper::class)
                LessonService(client, mapper)
            }
        }
    }
}
