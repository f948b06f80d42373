/*
 * Receiver type for the view model's events channel, extending AwardsView.
 */
package feedback2

import app.awards.AwardsView

interface FeedbackEffect : AwardsView
