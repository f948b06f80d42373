/*
 * Maps a NewFeaturesUIModel to the generated navigation action for the new-features destination by
 * delegating to HomeScheduleFragmentDirections.
 */
package nl.syrirel.app.home.booking.schedule

import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

internal object ActionToNewFeaturesReference: (NewFeaturesUIModel) -> HomeScheduleFragmentDirections.ActionToNewFeatures {
    override fun invoke(p0: NewFeaturesUIModel): HomeScheduleFragmentDirections.ActionToNewFeatures {
        return HomeScheduleFragmentDirections.actionToNewFeatures(p0)
    }
}
