/*
 * Shows the guest profile screen: onCreateView returns a view from createComposeView, given this
 * fragment, whose content only calls AuthComposables.contentLambda.
 */
package nl.syrirel.app.user.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth3.AuthComposables
import theme.createComposeView
import app.ui4.EdgeToEdgeFragment

class GuestUserProfileFragment : Fragment(), EdgeToEdgeFragment {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        AuthComposables.contentLambda()
    }
}
