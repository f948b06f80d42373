package feature

import V7.g
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import billing.ProductRepository
import booking.validation.BookingSource

class MemoryFeatureRepository constructor(
    private val remoteSource: ProductRepository,
    private val memoryCache: FeatureFeedbackCache
) : BookingSource {

    /**
     * Nothing is returned here; fetched forms reach callers only through the cache that observe()
     * reads.
     */
    override suspend fun fetchFeatureFeedbackForms() {
        val remoteFeatureFeedback = remoteSource.fetchPlans()
        memoryCache.cacheFeedbackForms(remoteFeatureFeedback)
    }

    override fun observe(feature: FeatureId): g<FeatureFeedbackForm> {
        return memoryCache.observeFeature(feature)
    }

    /**
     * Submissions go straight to the remote source and never touch the cache.
     */
    override suspend fun submit(item: FeatureFeedbackAnswer) {
        remoteSource.updateSubscription(item)
    }
}
