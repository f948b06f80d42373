package nl.syrirel.app.explore.me

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.explore.me.ExploreMeViewModel
import app.explore.ui.ExploreMeNavigator
import app.explore2.ExploreMeArgs
import app.ui.util.collectWhen
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.syrirel.R
import nl.syrirel.databinding.FragmentExploreMeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The explore tab. Its view model builds the explore sections; the view model's single events
 * open their destinations through [ExploreMeNavigator], while the view is shown.
 */
class ExploreMeFragment : Fragment(R.layout.fragment_explore_me) {

    val ui by viewBinding(FragmentExploreMeBinding::class.java)

    /** The tab is opened without a deeplink. */
    internal val viewModel: ExploreMeViewModel by viewModel { parametersOf(ExploreMeArgs(null)) }

    private val navigator: ExploreMeNavigator by inject { parametersOf(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.singleEvents.collectWhen(viewLifecycleOwner) { event -> event(navigator) }
    }
}
