/*
 * Builds one object chosen by an integer kind fixed at construction. For kinds 1 to 5, 7 and the
 * fallback, invoke casts the first argument to c_2 and passes each needed class to its a method.
 * It casts each result to that class and hands it to the constructor or accessor. Kinds 0 and 6
 * take no inputs, and the second argument is never read.
 */
package app.classes.details

import Vm.c_2
import android.content.Context
import app.auth.AuthPreferences
import app.club.model.ClubServices
import app.core.ValueSource
import app.domain.observe.ProfileFlagHolder
import app.domain.profile.ProfileRepository
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.holder3.ValueHolder
import app.navigation3.ContextNavigator
import app.model.AwardProfile
import app.settings.SettingsProvider
import app.stability.StabilityMarker
import app.wrapper.ServiceWrapper
import explore.recents.ExploreRecentsViewModel
import explore.recents.RecentsMapper
import lesson.LessonRemote
import lesson.LessonSorter

/**
 * kind is a private val, so each instance stays on one branch of invoke for its whole life.
 */
internal class BinaryDispatch(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                // The cast throws ClassCastException if the first argument is not a c_2, so
                // callers must supply one for every kind except 0 and 6.
                val scope = p0 as c_2
                ValueHolder(scope.a(null, AuthPreferences::class, null) as AuthPreferences)
            }
            2 -> {
                val scope = p0 as c_2
                ContextNavigator(scope.a(null, Context::class, null) as Context)
            }
            3 -> {
                val scope = p0 as c_2
                ValueSource(
                    scope.a(null, LessonRemote::class, null) as LessonRemote,
                    scope.a(null, LessonSorter::class, null) as LessonSorter
                )
            }
            4 -> {
                val scope = p0 as c_2
                AwardProfile(scope.a(null, ProfileFlagHolder::class, null) as ProfileFlagHolder)
            }
            5 -> {
                val scope = p0 as c_2
                ExploreRecentsViewModel(
                    scope.a(null, ProfileRepository::class, null) as ProfileRepository,
                    scope.a(null, AddFavoriteUseCase::class, null) as AddFavoriteUseCase,
                    scope.a(null, RemoveFavoriteUseCase::class, null) as RemoveFavoriteUseCase,
                    scope.a(null, RecentsMapper::class, null) as RecentsMapper
                )
            }
            6 -> StabilityMarker()
            7 -> {
                val scope = p0 as c_2
                // ServiceWrapper receives the value returned by provide(), not the
                // SettingsProvider itself.
                ServiceWrapper((scope.a(null, SettingsProvider::class, null) as SettingsProvider).provide())
            }
            else -> {
                // Any kind outside 0 to 7, for example 8 or -1, lands here and returns whatever
                // exploreService() yields on ClubServices.
                val scope = p0 as c_2
                (scope.a(null, ClubServices::class, null) as ClubServices).exploreService()
            }
        }
    }
}
