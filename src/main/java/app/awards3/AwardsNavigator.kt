package app.awards3

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.invoice.ui2.AwardUIModel
import app.lanvovik.LanvoVikUIModel
import app.ui.actions.LoginWelcomeAction
import app.awards.AwardsView as LanvoVikView
import awards.AwardsView
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.performance.awards.AwardsFragment

class AwardsNavigator(private val fragment: AwardsFragment) : AwardsView, LanvoVikView {
    override fun close() {
        // Pops this fragment's own nav controller.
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
        // The guest row's Log in: the login welcome screen without Continue as guest, as the guest
        // login sheet's Log in opens it. With no activity the call is a no-op.
        fragment.activity?.let { LoginWelcomeAction(it, 0)() }
    }
}
