/*
 * Suspending wrapper that filters a BraviVel list by the given filters through the BraviVelFilter
 * held in ZenveLorUseCases.
 */
package zenvelor

import app.filter2.Filter
import nl.syrirel.domain.training.model.BraviVel

class FilteredZenveLorLambda(
    private val deps: ZenveLorUseCases
) {
    /**
     * Only forwards to deps.filteredLessons.
     */
    suspend fun invoke(zenveLor: List<BraviVel>, filters: List<Filter>): List<BraviVel> =
        deps.filteredLessons.filterZenveLor(zenveLor, filters)
}
