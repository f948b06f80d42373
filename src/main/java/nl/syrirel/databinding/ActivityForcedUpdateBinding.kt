/*
 * bind takes an already inflated view, casts its root, and looks up the four views, throwing when
 * one is missing. Nothing is shown until setUiModel copies the title, body and image URL into the
 * views. Taps do nothing until setOnUpdateClick wraps a lambda into the button's click listener.
 * The two setters are independent, and either may be called again.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.bindings.setSrc
import app.forceupdate.ForcedUpdateUIModel
import nl.syrirel.R

/**
 * Binding of R.layout.activity_forced_update: shows a [ForcedUpdateUIModel] and hands taps on the
 * update button to the click set.
 */
class ActivityForcedUpdateBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val title: TextView,
    @JvmField val body: TextView,
    @JvmField val updateButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /**
     * Each call overwrites the earlier texts and image.
     */
    fun setUiModel(uiModel: ForcedUpdateUIModel) {
        title.text = uiModel.title
        body.text = uiModel.body
        // The image is set from the model's URL through setSrc.
        image.setSrc(uiModel.imageUrl)
    }

    fun setOnUpdateClick(onUpdateClick: () -> Unit) {
        // A later call replaces this listener, so only the latest lambda runs on a tap.
        updateButton.setOnClickListener { onUpdateClick() }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityForcedUpdateBinding = ActivityForcedUpdateBinding(
            view as LinearLayout,
            view.findViewById(R.id.forced_update_image) ?: throw NullPointerException("Missing required view with ID: forced_update_image"),
            view.findViewById(R.id.forced_update_title) ?: throw NullPointerException("Missing required view with ID: forced_update_title"),
            view.findViewById(R.id.forced_update_body) ?: throw NullPointerException("Missing required view with ID: forced_update_body"),
            view.findViewById(R.id.forced_update_button) ?: throw NullPointerException("Missing required view with ID: forced_update_button"),
        )
    }
}
