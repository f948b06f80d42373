/*
 * Shows a feedback form in a bottom sheet, backed by a view model that Koin builds from the
 * "feature" argument. Message edits go to the view model, any navigation event closes the sheet,
 * and each submit state flushes bindings. A keyboard listener made in onAttach is attached to the
 * activity content view's layout observer in onViewCreated and detached in onDestroyView.
 */
package nl.syrirel.app.feature.form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import app.explore.feedback.FeedbackFormViewModel
import keyboard.KeyboardVisibilityListener
import nl.syrirel.R
import nl.syrirel.app.generic.dialog.AppBottomSheetFragment
import nl.syrirel.databinding.FragmentFeatureFeedbackFormBinding
import app.feedback.FeatureId
import app.invoice.state.InvoiceLoadState as FeatureFeedbackFormNavAction
import app.livedata.UiState as LegacyUIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet that shows the feature feedback form.
 */
class FeatureFeedbackFormFragment : AppBottomSheetFragment() {

    private lateinit var keyboardVisibilityListener: KeyboardVisibilityListener
    /**
     * Throws on first access if the fragment has no arguments, or if "feature" is absent or not a
     * FeatureId.
     */
    private val viewModel: FeedbackFormViewModel by viewModel { parametersOf(requireNotNull(requireArguments().getSerializable("feature") as? FeatureId)) }
    val ui: FragmentFeatureFeedbackFormBinding by viewBinding(FragmentFeatureFeedbackFormBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // Focuses the message field whenever the listener reports that the keyboard became
        // visible.
        keyboardVisibilityListener = KeyboardVisibilityListener(activity) { isVisible ->
            if (isVisible) ui.messageInput.requestFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_feature_feedback_form, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let { activity ->
            val listener = keyboardVisibilityListener
            // Removes the same instance that onViewCreated added, so the activity stops calling it
            // once the view is gone.
            activity.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.setViewModel(viewModel)
        // Lets LiveData in the layout expressions update the views.
        ui.lifecycleOwner = viewLifecycleOwner

        activity?.let { activity ->
            val listener = keyboardVisibilityListener
            activity.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }

        // A null text reaches the view model as an empty string.
        ui.messageInput.doAfterTextChanged { text -> viewModel.onCommentChanged(text?.toString().orEmpty()) }

        viewModel.events.observe(viewLifecycleOwner, ::handleNavigation)
        viewModel.submitState.observe(viewLifecycleOwner, ::handleState)
    }

    /**
     * The event value is not inspected, so every emission dismisses the sheet.
     */
    private fun handleNavigation(navigation: FeatureFeedbackFormNavAction) {
        dismiss()
    }

    private fun handleState(state: LegacyUIState) {
        // Applies waiting binding changes immediately.
        ui.executePendingBindings()
    }

    companion object
}
