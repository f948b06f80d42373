package awards2

import kotlinx.coroutines.CoroutineScope

// Coroutine body run when an award becomes visible: marks it as shown when it has an id.
class AwardVisibleCoroutine(val awardId: String?, val viewModel: LanvoVikViewModel) {
    /**
     * A null awardId does nothing; otherwise the store marks that id as shown.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (awardId != null) {
            viewModel.repository.item.saveSelectedVenue(awardId)
        }
    }
}
