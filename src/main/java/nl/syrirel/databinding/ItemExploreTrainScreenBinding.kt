/*
 * Binds one page of the explore train pager to typed fields. inflate creates the page unattached
 * and passes it to bind, which casts the root to ConstraintLayout and looks up each child by id.
 * The first absent id throws a NullPointerException naming it. Only the three-argument inflate
 * exists, so callers always pass the parent and the attach choice.
 */
package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import nl.syrirel.R

/**
 * View binding of R.layout.item_explore_train_screen, one page of the explore train pager: hero
 * image, its shadow, back button, title and subtitle.
 */
class ItemExploreTrainScreenBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val shadow: View,
    @JvmField val backButton: ImageButton,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
) : ViewBinding {

    /**
     * Returns the page root, cast once in bind.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemExploreTrainScreenBinding {
            // Inflating unattached and adding by hand keeps the returned root the page itself;
            // with attachToParent false, adding it is left to the caller.
            val root = inflater.inflate(R.layout.item_explore_train_screen, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): ItemExploreTrainScreenBinding = ItemExploreTrainScreenBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.backgroundImage) ?: throw NullPointerException("Missing required view with ID: backgroundImage"),
            view.findViewById(R.id.shadow) ?: throw NullPointerException("Missing required view with ID: shadow"),
            view.findViewById(R.id.backButton) ?: throw NullPointerException("Missing required view with ID: backButton"),
            view.findViewById(R.id.title) ?: throw NullPointerException("Missing required view with ID: title"),
            view.findViewById(R.id.subtitle) ?: throw NullPointerException("Missing required view with ID: subtitle"),
        )
    }
}
