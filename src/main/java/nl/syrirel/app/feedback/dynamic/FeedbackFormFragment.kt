/*
 * Shows a feedback form in a bottom sheet. The form comes from the "feedbackForm" argument and
 * goes into the view model. FeedbackFormController renders it, and every answer goes back to the
 * view model as a copy of its question holding the new answer. A collapsing header follows the
 * scroll view, and a keyboard listener sits on the activity's content view only while the
 * fragment's view exists. On dismiss, a parent fragment or the activity that implements
 * DismissListener is told.
 */
package nl.syrirel.app.feedback.dynamic

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.generic.widget.CollapsingHeaderController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.feedback.form.FeedbackFormCloser
import app.feedback3.FeedbackFormArgs
import feedback.form.FeedbackFormViewModel
import keyboard.KeyboardVisibilityListener
import app.ui.util.collectWhen
import nl.syrirel.R
import nl.syrirel.app.generic.dialog.AppBottomSheetFragment
import nl.syrirel.databinding.FragmentFeedbackFormBinding
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeedbackFormFragment : AppBottomSheetFragment() {
    interface DismissListener {
        fun onDismissRequested()
    }

    private val headerState by inject<CollapsingHeaderController>()
    /**
     * The closer receives this fragment as its parameter and later handles the view model's
     * events.
     */
    private val uiObserver by inject<FeedbackFormCloser> { parametersOf(this) }

    // Data Binding & ViewModel
    private val feedbackViewModel by viewModel<FeedbackFormViewModel> {
        // requireArguments throws if no arguments were set; if the entry is missing or not a
        // FeedbackFormUIModel, the safe cast yields null and requireNotNull throws.
        parametersOf(FeedbackFormArgs(requireNotNull(requireArguments().getSerializable("feedbackForm") as? FeedbackFormUIModel)))
    }

    private val ui by viewBinding(FragmentFeedbackFormBinding::class.java)
    /**
     * Built lazily, once, on first use in onViewCreated. Open-question text that is null or blank
     * (for example "  ") is stored as a null answer.
     */
    private val controller by lazy {
        FeedbackFormController(
            { question, answer -> feedbackViewModel.updateAnswer(question.copy(answer = answer)) },
            { question, rating -> feedbackViewModel.updateAnswer(question.copy(answer = rating)) },
            { question, text ->
                feedbackViewModel.updateAnswer(question.copy(answer = text.takeUnless { it.isNullOrBlank() }))
            },
            { question, answers -> feedbackViewModel.updateAnswer(question.copy(answer = answers)) },
        )
    }
    /**
     * Assigned in onAttach, before any view callback reads it; add and remove use this same
     * instance, so the removal in onDestroyView matches.
     */
    private lateinit var keyboardVisibilityListener: KeyboardVisibilityListener

    /**
     * The base class calls onDismiss on this path too, which notifies the listener once.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        keyboardVisibilityListener = KeyboardVisibilityListener(requireActivity()) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feedback_form, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        if (activity != null) {
            val listener = keyboardVisibilityListener
            activity.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * The listener is notified before the base class handles the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        notifyDismissed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ui

        // Collapse the header while the form scrolls
        headerState.scrollView = binding.scrollView
        headerState.header = binding.headerText
        headerState.anchor = binding.footerText
        // Header collapsing is bounded by this dimension resource in pixels.
        headerState.maxHeight = resources.getDimensionPixelSize(R.dimen.text_line_short)
        binding.scrollView.setOnScrollChangeListener(headerState.ScrollChangeListener())

        // bind view model
        binding.setViewModel(feedbackViewModel)
        // Ties data-binding observation to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // setup epoxy & fetch data from VM
        binding.feedbackList.setController(controller)
        val activity = activity
        if (activity != null) {
            val listener = keyboardVisibilityListener
            activity.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(listener)
        }

        // Null form states are skipped; each non-null state is passed to setData, which rebuilds
        // the Epoxy rows.
        feedbackViewModel
            .formStateFlow.value
            .collectWhen(viewLifecycleOwner) { form -> form?.let(controller::setData) }

        feedbackViewModel
            .events
            .observe(viewLifecycleOwner, uiObserver)
    }

    private fun notifyDismissed() {
        val listener =
            (parentFragment as? DismissListener) ?: (activity as? DismissListener)
        listener?.onDismissRequested()
    }
}
