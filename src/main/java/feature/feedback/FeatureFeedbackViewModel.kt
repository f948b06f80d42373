package feature.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.feedback.FeatureId
import app.logging.Logger
import app.ui.util.launchOn
import booking.validation.SourceHolder
import events.EventChannel2
import feedback.FeatureFeedbackFormUIModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class FeatureFeedbackViewModel constructor(
    val featureService: SourceHolder,
    val featureId: FeatureId
) : ViewModel() {

    val errors: EventChannel2<FeedbackEventHandler> = EventChannel2()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    // Starts loading the form on first access and yields [loading]; failures go to handleError.
    val feedbackAvailable: Lazy<MutableLiveData<Boolean>> = lazy {
        launchOn(this, eventQueue, ::handleError) { getForm() }
        loading
    }
    val eventQueue: SerialJob = SerialJob(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getForm() {
        // mapLatest drops a conversion that is still running when a newer form arrives.
        val flow = this.featureService.source.observe(this.featureId).mapLatest { featureFeedbackForm ->
            featureFeedbackForm?.let { FeatureFeedbackFormUIModel(it) }
        }
        // postValue allows this to run off the main thread. Loading is posted true whenever a form
        // is present and false when the source emits none.
        flow.collectLatest { value ->
            val loadingValue = value != null
            loading.postValue(loadingValue)
        }
    }

    /** Logs the failure and posts false to the loading flag. */
    fun handleError(error: Throwable) {
        Logger.logError(error)
        loading.postValue(false)
    }

    /** The view opens the form of this view model's feature. */
    fun onShowForm() {
        errors.send(FeedbackLambda(this, 0))
    }
}
