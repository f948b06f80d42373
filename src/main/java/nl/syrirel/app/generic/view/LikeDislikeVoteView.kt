/*
 * A like/dislike control whose vote property shows the choice as selected state on both buttons
 * and both counts. The constructor inflates the binding, applies attributes through VoteViewBinder
 * and sets the like and dislike click listeners, each holding this view. submitVote writes the
 * rating into the feedback view model held by the listener. When the question has no comment
 * question, it also starts a form submission. Last, it updates vote, so the display changes even
 * when there is no listener.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.feedback.FeatureFeedbackAnswer
import app.explore.feedback.submitForm
import app.feedback.Rating as Vote
import app.generic.vote.VoteViewBinder
import app.generic.widget.DislikeClickListener
import app.generic.widget.LikeClickListener
import app.ui.util.asyncOn
import nl.syrirel.databinding.FragmentFeatureFeedbackFormBindingImpl
import nl.syrirel.databinding.ViewLikeDislikeVoteBinding

@StabilityInferred(parameters = 0)
class LikeDislikeVoteView : ConstraintLayout {

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		ui = ViewLikeDislikeVoteBinding.inflate(LayoutInflater.from(context), this, true)
		VoteViewBinder(this).apply(attrs)
		ui.likeButton.setOnClickListener(LikeClickListener(this))
		ui.dislikeButton.setOnClickListener(DislikeClickListener(this))
	}

	val ui: ViewLikeDislikeVoteBinding

	var onVoteGiven: VoteListener? = null

	var vote: Vote? = null
		set(vote) {
			field = vote
			// Null, or any value other than Like and Dislike, clears all four selections.
			when (vote) {
				Vote.Like -> {
					ui.likeButton.isSelected = true
					ui.likeCount.isSelected = true
					ui.dislikeButton.isSelected = false
					ui.dislikeCount.isSelected = false
				}
				Vote.Dislike -> {
					ui.likeButton.isSelected = false
					ui.likeCount.isSelected = false
					ui.dislikeButton.isSelected = true
					ui.dislikeCount.isSelected = true
				}
				else -> {
					ui.likeButton.isSelected = false
					ui.likeCount.isSelected = false
					ui.dislikeButton.isSelected = false
					ui.dislikeCount.isSelected = false
				}
			}
		}

	fun submitVote(_vote: Vote) {
		onVoteGiven?.run {
			// The listener must be a FragmentFeatureFeedbackFormBindingImpl.FeedbackListener. Any
			// other VoteListener makes this cast throw.
			val voteModel = (this as FragmentFeatureFeedbackFormBindingImpl.FeedbackListener).viewModel
			val currentFormState = voteModel.uiState.value
			if (currentFormState != null) {
				val (question, answer) = currentFormState
				// Reads uiState and writes formState. An answer that is still missing is created
				// for the current question with both other fields null, and only its rating is
				// replaced.
				voteModel.formState.value = currentFormState.copy(
					answer = (answer ?: FeatureFeedbackAnswer(question, null, null)).copy(
						rating = _vote
					)
				)

				// without a comment field the vote completes the answer, so it is submitted right away
				if (question.commentQuestion == null) {
					// Runs submitForm on the view model's scope through asyncOn, with
					// handleSubmitError passed along.
					voteModel.viewModelScope.asyncOn(voteModel::handleSubmitError) {
						voteModel.submitForm()
					}
				}
			}

			// Runs even when there is no form state, so the form is validated after every vote
			// that has a listener.
			voteModel.validateForm()
		}
		vote = _vote
	}

	interface VoteListener
}
