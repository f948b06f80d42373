/*
 * Hosts the invoice overview Compose screen in a fragment: content builds a ComposeView that
 * renders InvoiceOverviewScreen, with no arguments passed from the fragment.
 */
package nl.syrirel.app.user.profile.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content

class InvoiceOverviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        InvoiceOverviewScreen()
    }
}
