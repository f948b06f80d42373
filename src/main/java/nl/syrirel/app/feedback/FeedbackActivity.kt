package nl.syrirel.app.feedback

import app.feedback.ui.ActionAdapter
import app.analytics.AnalyticsLambda
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import app.awards.CheckLanvoVikViewModel
import callbacks.BackPressCallback
import callbacks.ConfidenceChangeCallback
import app.chart.BranchingLambda
import app.chart.DualModeLambda
import app.ui.drag.ResistanceDragLambda
import extensions.setupToolbar
import extensions.showSnackbarWithResource
import feedback2.FeedbackView
import feedback2.FeedbackViewModel
import feedbackui.BindFeedbackReference
import app.feedback.ui2.ComplimentToggleListener
import feedbackui.FeedbackObserver
import feedbackui.FeedbackOptions
import app.feedback.ui2.FeedbackSubmitListener
import app.feedback.ui2.FeedbackTextWatcher
import app.feedback.ui2.ImprovementToggleListener
import app.feedback.ui2.RadioGroupBinder
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.syrirel.databinding.ActivityFeedbackBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.feedback2.FeedbackRating
import schedule.ComplimentMapFactory
import schedule.ImprovementMapFactory
import app.ui.schedule.LambdaDispatcher
import scopes.KoinScopeFactory
import uiutil.SeekBarListener
import app.ui.util.ViewUtils
import uiutil.collectWhen
import by.kirich1409.viewbindingdelegate.viewBinding
import workout.ScoreSet

