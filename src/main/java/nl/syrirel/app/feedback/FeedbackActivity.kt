/*
 * Collects a user's rating of a workout or a lesson class and leads them through a follow-up step.
 * The activity builds its view model from the intent extras and wires the toggles, comment field,
 * seek bar and submit button to it. It then implements FeedbackView, so the view events the model
 * sends come back as calls to its show and close methods. The rating toggles run small Function0
 * actions that write into the model's shared feedbackState and recompute whether submit is
 * enabled; the liked and disliked actions also choose the next step to show.
 */
package nl.syrirel.app.feedback

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import app.activity.Class as LessonClass
import app.awards.CheckLanvoVikViewModel
import app.bindings.setShow
import app.ui5.setupToolbar
import app.ui5.showSnackbar
import com.bumptech.glide.Glide
import feedback2.FeedbackUIModel
import feedback2.FeedbackView
import feedback2.FeedbackViewModel
import feedback3.FeedbackArgs
import app.feedback.ui2.ComplimentToggleListener
import feedback2.FeedbackEffect
import feedbackui.FeedbackOptions
import app.feedback.ui2.FeedbackSubmitListener
import app.feedback.ui2.FeedbackTextWatcher
import app.feedback.ui2.ImprovementToggleListener
import app.feedback.ui2.bindRadioGroup
import nl.syrirel.R
import nl.syrirel.databinding.ActivityFeedbackBinding
import nl.syrirel.domain.training.model.WorkoutSerial
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.feedback2.FeedbackRating
import app.ui.util.ViewUtils
import app.ui.util.collectWhen
import by.kirich1409.viewbindingdelegate.viewBinding
import workout.ScoreSet

