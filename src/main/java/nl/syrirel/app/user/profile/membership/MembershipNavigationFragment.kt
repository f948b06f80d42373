package nl.syrirel.app.user.profile.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import app.ui4.EdgeToEdgeFragment

/**
 * Fragment for Compose navigation.
 *
 * - Use the [content] extension function to provide a Compose function.
 */
class MembershipNavigationFragment : Fragment(), EdgeToEdgeFragment {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Content takes no receiver, so this here is the fragment, not a Compose scope;
        // MembershipScreen gets the fragment.
        MembershipScreen(this)
    }
}
