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
import network.RetrofitClient
import org.koin.core.error.DefinitionParameterException
import push.domain.DeletePushToken
import remoteapi.ApiSource
import time.Clock2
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
                p1.a(null, AnalyticsConfig::class, null),
                p1.a(null, Context::class, null),
                p1.a(null, FirebaseAnalytics::class, null),
                p1.a(null, LogSettings::class, null),
            )
            1 -> MemberCardRepository(
                p1.a(null, CardRemoteSource::class, null),
                p1.a(null, BarcodeGenerator::class, null),
                p1.a(null, MemberCardApi::class, null),
                p1.a(null, MemberCardCache::class, null),
            )
            2 -> ConfigRepository(
                p1.a(null, ConfigApi::class, null),
            )
            3 -> CompetitorItemFactory(
                p1.a(null, Clock2::class, null),
            )
            // Lookups run in order. If SplashArgs is missing, the three lookups before it have
            // already run and the two after it never do.
            4 -> {
                val loginRepository: LoginRepository = p1.a(null, LoginRepository::class, null)
                val clubMapper: ClubMapper = p1.a(null, ClubMapper::class, null)
                val apiSource: ApiSource = p1.a(null, ApiSource::class, null)
                // SplashArgs is required. Construction stops with DefinitionParameterException
                // when p2 does not carry it.
                val args = p2.b(SplashArgs::class) as SplashArgs?
                    ?: throw DefinitionParameterException(
                        TypeMessages.build(SplashArgs::class.java, StringBuilder("No value found for type '"), '\''),
                    )
                val flagReader: FlagReader = p1.a(null, FlagReader::class, null)
                val deletePushToken: DeletePushToken = p1.a(null, DeletePushToken::class, null)
                SplashViewModel(loginRepository, clubMapper, apiSource, args, flagReader, deletePushToken)
            }
            else -> {
                // Uses the "OAuthRetrofit"-qualified client, the same one LessonService receives
                // in DomainFactories.
                val qualifier = Tm.b_2("OAuthRetrofit")
                val client: RetrofitClient = p1.a(null, RetrofitClient::class, qualifier)
                val mapper: VideoWorkoutMapper = p1.a(null, VideoWorkoutMapper::class, null)
                VideoWorkoutService(client, mapper)
            }
        }
    }
}
