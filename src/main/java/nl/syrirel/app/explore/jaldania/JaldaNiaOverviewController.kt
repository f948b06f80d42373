/*
 * Builds the rows of the program overview list through the error, loading and normal builds of a
 * state-aware Epoxy controller: an error row with a retry button, twenty placeholder rows, or one
 * row per program. Tapping a row stores its id as the selected one and passes its thumbnail, side
 * bar and label views with the program to the click callback. Row binds report to the image-loaded
 * callback on the very first bind and on the rebind of the selected row. On that rebind the side
 * bar is also hidden, with a final hide deferred to the end of the reenter transition, which must
 * be set through its setter beforehand.
 */
package nl.syrirel.app.explore.jaldania

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Transition
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.error.ErrorCause
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.JaldaNiaOverviewItemBindingModel
import app.explore.models.JaldaNiaOverviewItemLoadingBindingModel
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.databinding.ListJaldaNiaOverviewItemBinding
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import app.ui5.addOnEndListener
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.livedata.UiState
import app.ui.util.ViewUtils

class JaldaNiaOverviewController(
    private val onItemClicked: Function4<View, View, View, JaldaNiaProgramUIModel, Unit>,
    private val onRetryClicked: Function0<Unit>,
    private val onImageLoaded: Function0<Unit>,
) : StatefulTyped2EpoxyController<List<JaldaNiaProgramUIModel>>(emptyList()) {

    companion object {
        private const val ERROR_ID = "ERROR"
        private const val LOADING_ID_PREFIX = "LOADING_"
        private const val NUM_LOADING_ITEMS = 20
    }

    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Nullable: when unset, a selected row's side bar is only made invisible and no
     * end-of-transition hide is added.
     */
    private var reenterTransition: Transition? = null
    /**
     * Starts null so the first bind reacts; a click stores a program id so that row's next bind
     * reacts.
     */
    private var selectedId: String? = null

    /**
     * Only the selected-row case touches the binding; a holder whose binding is not this item type
     * yields null, and the bar updates become no-ops.
     */
    private fun onJaldaNiaOverviewItemBound(holder: DataBindingEpoxyModel.DataBindingHolder, model: JaldaNiaProgramUIModel) {
        val binding: ListJaldaNiaOverviewItemBinding? = holder.dataBinding as? ListJaldaNiaOverviewItemBinding
        // Reacts to the first bind, or to the bind of the previously selected item
        if (model.id == selectedId || selectedId == null) {
            onImageLoaded()
            if (selectedId != null) {
                updateGradientVisibility(binding)
            }

            // Reset to a non-null value so that, after the first reaction, later binds stay quiet
            // until a click stores a new id.
            selectedId = ""
        }
    }

    /**
     * The bar goes invisible at once, then ViewUtils.hideView runs on it when the reenter
     * transition ends.
     */
    private fun updateGradientVisibility(binding: ListJaldaNiaOverviewItemBinding?) {
        binding?.leftBar?.visibility = View.INVISIBLE
        reenterTransition?.let {
            addOnEndListener(
                transition = it,
                listener = {
                    binding?.leftBar?.let(ViewUtils::hideView)
                }
            )
        }
    }

    override fun buildErrorView(errorState: UiState.ErrorState) {
        // Causes that are not an ErrorCause add no model, leaving the error state with an empty
        // list.
        val cause = errorState.cause as? ErrorCause ?: return

        val errorModel = GenericErrorItemBindingModel()
        errorModel.id(ERROR_ID)
        errorModel.setIcon(cause.getStatusIconRes())
        errorModel.setMessage(cause.getStatusTextRes())
        errorModel.setButtonLabel(R.string.explore_les_mills_retry_button_label)

        errorModel.setOnRetryClicked {
            onRetryClicked()
        }

        add(errorModel)
    }

    override fun buildLoadingView() {
        // Ids run from LOADING_0 to LOADING_19, so each placeholder has a distinct id.
        for (i in 0 until NUM_LOADING_ITEMS) {
            val loadingModel = JaldaNiaOverviewItemLoadingBindingModel()
            loadingModel.id(LOADING_ID_PREFIX + i)
            add(loadingModel)
        }
    }

    fun updateLifecycleScope(lifecycleScope: LifecycleCoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun updateReenterTransition(reenterTransition: Transition?) {
        this.reenterTransition = reenterTransition
    }

    override fun buildNormalView(programs: List<JaldaNiaProgramUIModel>?) {
        val _programs = programs ?: emptyList()
        for (program in _programs) {
            val model = JaldaNiaOverviewItemBindingModel()

            // The program id doubles as the model id, and the click and bind lambdas below capture
            // this program.
            model.id(program.id)
            model.setModel(program)
            model.setOnViewClicked { view ->
                val imageView = view?.findViewById<ImageView>(R.id.les_mills_image_thumbnail)
                val leftBar = view?.findViewById<View>(R.id.left_bar)
                val programLabel = view?.findViewById<ImageView>(R.id.les_mills_program_label)
                val separator = view?.findViewById<View>(R.id.les_mills_price_label_separator)

                // Stored before the view check, so the row reacts on its next bind even if
                // navigation is skipped.
                selectedId = program.id

                // Navigation needs all three shared views; the separator is optional and only
                // hidden when found.
                if (imageView != null && leftBar != null && programLabel != null) {
                    separator?.visibility = View.INVISIBLE
                    onItemClicked(
                        imageView,
                        leftBar,
                        programLabel,
                        program,
                    )
                }
            }
            // Epoxy's model and position arguments are ignored; the captured program is used
            // instead.
            model.setOnBoundListener { model, holder, position ->
                onJaldaNiaOverviewItemBound(
                    holder = holder,
                    model = program
                )
            }

            add(model)
        }
    }

}
