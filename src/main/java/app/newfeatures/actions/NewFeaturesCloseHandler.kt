/*
 * Finishes the held activity on receiving CLOSE_ACTIVITY, the event that CloseActivityAction posts
 * to pendingEvents.
 */
package app.newfeatures.actions

import newfeatures.NewFeaturesEvent

class NewFeaturesCloseHandler(
    private val holder: NewFeaturesActivityHolder
) : Function1<NewFeaturesEvent, Unit> {
    override fun invoke(event: NewFeaturesEvent) {
        when (event) {
            NewFeaturesEvent.CLOSE_ACTIVITY -> holder.activity.finish()
        }
    }
}
