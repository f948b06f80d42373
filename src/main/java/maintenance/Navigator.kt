package maintenance

/**
 * Where the maintenance screen goes once the app may be used again.
 */
interface Navigator {
    fun navigateToSplash()
}
