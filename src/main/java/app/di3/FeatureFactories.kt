package app.di3

import android.content.Context
import app.analytics.AmplitudeEventTracker
import splash.SplashViewModel
import auth.LoginRepository
import barcode.BarcodeGenerator
import cards.CardRemoteSource
import club.ClubMapper
import com.google.firebase.analytics.FirebaseAnalytics
import competitor.CompetitorItemFactory
import config.ConfigRepository
import configapi.ConfigApi
import feedback.source.FlagReader
import app.splash.SplashArgs
import logging.LogSettings
import membercard.MemberCardApi
import membercard.MemberCardCache
import membercard.MemberCardRepository
import io.ktor.client.HttpClient as RetrofitClient
import org.koin.core.error.DefinitionParameterException
import push.domain.DeletePushToken
import version.ApiSource
import kotlinx.datetime.Clock as Clock2
import app.validation.AnalyticsConfig
import videoworkout.VideoWorkoutMapper
import videoworkout.VideoWorkoutService

class FeatureFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            // Same four dependency types and order as ParseEventTracker in AnalyticsFactories.
            0 -> AmplitudeEventTracker(
                p1.get(AnalyticsConfig::class),
                p1.get(Context::class),
                p1.get(FirebaseAnalytics::class),
                p1.get(LogSettings::class),
            )
            1 -> MemberCardRepository(
                p1.get(CardRemoteSource::class),
                p1.get(BarcodeGenerator::class),
                p1.get(MemberCardApi::class),
                p1.get(MemberCardCache::class),
            )
            2 -> ConfigRepository(
                p1.get(ConfigApi::class),
            )
            3 -> CompetitorItemFactory(
                p1.get(Clock2::class),
            )
            // Lookups run in order. If SplashArgs is missing, the three lookups before it have
            // already run and the two after it never do.
            4 -> {
                val loginRepository: LoginRepository = p1.get(LoginRepository::class)
                val clubMapper: ClubMapper = p1.get(ClubMapper::class)
                val apiSource: ApiSource = p1.get(ApiSource::class)
                // SplashArgs is required. Construction stops with DefinitionParameterException
                // when p2 does not carry it.
                val args = p2.b(SplashArgs::class) as SplashArgs?
                    ?: throw DefinitionParameterException(
                        appendClassName(SplashArgs::class.java, StringBuilder("No value found for type '"), '\''),
                    )
                val flagReader: FlagReader = p1.get(FlagReader::class)
                val deletePushToken: DeletePushToken = p1.get(DeletePushToken::class)
                SplashViewModel(loginRepository, clubMapper, apiSource, args, flagReader, deletePushToken)
            }
            else -> {
                // Uses the "OAuthRetrofit"-qualified client, the same one LessonService receives
                // in DomainFactories.
                val qualifier = org.koin.core.qualifier.StringQualifier("OAuthRetrofit")
                val client: RetrofitClient = p1.get(RetrofitClient::class, qualifier)
                val mapper: VideoWorkoutMapper = p1.get(VideoWorkoutMapper::class)
                VideoWorkoutService(client, mapper)
            }
        }
    }
}
