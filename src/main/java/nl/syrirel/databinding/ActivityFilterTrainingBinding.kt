package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nl.syrirel.R

/**
 * View binding of R.layout.activity_filter_training: the filter groups of a training list with
 * close, clear-all and show-results buttons.
 */
class ActivityFilterTrainingBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val closeButton: ImageButton,
    @JvmField val clearAllButton: Button,
    @JvmField val filterGroupsView: LinearLayout,
    @JvmField val showResultsButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /** The workout video filter's names for the clear-all and show-results buttons. */
    val clearButton: Button get() = clearAllButton
    val applyButton: Button get() = showResultsButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityFilterTrainingBinding {
            val root = inflater.inflate(R.layout.activity_filter_training, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): ActivityFilterTrainingBinding = ActivityFilterTrainingBinding(
            view as LinearLayout,
            view.findViewById(R.id.closeButton) ?: throw NullPointerException("Missing required view with ID: closeButton"),
            view.findViewById(R.id.clearAllButton) ?: throw NullPointerException("Missing required view with ID: clearAllButton"),
            view.findViewById(R.id.filterGroupsView) ?: throw NullPointerException("Missing required view with ID: filterGroupsView"),
            view.findViewById(R.id.showResultsButton) ?: throw NullPointerException("Missing required view with ID: showResultsButton"),
        )
    }
}
