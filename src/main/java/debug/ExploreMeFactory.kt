/*
 * Produces a value on demand by kind: kind 0 launches flag collection on a DebugViewModel and
 * hands back its flags state, and any other kind builds an ExploreMeRecyclerModel for an
 * ExploreMeFragment. A target of the wrong type makes the cast throw.
 */
package debug

import explore2.ExploreMeRecyclerModel
import logging.Logger2
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreMeFactory(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as DebugViewModel
                // Starts collecting the flags, errors go to the logger.
                g5.k.a(
                    viewModel,
                    viewModel.flagsContext,
                    ErrorReporter(0, Logger2),
                    FlagsCollector(viewModel, null)
                )
                C6.a_2.c(viewModel.flagsState)
            }

            else -> {
                val fragment = target as ExploreMeFragment
                // These are bound references, so clicks reach the view model that the fragment
                // holds at this moment, even if it is later replaced.
                ExploreMeRecyclerModel(
                    fragment.exploreMeViewModel::onFavoriteClicked,
                    fragment.exploreMeViewModel::onTrainingFavoriteDislikeClicked,
                    fragment.exploreMeViewModel::onAllFavoriteTrainingsClicked
                )
            }
        }
    }
}
