package nl.syrirel.app.login.email

import android.app.Activity
import android.content.Intent
import app.login.navigation.LoginNavigationEvent
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.onboarding.OnboardingActivity
import nl.syrirel.app.push.PushPermissionsActivity

/**
 * Carries out the e-mail login screen's navigation events from [activity].
 */
class EmailLoginNavigator(private val activity: Activity) {

    fun handleLoginNavAction(event: LoginNavigationEvent) {
        when (event) {
            LoginNavigationEvent.OpenMainPage -> {
                activity.startActivity(MainActivity.createIntent(activity))
                activity.finish()
            }
            LoginNavigationEvent.OpenOnboarding -> {
                activity.startActivity(OnboardingActivity.newIntent(activity, fromProfile = false))
                activity.finish()
            }
            LoginNavigationEvent.OpenPushNotifications ->
                activity.startActivity(Intent(activity, PushPermissionsActivity::class.java))
            // Registration, mail support and the e-mail login itself are pages of the login web
            // view this screen already shows; it follows them there.
            LoginNavigationEvent.OpenRegistrationPage,
            LoginNavigationEvent.OpenMailLoginSupport,
            LoginNavigationEvent.OpenEmailLogin -> Unit
            LoginNavigationEvent.Close -> activity.finish()
        }
    }
}
