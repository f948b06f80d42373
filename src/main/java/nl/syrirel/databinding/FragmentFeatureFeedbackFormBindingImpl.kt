/*
 * Drives the feature feedback form from its view model. Setting the view model marks the binding
 * dirty. executeBindings then registers three LiveData sources in slots 0 to 2, so a change in any
 * of them comes back through onFieldChange, marks the binding dirty and schedules another pass.
 * Each pass reads the current form, submit state and validity and writes the title, hint, row
 * visibility, vote, button state and error line. The submit click is wired once in init and reads
 * whichever view model is current at click time.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.viewModelScope
import app.bindings.setShow
import app.explore.feedback.FeedbackFormViewModel
import app.explore.feedback.submitForm
import app.livedata.UiState
import app.ui.util.asyncOn
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nl.syrirel.BR
import nl.syrirel.app.generic.view.LikeDislikeVoteView
import nl.syrirel.app.generic.view.LoadingButton

/**
 * Binding of fragment_feature_feedback_form: the form's questions, the given vote, the submit
 * button's state and the error line follow the view model's form, validity and submit state.
 */
class FragmentFeatureFeedbackFormBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentFeatureFeedbackFormBinding(
    component,
    root,
    bindings[1] as LinearLayout,
    bindings[2] as TextView,
    bindings[3] as TextInputEditText,
    bindings[4] as TextView,
    bindings[5] as TextInputLayout,
    bindings[6] as LoadingButton,
    bindings[7] as LikeDislikeVoteView,
    bindings[8] as View,
) {
    /**
     * mapBindings collects the layout's 9 tagged views into an array; entries 1 to 8 become the
     * base class's view fields.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 9, null, null))

    /** The vote view's listener: it hands a vote to the bound view model. */
    class FeedbackListener(val viewModel: FeedbackFormViewModel) : LikeDislikeVoteView.VoteListener

    private var dirty = true

    init {
        // The tags these views carried for mapBindings are cleared before the root is tagged with
        // this binding.
        for (i in 1..8) (bindings[i] as View).tag = null
        root.tag = null
        setRootTag(root)
        submitButton.setOnClickListener {
            // A click before any view model is set does nothing.
            val vm = mViewModel ?: return@setOnClickListener
            // Submission runs on the view model's scope, with handleSubmitError given as the error
            // handler.
            vm.viewModelScope.asyncOn(vm::handleSubmitError) { vm.submitForm() }
        }
        invalidateAll()
    }

    override fun setViewModel(viewModel: FeedbackFormViewModel?) {
        mViewModel = viewModel
        // Marking the binding dirty before requestRebind makes the scheduled pass re-register the
        // LiveData slots for the new view model.
        synchronized(this) { dirty = true }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        setViewModel(variable as FeedbackFormViewModel?)
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    /**
     * A change in a slot outside 0 to 2 returns false and schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots 0-2 are the form, the submit state and the validity.
        if (localFieldId !in 0..2) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val vm = mViewModel
        // Registering in the same slot replaces the previous view model's source, and null drops
        // it, so only the current view model's data is observed.
        updateLiveDataRegistration(0, vm?.uiState)
        updateLiveDataRegistration(1, vm?.submitState)
        updateLiveDataRegistration(2, vm?.isValid)

        // With no view model or no form yet, every value below is null: the title and hint are
        // cleared, and the three rows receive false.
        val form = vm?.uiState?.value
        val commentQuestion = form?.model?.commentQuestion
        titleText.text = form?.model?.ratingQuestion
        // Without a comment question the vote alone is the answer, and it is sent as it is given.
        messageLayout.hint = commentQuestion
        // The text field, divider and submit button share one condition. For example, a form with
        // a comment question passes true to all three, and one without passes false to all three.
        messageLayout.setShow(commentQuestion != null, null)
        divider.setShow(commentQuestion != null, null)
        submitButton.setShow(commentQuestion != null, null)
        voteView.vote = form?.answer?.rating
        // A new listener is built each pass around the current view model; with none, the listener
        // is set to null.
        voteView.onVoteGiven = vm?.let { FeedbackListener(it) }

        val submitState = vm?.submitState?.value
        // Only an explicit true enables the button; a null or unset validity keeps it disabled.
        submitButton.isEnabled = vm?.isValid?.value == true
        // The loading look and the error line depend on the state's type, so a state that is
        // neither loading nor error turns both off.
        submitButton.loading = submitState is UiState.LoadingState
        errorText.setShow(submitState is UiState.ErrorState, null)
    }
}
