package app.onboarding.choice

/** What the onboarding screen tells its activity: the member finished or skipped it. */
sealed class OnboardingEvent {
    data object Completed : OnboardingEvent()
}
