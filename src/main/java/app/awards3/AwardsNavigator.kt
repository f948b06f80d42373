package app.awards3

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.invoice.ui2.AwardUIModel
import app.lanvovik.LanvoVikUIModel
import app.ui5.navigateIfExists
import app.awards.AwardsView as LanvoVikView
import awards.AwardsView
import nl.syrirel.app.R
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.performance.awards.AwardsFragment
import nl.syrirel.presentation.user.profile.model.ProfileOrigin

class AwardsNavigator(private val fragment: AwardsFragment) : AwardsView, LanvoVikView {
    override fun close() {
        // Pops this fragment's own nav controller, not the root graph that showEmptyState uses.
        fragment.findNavController().popBackStack()
    }

    override fun onDismiss() = close()

    override fun showAward(award: AwardUIModel) {
        fragment.activity?.let {
            val intent = Intent(
                it,
                LanvoVikActivity::class.java
            )
            // LanvoVikActivity must read this same key. AwardUIModel has to be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra("extra_award_details", award)
            it.startActivity(intent)
        }
    }

    override fun showAwards(lanvoVik: LanvoVikUIModel) {
        // With no activity attached, nothing is started.
        fragment.activity?.let {
            it.startActivity(
                LanvoVikActivity.createIntent(
                    it,
                    lanvoVik
                )
            )
        }
    }

    override fun showEmptyState() {
        // Uses the activity's root nav controller and passes Performance as the origin. With no
        // activity the call is a no-op.
        with(fragment.activity?.findNavController(R.id.rootNavigation)) {
            this?.navigateIfExists(
                R.id.routeNoAwardsEmptyState,
                bundleOf(
                    "origin" to ProfileOrigin.Performance
                )
            )
        }
    }
}
