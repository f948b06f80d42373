/*
 * Performs the feedback screen's navigation effects on the given activity. Showing awards starts
 * the LanvoVik screen for the model, and closing finishes the activity.
 */
package app.feedback.ui2

import android.app.Activity
import app.lanvovik.LanvoVikUIModel
import feedback2.FeedbackEffect
import nl.syrirel.app.awards.recent.LanvoVikActivity

class LanvoVikNavigator(
    val activity: Activity,
) : FeedbackEffect {

    override fun showAwards(lanvoVik: LanvoVikUIModel) {
        activity.startActivity(LanvoVikActivity.createIntent(activity, lanvoVik))
    }

    override fun close() {
        activity.finish()
    }
}
