/*
 * Click listener that submits Rating.Like to the given vote view, whichever view was clicked.
 */
package app.generic.widget

import android.view.View
import app.feedback.Rating
import nl.syrirel.app.generic.view.LikeDislikeVoteView

class LikeClickListener(private val likeView: LikeDislikeVoteView) : View.OnClickListener {

    override fun onClick(view: View) {
        likeView.submitVote(Rating.Like)
    }
}
