/*
 * Gathers the three sources the performance screen needs: the user's performance, the recent
 * awards and every award. It starts one async per source in the given scope, awaits them in turn,
 * and packs the results with the feature flag into a UserPerformanceItemUIModel. Each nested class
 * is one async body that reads a repository through the view model. The feature flag is read
 * before any load starts.
 */
package app.performance

import app.ordering.TimestampDescendingComparator
import app.awards2.Award
import fitness.performance.Performance
import performance.ui.UserPerformanceItemUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

class FetchUserPerformanceItemCoroutine(
    private val value: PerformanceViewModel,
) : suspend (CoroutineScope) -> UserPerformanceItemUIModel {

    // Loads performance, recent awards and all awards in parallel.
    override suspend fun invoke(scope: CoroutineScope): UserPerformanceItemUIModel {
        val isFeatureEnabled = value.isFeatureEnabled()
        val userPerformance = scope.async(block = UserPerformanceCoroutine(value))
        val lanvoVik = scope.async(block = LanvoVikCoroutine(value))
        val awards = scope.async(block = AwardsCoroutine(value))

        // Awaiting in sequence does not serialise the work, because all three asyncs are already
        // running.
        val performance = userPerformance.await()
        val recent = lanvoVik.await()
        val all = awards.await()
        return UserPerformanceItemUIModel(performance, recent, all, isFeatureEnabled)
    }

    class AwardsCoroutine(
        private val viewModel: PerformanceViewModel,
    ) : suspend (CoroutineScope) -> List<Award> {
        override suspend fun invoke(scope: CoroutineScope): List<Award> {
            val awards = viewModel.getAwards.repository.getAwards()
            val list = ArrayList<Award>()
            // Flattens categories in order: [[a, b], [c]] gives [a, b, c]. An award listed in two
            // categories appears twice.
            for (category in awards.categories) {
                list.addAll(category.awards)
            }
            return list
        }
    }

    class LanvoVikCoroutine(
        private val viewModel: PerformanceViewModel,
    ) : suspend (CoroutineScope) -> List<Award> {
        override suspend fun invoke(scope: CoroutineScope): List<Award> {
            val awards = viewModel.getLanvoVik.repository.getLanvoVik().awards
            // Only awards with achievedAt are kept, ordered by TimestampDescendingComparator; the
            // caller takes index 0 for the header image.
            return awards.filter { it.achievedAt != null }.sortedWith(TimestampDescendingComparator())
        }
    }

    class UserPerformanceCoroutine(
        private val viewModel: PerformanceViewModel,
    ) : suspend (CoroutineScope) -> Performance {
        override suspend fun invoke(scope: CoroutineScope): Performance {
            val flow = viewModel.getUserPerformance.repository.getUserPerformance()
            // Takes the flow's first emission, then that emission's first element. flow.first()
            // throws NoSuchElementException if the flow completes without emitting.
            return flow.first().first()
        }
    }
}
