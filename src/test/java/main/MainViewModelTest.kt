/*
 * Builds a MainViewModel from hand-written fakes and real use-case classes, then checks the
 * commands it emits at start. Every fake FlagSource read and write goes through one shared
 * MutableStateFlow, so a flag the view model sets can be asserted afterwards. nextCall takes the
 * next command from an event channel and applies it to a dynamic proxy that records each method
 * call. This turns a command into a comparable string such as "hideProgress()". Each test builds
 * its own view model with viewModel() and calls initMenu or checkAlerts before reading the events.
 */
package main

import app.config.AppVersionConfig
import app.domain.observe.EmailAlertDeps
import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.error2.DeepLink
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import app.link.LinkState
import app.link.MainArgs
import app.newfeatures2.GetNewFeatures
import app.newfeatures2.GetUnseenNewFeatures
import app.newfeatures2.NewFeatureStorage
import app.newfeatures2.UnseenFeatureStore
import app.newsbanner.FirebaseFeatureConfigRepository
import app.newsbanner.NewsBannerRepository
import app.push2.PushSettings
import app.recents.holder.DataHolder
import app.session3.SessionRepository
import app.version.AppVersion
import booking.validation.BookingSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feedback.source.FlagReader
import feedback.source.FlagSource
import feedback.source.FlagWriter
import flags.Flag
import java.io.Serializable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import membership.user.EmailStatus
import membership.user.UserEmail
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.domain.PushTokenCacheHolder

/** The main screen's start: the menu for members and guests, and the e-mail alert check. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * A missing key reads as null through observeFlag. setFlag replaces the map with a copy plus
     * the entry, so the state flow emits a new value.
     */
    private val flags = MutableStateFlow<Map<Flag, Boolean>>(emptyMap())
    private val flagSource = object : FlagSource {
        override fun observeFlag(flag: Flag): Flow<Boolean?> = flags.map { it[flag] }
        override suspend fun setFlag(flag: Flag, value: Boolean) { flags.value = flags.value + (flag to value) }
    }
    private val storage = object : NewFeatureStorage {
        // The last seen version starts at 6.12.0, and fetchFeatures returns null, so the
        // new-features use cases read only these fixed values.
        var lastSeen: AppVersion? = AppVersion(6, 12, 0)
        override suspend fun fetchFeatures(): Serializable? = null
        override fun setLastSeenVersion(version: AppVersion) { lastSeen = version }
        override fun getLastSeenVersion(): AppVersion? = lastSeen
    }

    /**
     * Only the guest switch, the profile's e-mail and the launch arguments vary between tests. The
     * profile flow emits that one profile, and the e-mail alert is never marked dismissed.
     */
    private fun viewModel(guest: Boolean, email: UserEmail?, args: MainArgs): MainViewModel {
        val profile = UserProfile(
            "1000001", "Sam", "", "Member", "0612345678", email, "c1", null, null,
            false, false, false, false, false, true, true, null, emptyList(),
        )
        val isGuest = object : BoolSource { override fun invoke() = guest }
        val noDismissal = object : BoolSource { override fun invoke() = false }
        val profiles = object : FlowProvider { override fun invoke() = flowOf<UserProfile?>(profile) }
        val push = object : SessionRepository {
            override suspend fun syncPushToken() = Unit
            override suspend fun logout() = Unit
            override suspend fun saveSession(pushSettings: PushSettings) = Unit
            // This throws IllegalStateException if the view model ever asks for a stored session.
            override suspend fun loadSession(): PushSettings = error("not used")
        }
        val feedback = object : BookingSource {
            override fun observe(id: FeatureId): Flow<FeatureFeedbackForm> = emptyFlow()
            override suspend fun submit(answer: FeatureFeedbackAnswer) = Unit
            override suspend fun refresh() = Unit
        }
        // The news banner reads the default FirebaseRemoteConfig instance, which needs the default
        // FirebaseApp to exist.
        return MainViewModel(
            isGuest,
            GetUnseenNewFeatures(GetNewFeatures(storage, isGuest), UnseenFeatureStore(storage), storage, DataHolder(AppVersionConfig())),
            EmailAlertDeps(profiles, noDismissal),
            FlagReader(flagSource),
            FlagWriter(flagSource),
            PushTokenCacheHolder(push),
            feedback,
            NewsBannerRepository(FirebaseFeatureConfigRepository(FirebaseRemoteConfig.getInstance())),
            args,
        )
    }

    /** Runs the next command of [channel] on a receiver that records the calls made on it. */
    private inline fun <reified T : Any> nextCall(channel: events.EventChannel2<T>): String = runBlocking {
        // first() suspends inside runBlocking until a command arrives, so a view model that emits
        // nothing makes the test wait.
        val command = channel.asFlow().first()
        val calls = mutableListOf<String>()
        // Each call is recorded as the method name plus its arguments in parentheses. The handler
        // returns null, so any proxied method with a primitive return type would fail when its
        // result is unboxed.
        val receiver = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
            null
        } as T
        command(receiver)
        // single() fails the test if the command made no call or made more than one.
        calls.single()
    }

    @Test
    fun memberMenuOpensTheLaunchDeepLinkAndGuestsGetTheGuestMenu() {
        val member = viewModel(guest = false, email = null, args = MainArgs(null, "sc://schedule"))
        runBlocking { member.initMenu() }
        assertEquals("showAlert(${DeepLink.Schedule})", nextCall(member.navigationEvents))

        // A guest with no link must get only hideProgress as its first navigation command.
        val guest = viewModel(guest = true, email = null, args = MainArgs(null, null))
        runBlocking { guest.initMenu() }
        assertEquals("hideProgress()", nextCall(guest.navigationEvents))
    }

    @Test
    fun requiredUnverifiedEmailShowsItsAlertAndIsMarkedSeen() {
        // MustConfirm, together with a verification URL, should make the alert a required one.
        val email = UserEmail("sam@example.com", EmailStatus.MustConfirm, "https://example.com/verify", null)
        val vm = viewModel(guest = false, email = email, args = MainArgs(null, null))
        runBlocking { vm.checkAlerts() }

        val expected = LinkState.UnverifiedLink("https://example.com/verify", required = true)
        // The expected string embeds LinkState's toString, so this comparison also depends on that
        // format.
        assertEquals("showUnverifiedAlert($expected)", nextCall(vm.newFeaturesEvents))
        assertEquals(expected, vm.uiState.value)
        // The shared flag map proves that the view model wrote the seen flag through FlagWriter.
        assertEquals(true, flags.value[Flag.SeenEmailVerificationNotice])
    }
}
