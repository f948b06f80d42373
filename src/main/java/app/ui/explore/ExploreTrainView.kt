/*
 * Hosts the explore train screen layout inside a ConstraintLayout and exposes its binding. A
 * static helper gives any view a shared-element transition name built from a string resource.
 */
package app.ui.explore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import nl.syrirel.databinding.ItemExploreTrainScreenBinding
import app.ui.util.getFormattedString

class ExploreTrainView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ItemExploreTrainScreenBinding.inflate(LayoutInflater.from(context), this, true)


    fun getBinding(): ItemExploreTrainScreenBinding = binding

    companion object {
        /**
         * JvmStatic lets Java callers reach the helper as a static method on ExploreTrainView,
         * without going through Companion.
         */
        @JvmStatic
        fun applyTransitionName(view: View, @StringRes formatId: Int, name: String?) {
            // A null name returns without touching the view, so any transition name it already has
            // is kept; otherwise formatId and name go to getFormattedString and the result becomes
            // the transition name.
            name?.let {
                view.context?.run { ViewCompat.setTransitionName(view, getFormattedString(formatId, name)) }
            }
        }
    }

}
