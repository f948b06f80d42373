package explore.series.feature

import app.cache.FeatureCache
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import app.flow.FlowHolder
import feature.FeatureFeedbackCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

internal class FeatureFormStore(flowHolder: FlowHolder) : FeatureFeedbackCache {

    /**
     * The cache runs in the holder's scope, not one owned by this store.
     */
    private val featureCache = FeatureCache<FeatureId, FeatureFeedbackForm>(flowHolder.scope)

    override fun cacheFeedbackForms(forms: Map<FeatureId, FeatureFeedbackForm>) {
        // Replaces the whole map, so features missing from forms no longer have a cached form.
        featureCache.state.update { forms }
    }

    override fun observeFeature(feature: FeatureId): Flow<FeatureFeedbackForm?> =
        featureCache.observe(feature)
}
