/*
 * Builds Koin definition instances by index: the kind field, fixed at construction, picks which
 * object invoke returns, and every other dependency is resolved by type from the scope passed as
 * p1. Only kind 0 reads the call's parameters p2, taking an Activity from them and throwing
 * DefinitionParameterException when none is there.
 */
package app.di3

import android.app.Activity
import checkin.CheckInRepository
import checkin.CheckInUseCase
import contract.ContractStore
import app.filter2.FilterUtils
import nl.syrirel.app.login.email.EmailLoginNavigator
import org.koin.core.error.DefinitionParameterException
import profile.GetProfileUseCase
import profile.ObserveProfileUseCase
import profileui.ProfileViewModel
import programs.ProgramRepository
import rating.RatingSource
import rating.RatingUseCase
import review.ReviewController
import review.ReviewSource
import explore.series.data.SeriesLocalStore
import filter.GetAvailableMainCategoryTrainingFilters
import filter.SortingOrderHolder

class ActivityFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // Kinds 0 to 4 are matched explicitly; any other value, such as 5 or -1, builds a
        // ReviewController. Each call constructs a new object, so kind 4 resolves one RatingSource
        // and returns a fresh RatingUseCase around it.
        return when (kind) {
            0 -> {
                // The cast admits null, so a missing Activity lands in the elvis branch and fails
                // the definition instead of passing null to EmailLoginNavigator.
                val activity = p2.b(Activity::class) as Activity?
                    ?: throw DefinitionParameterException(
                        appendClassName(Activity::class.java, StringBuilder("No value found for type '"), '\''),
                    )
                EmailLoginNavigator(activity)
            }
            1 -> CheckInUseCase(
                p1.get(CheckInRepository::class),
                p1.get(ContractStore::class),
            )
            2 -> GetAvailableMainCategoryTrainingFilters(
                p1.get(SeriesLocalStore::class),
                p1.get(FilterUtils::class),
                p1.get(SortingOrderHolder::class),
            )
            3 -> ProfileViewModel(
                p1.get(GetProfileUseCase::class),
                p1.get(ObserveProfileUseCase::class),
                p1.get(ProgramRepository::class),
            )
            4 -> RatingUseCase(
                p1.get(RatingSource::class),
            )
            else -> ReviewController(
                p1.get(ReviewSource::class),
            )
        }
    }
}
