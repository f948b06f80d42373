package explore.series.feature

import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import app.flow.FlowHolder
import feature.FeatureFeedbackCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class FeatureFormStore(flowHolder: FlowHolder) : FeatureFeedbackCache {

    /**
     * The forms live in the holder's in-memory store, not in one owned by this store.
     */
    private val featureCache = flowHolder.toFlow<Map<FeatureId, FeatureFeedbackForm>>()

    override fun cacheFeedbackForms(forms: Map<FeatureId, FeatureFeedbackForm>) {
        // Replaces the whole map, so features missing from forms no longer have a cached form.
        featureCache.state.update { forms }
    }

    override fun observeFeature(feature: FeatureId): Flow<FeatureFeedbackForm?> =
        featureCache.state.map { it?.get(feature) }
}