class FeedbackActivity : AppCompatActivity(),
    FeedbackView {

    /**
     * Supplies the compliment and improvement lists that showCategories and showFilters bind into
     * feedbackLayout.
     */
    private val feedbackOptions: FeedbackOptions by inject()

    /**
     * Koin gets this activity as a parameter; onCreate feeds this one observer the events of both
     * the feedback view model and the session tracker.
     */
    private val feedbackObserver: FeedbackEffect by inject { parametersOf(this) }

    val ui: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::class.java)

    /**
     * The delegate creates the model on first access, so feedbackArgs reads the intent only at
     * that moment.
     */
    internal val viewModel: FeedbackViewModel by viewModel { parametersOf(feedbackArgs()) }

    /**
     * onDismiss reports to this model, and its events reach the same observer as the feedback
     * model's.
     */
    private val sessionTracker: CheckLanvoVikViewModel by viewModel()

    /** The rating buttons: liked, did not like, did not go. */
    private val complimentMap by lazy {
        // Each action sets classFeedback on the shared state; onCreate hands the whole map to
        // bindRadioGroup.
        mapOf<nl.syrirel.app.generic.view.AppToggleButton, () -> Unit>(
            ui.firstToggle to LikedAction(0, viewModel, FeedbackViewModel::class.java, "onDidLikeClicked", "onDidLikeClicked()V", 0),
            ui.secondToggle to DislikedAction(0, viewModel, FeedbackViewModel::class.java, "onDidNotLikeClicked", "onDidNotLikeClicked()V", 0),
            ui.thirdToggle to DidNotGoAction(0, viewModel, FeedbackViewModel::class.java, "onDidNotGoClicked", "onDidNotGoClicked()V", 0),
        )
    }

    /** The difficulty buttons of a workout: too easy, just right, too hard. */
    private val improvementMap by lazy {
        // Unlike the rating map, these actions set workoutFeedback and never send a view event.
        mapOf<nl.syrirel.app.generic.view.AppToggleButton, () -> Unit>(
            ui.fourthToggle to TooEasyAction(0, viewModel, FeedbackViewModel::class.java, "onTooEasyClicked", "onTooEasyClicked()V", 0),
            ui.fifthToggle to JustRightAction(0, viewModel, FeedbackViewModel::class.java, "onJustRightClicked", "onJustRightClicked()V", 0),
            ui.sixthToggle to TooHardAction(0, viewModel, FeedbackViewModel::class.java, "onTooHardClicked", "onTooHardClicked()V", 0),
        )
    }

    /** The workout or class to rate, as the intent carries them. */
    private fun feedbackArgs(): FeedbackArgs {
        // API 33 and later use the typed overload; older versions cast the untyped result with
        // as?, so a missing or differently typed extra gives null, and ?. then skips the
        // conversion.
        val workout = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("workoutExtra", WorkoutSerial::class.java)
        } else {
            intent.getSerializableExtra("workoutExtra") as? WorkoutSerial
        }?.convertToWorkout()
        val feedbackClass = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("feedbackClassExtra", LessonClass::class.java)
        } else {
            intent.getSerializableExtra("feedbackClassExtra") as? LessonClass
        }
        // Either value may be null here; both are passed on unchanged.
        return FeedbackArgs(workout, feedbackClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558433)
        // The toolbar and the back dispatcher both call onBackPressed on the view model, so system
        // back and toolbar back take one path.
        setupToolbar(ui.toolbar, viewModel::onBackPressed)
        ui.buttonBinding.button.setOnClickListener(FeedbackSubmitListener(this))
        complimentMap.bindRadioGroup()
        improvementMap.bindRadioGroup()
        ui.commentInput.addTextChangedListener(FeedbackTextWatcher(this))
        // fromUser is ignored, so a programmatic setProgress in showSliderStep also writes
        // confidence and recomputes the submit state.
        ui.ratingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The confidence is stored before the submit state is computed from it.
                viewModel.feedbackState.confidence = progress
                viewModel.updateSubmitEnabled()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
        ui.buttonBinding.button.setText(getString(2132017774))
        // events go to the effect observer, while viewEvents call back into this activity's
        // FeedbackView methods.
        viewModel.events.observe(this, feedbackObserver)
        viewModel.viewEvents.observe(this, this)
        // Each emitted model goes through bindFeedback.
        viewModel.feedbackModel.collectWhen(this) { bindFeedback(it) }
        sessionTracker.events.observe(this, feedbackObserver)
    }

    /**
     * Shows what is rated: its name in the comment prompt and its image. The did-not-go answer
     * is offered only where class feedback is available. A null model leaves the screen as it is.
     */
    internal fun bindFeedback(feedbackModel: FeedbackUIModel?) {
        if (feedbackModel == null) return
        val activityDetails = feedbackModel.activityDetails
        ui.errorText.text = getString(R.string.comment_trainer, activityDetails.name)
        // Glide ties the load to this activity and crops the image to fill the icon view.
        Glide.with(this).load(activityDetails.imageUrl).centerCrop().into(ui.iconImage)
        // thirdToggle is the did-not-go answer from complimentMap.
        ui.thirdToggle.setShow(feedbackModel.isClassFeedbackAvailable, null)
    }

    /**
     * Closing only shows a snackbar; the activity itself stays open.
     */
    override fun close() {
        showSnackbar(2132017756)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        ui.buttonBinding.button.setEnabled(enabled)
    }

    override fun showCategories(selectedCompliments: LinkedHashSet<String>) {
        // Reached from LikedAction when only class feedback is enabled; the selected set marks
        // which compliments start checked.
        showTrainingStep(2132017787, 2132017785, 2132017739, 2132017765)
        ui.feedbackLayout.bindItems(feedbackOptions.compliments, selectedCompliments, ComplimentToggleListener(this))
    }

    override fun showRating(rating: Int) {
        // Reached from LikedAction when workout feedback is enabled; rating is the stored
        // confidence, so the seek bar shows the earlier value.
        showSliderStep(2132017787, 2132017785, 2132017793, rating)
    }

    /**
     * DidNotGoAction sends this: both text fields are emptied and all three groups are hidden, so
     * no follow-up step is visible.
     */
    override fun showLoading() {
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText("")
        ui.summaryText.setText("")
        ViewUtils.hide(ui.emptyGroup)
        ViewUtils.hide(ui.secondaryGroup)
        ViewUtils.hide(ui.contentGroup)
    }

    override fun showErrorMessage(rating: Int) {
        // Reached from DislikedAction when workout feedback is enabled; it uses the same slider
        // step as showRating, with different string resources.
        showSliderStep(2132017786, 2132017784, 2132017792, rating)
    }

    override fun showFilters(selectedImprovements: LinkedHashSet<String>) {
        // Reached from DislikedAction when only class feedback is enabled, binding the improvement
        // list instead of the compliments.
        showTrainingStep(2132017786, 2132017784, 2132017738, 2132017782)
        ui.feedbackLayout.bindItems(feedbackOptions.improvements, selectedImprovements, ImprovementToggleListener(this))
    }

    override fun onDismiss() {
        // The feedback screen reports its dismissal to the session tracker, not to the feedback
        // view model.
        sessionTracker.onLanvoVikOnlyChecked()
    }

    /**
     * Shared by showCategories and showFilters: it sets four texts and shows the content and
     * secondary groups.
     */
    fun showTrainingStep(summary: Int, summarySubtext: Int, label: Int, commentBody: Int) {
        // Starting the transition first animates all of the text and visibility changes below it
        // together.
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText(summary)
        ui.summaryText.setText(summarySubtext)
        ui.commentLabel.setText(label)
        ui.titleText.setText(commentBody)
        ViewUtils.show(ui.contentGroup)
        ViewUtils.show(ui.secondaryGroup)
    }

    /**
     * Shared by showRating and showErrorMessage; it shows the empty group holding the slider step
     * instead of the secondary group.
     */
    fun showSliderStep(summary: Int, summarySubtext: Int, label: Int, rating: Int) {
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText(summary)
        ui.summaryText.setText(summarySubtext)
        ui.commentLabel.setText(label)
        // Restoring the progress fires onProgressChanged if the value changes, which writes
        // confidence back and recomputes the submit state.
        ui.ratingSeekBar.setProgress(rating)
        ViewUtils.show(ui.contentGroup)
        ViewUtils.show(ui.emptyGroup)
    }

    companion object

    // Bound references to the view model's rating handlers
    class TooEasyAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            // The receiver is held as Any?, so this cast throws ClassCastException if the action
            // was built with anything other than a FeedbackViewModel.
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.workoutFeedback = ScoreSet.TOO_EASY
            receiver.updateSubmitEnabled()
        }
    }

    class JustRightAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.workoutFeedback = ScoreSet.JUST_RIGHT
            receiver.updateSubmitEnabled()
        }
    }

    class TooHardAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.workoutFeedback = ScoreSet.TOO_HARD
            receiver.updateSubmitEnabled()
        }
    }

    class LikedAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.classFeedback = FeedbackRating.Liked
            receiver.updateSubmitEnabled()
            // Workout feedback takes priority over class feedback, so at most one view event is
            // sent. When neither is enabled, only the rating and the submit state change.
            if (receiver.isWorkoutFeedbackEnabled()) {
                // The current confidence lets showRating put the seek bar back where the user left
                // it.
                receiver.viewEvents.send { it.showRating(receiver.feedbackState.confidence) }
            } else if (receiver.isClassFeedbackEnabled()) {
                // The user's earlier selections are passed so the compliment toggles start
                // checked.
                receiver.viewEvents.send { it.showCategories(receiver.feedbackState.selectedFilters) }
            }
        }
    }

    class DislikedAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.classFeedback = FeedbackRating.Disliked
            receiver.updateSubmitEnabled()
            // Same priority as in LikedAction: the workout branch wins, and nothing is sent when
            // both kinds of feedback are disabled.
            if (receiver.isWorkoutFeedbackEnabled()) {
                receiver.viewEvents.send { it.showErrorMessage(receiver.feedbackState.confidence) }
            } else if (receiver.isClassFeedbackEnabled()) {
                receiver.viewEvents.send { it.showFilters(receiver.feedbackState.selectedCategories) }
            }
        }
    }

    class DidNotGoAction(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            // No enabled-feedback check follows, so this answer always leads to showLoading.
            receiver.feedbackState.classFeedback = FeedbackRating.DidNotGo
            receiver.updateSubmitEnabled()
            receiver.viewEvents.send { it.showLoading() }
        }
    }

}
