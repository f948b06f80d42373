/*
 * Implements BookingSource over two collaborators: refresh pulls forms from a ProductRepository
 * into a FeatureFeedbackCache, observe reads that cache, and submit sends answers straight to the
 * ProductRepository.
 */
package feature

import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import billing.ProductRepository
import booking.validation.BookingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class MemoryFeatureRepository constructor(
    private val remoteSource: ProductRepository,
    private val memoryCache: FeatureFeedbackCache
) : BookingSource {

    override suspend fun refresh() {
        val remoteFeatureFeedback = remoteSource.fetchPlans()
        memoryCache.cacheFeedbackForms(remoteFeatureFeedback)
    }

    override fun observe(feature: FeatureId): Flow<FeatureFeedbackForm> {
        // filterNotNull drops null emissions, so observers only receive a form once the cache
        // holds a non-null one for that feature.
        return memoryCache.observeFeature(feature).filterNotNull()
    }

    override suspend fun submit(item: FeatureFeedbackAnswer) {
        remoteSource.updateSubscription(item)
    }
}
