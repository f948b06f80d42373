/*
 * Click listener that submits Rating.Dislike to the given vote view, whichever view was clicked.
 */
package app.generic.widget

import android.view.View
import app.feedback.Rating
import nl.syrirel.app.generic.view.LikeDislikeVoteView

class DislikeClickListener(private val dislikeView: LikeDislikeVoteView) : View.OnClickListener {

    override fun onClick(view: View) {
        dislikeView.submitVote(Rating.Dislike)
    }
}
