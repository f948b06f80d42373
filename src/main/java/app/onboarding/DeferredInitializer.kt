package app.onboarding

import jaldania.JaldaNiaProgramsHandler
import nl.syrirel.app.explore.me.ExploreMeFragment

// Builds the Les Mills programs handler wired to the fragment and its view model.
class DeferredInitializer(private val receiver: Any?, private val phantom: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Every phantom value takes the else branch, so receiver must be an ExploreMeFragment or
        // the cast throws.
        when (phantom) {
            else -> { val t = receiver as ExploreMeFragment
                return JaldaNiaProgramsHandler(
                    t::openJaldaNiaProgramDetails,
                    t.exploreMeViewModel::onSeeAllJaldaNiaProgramsClicked,
                    t::startPostponedEnterTransition,)
            }
        }
    }
}
