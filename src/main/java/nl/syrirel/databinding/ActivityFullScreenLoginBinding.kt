package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import nl.syrirel.R

/**
 * View binding of R.layout.activity_full_screen_login, the full screen login: a toolbar above the login fragment.
 */
class ActivityFullScreenLoginBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val loginContainer: FragmentContainerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFullScreenLoginBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityFullScreenLoginBinding {
            val root = inflater.inflate(R.layout.activity_full_screen_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): ActivityFullScreenLoginBinding = ActivityFullScreenLoginBinding(
            view as LinearLayout,
            view.findViewById(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: toolbar"),
            view.findViewById(R.id.login_container) ?: throw NullPointerException("Missing required view with ID: login_container"),
        )
    }
}
