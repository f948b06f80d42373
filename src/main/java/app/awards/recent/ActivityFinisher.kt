/*
 * Adapts an activity to Dismissible, so closing it finishes the activity.
 */
package app.awards.recent

import awards2.Dismissible
import nl.syrirel.app.awards.recent.LanvoVikActivity

class ActivityFinisher(val activity: LanvoVikActivity) : Dismissible {
    override fun close() {
        activity.finish()
    }
}
