package maintenance

/**
 * Sent once the version check after a retry has passed: the app starts again from the splash
 * screen.
 */
class FetchScreenBlocker : (Navigator) -> Unit {
    override fun invoke(navigator: Navigator) {
        navigator.navigateToSplash()
    }
}
