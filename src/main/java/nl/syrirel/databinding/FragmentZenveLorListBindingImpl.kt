/*
 * Binds the list fragment's back button, filter button and loading state to a
 * BraviVelListViewModel, and forwards a FeatureFeedbackViewModel to an included feedback-button
 * binding. The view model's loadingState flow is observed in slot 0. Its changes, setUiState,
 * setViewModel and invalidateAll set bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags. executeBindings
 * takes those bits and wires two cached click handlers that dispatch events to the view model.
 * Every pass ends by running the included binding's pending bindings, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to that binding too.
 */
package nl.syrirel.databinding

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.bindings.setOnDebouncedClick
import feature.feedback.FeatureFeedbackViewModel
import nl.syrirel.BR
import nl.syrirel.R
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView
import app.livedata.UiState
import app.explore.video.DispatchEventAction
import app.explore.video.OpenFiltersFunction
import app.explore.video.BraviVelListViewModel

class FragmentZenveLorListBindingImpl private constructor(
    componentArg: DataBindingComponent?,
    viewArg: View,
    os: Array<Any?>
) : FragmentZenveLorListBinding(
    componentArg,
    viewArg,
    os[1] as ImageButton?,
    os[2] as ImageButton?,
    os[0] as ConstraintLayout?,
    os[5] as MemorySafeEpoxyRecyclerView?
) {
    /**
     * mapBindings fills 6 slots, using includedLayouts to create the included binding in slot 3
     * and viewIdMap to fill slots 4 and 5.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap))

    /**
     * Each handler is created once and cached here; later passes only point it at the current view
     * model.
     */
    var viewModelRetry: RetryHandler? = null
    var viewModelDismissAndroidViewViewClick: DismissHandler? = null
    var mDirtyFlags: Long = -1L
    val feedbackButtonBinding: ViewFeatureFeedbackFormButtonBinding

    init {
        backButton?.setTag(null)
        headerFilterButton?.setTag(null)

        feedbackButtonBinding = os[3] as ViewFeatureFeedbackFormButtonBinding
        // Registers the included binding as a child, so this binding's executeBindings can run its
        // pending bindings.
        setContainedBinding(feedbackButtonBinding)
        recyclerView?.setTag(null)

        setRootTag(viewArg)
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has dirty bits or if the included binding has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (feedbackButtonBinding.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        // A full invalidate also marks every binding of the included layout; those are applied at
        // the end of the next executeBindings.
        feedbackButtonBinding.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding gets the same lifecycle owner as this one.
        feedbackButtonBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Slot 0 is the loadingState registration made in executeBindings; only a whole-object change
     * (BR._all) sets bit 0x1.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelLoadingState(`object` as StateFlow<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelLoadingState(vm: StateFlow<*>?, id: Int): Boolean {
        return if (id == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            true
        } else false
    }

    /**
     * Id 17 goes to setUiState and id 77 to setViewModel; other ids are rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            17 -> {
                setUiState(variable as FeatureFeedbackViewModel?)
                true
            }
            77 -> {
                setViewModel(variable as BraviVelListViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setUiState(uiState: FeatureFeedbackViewModel?) {
        this.uiState = uiState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: BraviVelListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        var loadingUi: UiState? = null
        var retryHandlerLocal: RetryHandler? = null
        var dismissHandlerLocal: DismissHandler? = null

        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }
        val uiStateLocal = uiState
        val vmLocal = viewModel

        // 0xd covers the loading state, the view model and a full invalidate. The asStateFlow
        // wrapper of loadingState is registered in slot 0. With a null view model the registration
        // is cleared and loadingUi stays null.
        if ((dirty and 0xdL) != 0L) {
            val loadingFlow = vmLocal?.loadingState?.asStateFlow()
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow)
            loadingUi = loadingFlow?.value

            // 0xc means only a new view model or a full invalidate rewires the handlers; a
            // loading-state change alone skips this step.
            if ((dirty and 0xcL) != 0L) {
                vmLocal?.let {
                    // With a null view model both locals stay null, and null is then passed to
                    // setOnDebouncedClick below.
                    retryHandlerLocal = viewModelRetry ?: RetryHandler().also { viewModelRetry = it }
                    retryHandlerLocal!!.viewModel = it

                    dismissHandlerLocal =
                        viewModelDismissAndroidViewViewClick ?: DismissHandler().also {
                            viewModelDismissAndroidViewViewClick = it
                        }
                    dismissHandlerLocal!!.viewModel = it
                }
            }
        }

        if ((dirty and 0xcL) != 0L) {
            // backButton dispatches DispatchEventAction(0) through RetryHandler, and
            // headerFilterButton dispatches OpenFiltersFunction through DismissHandler.
            backButton.setOnDebouncedClick(retryHandlerLocal)
            headerFilterButton.setOnDebouncedClick(dismissHandlerLocal)
        }

        if ((dirty and 0xdL) != 0L) {
            // The filter button is disabled only while the loading state is a
            // UiState.LoadingState; null or any other state enables it.
            headerFilterButton?.isEnabled = (loadingUi !is UiState.LoadingState)
        }

        if ((dirty and 0xaL) != 0L) {
            // 0xa means a new uiState or a full invalidate passes the value on to the included
            // binding.
            feedbackButtonBinding.setState(uiStateLocal)
        }

        // Runs on every pass, whatever the dirty bits are, so pending changes inside the included
        // binding are applied as well.
        ViewDataBinding.executeBindingsOn(feedbackButtonBinding)
    }

    /**
     * The back button's click callback. viewModel is lateinit and is assigned in executeBindings
     * before the handler is attached; invoking it before that assignment throws.
     */
    class RetryHandler : Function0<Any?> {
        lateinit var viewModel: BraviVelListViewModel

        override fun invoke(): Any? {
            viewModel.events.dispatch(DispatchEventAction(0))
            return null
        }
    }

    /**
     * Follows the same pattern as RetryHandler and is used for the header filter button; it
     * returns null after dispatching.
     */
    class DismissHandler : Function0<Any?> {
        lateinit var viewModel: BraviVelListViewModel

        override fun invoke(): Any? {
            viewModel.events.dispatch(OpenFiltersFunction)
            return null
        }
    }

    companion object {
        /**
         * Slot 0, the root, includes view_feature_feedback_form_button, whose binding goes to slot
         * 3; the init block casts that slot to ViewFeatureFeedbackFormButtonBinding.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(
                0,
                arrayOf("view_feature_feedback_form_button"),
                intArrayOf(3),
                intArrayOf(R.layout.view_feature_feedback_form_button)
            )
        }

        /**
         * Views that have ids but no expressions go to slot 4 and to slot 5; slot 5 is the
         * recycler passed to the base class as os[5].
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(2131362394, 4)
            put(R.id.recycler, 5)
        }
    }
}
