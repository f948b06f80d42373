package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import nl.syrirel.R

/**
 * View binding of R.layout.fragment_explore_me, the explore tab: one list of explore sections.
 */
class FragmentExploreMeBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val recyclerView: EpoxyRecyclerView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentExploreMeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentExploreMeBinding {
            val root = inflater.inflate(R.layout.fragment_explore_me, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): FragmentExploreMeBinding = FragmentExploreMeBinding(
            view as FrameLayout,
            view.findViewById(R.id.recycler_view) ?: throw NullPointerException("Missing required view with ID: recycler_view"),
        )
    }
}
