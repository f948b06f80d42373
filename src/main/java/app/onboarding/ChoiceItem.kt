package app.onboarding

/**
 * The onboarding pages, in the order they are shown: a greeting with the member's first name
 * (none when it could not be fetched), then one page for each thing the app does.
 */
sealed class ChoiceItem {
    data class Greeting(val name: String?) : ChoiceItem()
    data object Booking : ChoiceItem()
    data object Access : ChoiceItem()
    data object Training : ChoiceItem()
    data object Progress : ChoiceItem()
    data object Community : ChoiceItem()
}
