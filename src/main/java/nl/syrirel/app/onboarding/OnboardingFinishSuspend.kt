/*
 * Handles the completion event: when opened from the profile the activity only closes, otherwise
 * it starts the main screen.
 */
package nl.syrirel.app.onboarding

import app.onboarding.choice.OnboardingEvent
import nl.syrirel.app.main.MainActivity

internal suspend fun OnboardingActivity.onboardingFinishSuspend(event: OnboardingEvent) {
    when (event) {
        OnboardingEvent.Completed -> {
            if (intent.getBooleanExtra(KeyFromProfile, false))
                finish()
            else
                startActivity(MainActivity.createIntent(this))
        }
    }
}
