/*
 * Shows the invoice screens in a fragment: onCreateView returns a Compose view that renders
 * InvoiceNavigationContent, passing the fragment itself so that content can use it.
 */
package nl.syrirel.app.user.profile.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import app.ui4.EdgeToEdgeFragment
import app.invoice.ui3.InvoiceNavigationContent

class InvoiceNavigationFragment : Fragment(), EdgeToEdgeFragment {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        InvoiceNavigationContent(this)
    }
}
