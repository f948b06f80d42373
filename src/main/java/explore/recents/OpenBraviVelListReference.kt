/*
 * Listener action that the view model sends for its view-all button.
 */
package explore.recents

internal val OpenBraviVelListReference: (ExploreRecentsListener) -> Unit = {
    it.openBraviVelList()
}