class FeedbackActivity : AppCompatActivity(),
    FeedbackView {

    private val feedbackOptions: FeedbackOptions by inject()

    private val feedbackObserver: FeedbackObserver by inject(parameters = KoinScopeFactory(this))

    val ui: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::class.java)

    /**
     * The view model is scoped to the activity and outlives configuration changes.
     */
    val viewModel: FeedbackViewModel by viewModel(parameters = ActionAdapter(this, 4))

    private val sessionTracker: CheckLanvoVikViewModel by viewModel()

    private val complimentMap by lazy(ComplimentMapFactory(this, 5))

    private val improvementMap by lazy(ImprovementMapFactory(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558433)
        // Toolbar navigation goes straight to the view model's back handling.
        setupToolbar(ui.toolbar, viewModel::onBackPressed)
        ui.buttonBinding.submitButton.setOnClickListener(FeedbackSubmitListener(this))
        // The first access here creates the lazy compliment and improvement maps.
        RadioGroupBinder.bindRadioGroup(complimentMap)
        RadioGroupBinder.bindRadioGroup(improvementMap)
        ui.commentsEditText.addTextChangedListener(FeedbackTextWatcher(this))
        ui.confidenceSlider.setOnSeekBarChangeListener(SeekBarListener(ConfidenceChangeCallback(this, 2), null, null))
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallback(this, 2))
        ui.buttonBinding.submitButton.setText(getString(2132017774))
        viewModel.events.observe(this, feedbackObserver)
        // The activity observes its own view events in its role as the FeedbackView.
        viewModel.viewEvents.observe(this, this)
        collectWhen(
            viewModel.feedbackModel,
            this,
            BindFeedbackReference(2, this, FeedbackActivity::class.java, "bindFeedback", "bindFeedback(Lnl/syrirel/presentation/training/feedback/FeedbackUIModel;)Lkotlin/Unit;", 12, 0)
        )
        // The feedback and award events share one observer.
        sessionTracker.events.observe(this, feedbackObserver)
    }

    override fun close() {
        showSnackbarWithResource(2132017756)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        ui.buttonBinding.submitButton.setEnabled(enabled)
    }

    /**
     * The selected set keeps insertion order. Toggles are reported through
     * ComplimentToggleListener.
     */
    override fun showCategories(selectedCompliments: LinkedHashSet<String>) {
        showTrainingStep(2132017787, 2132017785, 2132017739, 2132017765)
        ui.feedbackLayout.bind(feedbackOptions.compliments, selectedCompliments, ComplimentToggleListener(this))
    }

    override fun showRating(rating: Int) {
        showSliderStep(2132017787, 2132017785, 2132017793, rating)
    }

    /**
     * Clears both texts and hides every step group, so no earlier step stays on screen while
     * loading.
     */
    override fun showLoading() {
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText("")
        ui.summaryText.setText("")
        ViewUtils.hide(ui.workoutGroupStep2)
        ViewUtils.hide(ui.classGroupStep2)
        ViewUtils.hide(ui.trainingGroupStep2)
    }

    /**
     * Uses the same slider step as showRating, with different strings.
     */
    override fun showErrorMessage(rating: Int) {
        showSliderStep(2132017786, 2132017784, 2132017792, rating)
    }

    /**
     * Mirrors showCategories, but uses the improvement options and the improvement toggle
     * listener.
     */
    override fun showFilters(selectedImprovements: LinkedHashSet<String>) {
        showTrainingStep(2132017786, 2132017784, 2132017738, 2132017782)
        ui.feedbackLayout.bind(feedbackOptions.improvements, selectedImprovements, ImprovementToggleListener(this))
    }

    override fun onDismiss() {
        sessionTracker.onLanvoVikOnlyChecked()
    }

    /**
     * Shows the training and class groups and leaves the workout group as it is. The fourth
     * resource goes to titleText, not the comment label.
     */
    fun showTrainingStep(summary: Int, summarySubtext: Int, label: Int, commentBody: Int) {
        // The transition must start before any view changes so that all of them animate together.
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText(summary)
        ui.summaryText.setText(summarySubtext)
        ui.commentLabel.setText(label)
        ui.titleText.setText(commentBody)
        ViewUtils.show(ui.trainingGroupStep2)
        ViewUtils.show(ui.classGroupStep2)
    }

    /**
     * Shows the workout group instead of the class group. The rating is applied as the slider
     * progress, so it must fit the slider's range.
     */
    fun showSliderStep(summary: Int, summarySubtext: Int, label: Int, rating: Int) {
        TransitionManager.beginDelayedTransition(ui.rootLayout)
        ui.hintText.setText(summary)
        ui.summaryText.setText(summarySubtext)
        ui.commentLabel.setText(label)
        ui.confidenceSlider.setProgress(rating)
        ViewUtils.show(ui.trainingGroupStep2)
        ViewUtils.show(ui.workoutGroupStep2)
    }

    companion object

    // Bound references to the view model's rating handlers
    class TooEasyAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            // The score is stored before updateSubmitEnabled runs, so the submit state is computed
            // from the new score.
            receiver.feedbackState.workoutScore = ScoreSet.TOO_EASY
            receiver.updateSubmitEnabled()
        }
    }

    class JustRightAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.workoutScore = ScoreSet.JUST_RIGHT
            receiver.updateSubmitEnabled()
        }
    }

    class TooHardAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.workoutScore = ScoreSet.TOO_HARD
            receiver.updateSubmitEnabled()
        }
    }

    /**
     * Sets the class rating, then moves to the next step only for the feedback kinds that are
     * enabled.
     */
    class LikedAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.classRating = FeedbackRating.Liked
            receiver.updateSubmitEnabled()
            // Class feedback takes priority over workout feedback, so at most one view event is
            // sent. When neither is enabled, only the rating and the submit state change.
            if (receiver.isClassFeedbackEnabled()) {
                receiver.viewEvents.send(ResistanceDragLambda(receiver, 1))
            } else if (receiver.isWorkoutFeedbackEnabled()) {
                receiver.viewEvents.send(LambdaDispatcher(receiver, 3))
            }
        }
    }

    class DislikedAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.classRating = FeedbackRating.Disliked
            receiver.updateSubmitEnabled()
            // Same priority as in LikedAction: the class branch wins, and nothing is sent when
            // both kinds of feedback are disabled.
            if (receiver.isClassFeedbackEnabled()) {
                receiver.viewEvents.send(BranchingLambda(receiver, 1))
            } else if (receiver.isWorkoutFeedbackEnabled()) {
                receiver.viewEvents.send(DualModeLambda(receiver, 1))
            }
        }
    }

    class DidNotGoAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
        override fun invoke() {
            val receiver = this.receiver as FeedbackViewModel
            receiver.feedbackState.classRating = FeedbackRating.DidNotGo
            receiver.updateSubmitEnabled()
            // Unlike the other ratings, this event is sent whatever feedback kinds are enabled.
            receiver.viewEvents.send(AnalyticsLambda(1))
        }
    }

}
