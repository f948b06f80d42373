/*
 * Binds the feedback form fragment's views to a FeedbackFormViewModel through Android data
 * binding. Setting the view model, or a change in one of its three observed StateFlows, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views tied to them. Bits 0x1, 0x2 and 0x4 track the form state,
 * submit status and can-submit flows, 0x8 tracks the view model and 0x10 a full invalidate. Clicks
 * on the submit and close buttons reach onClick through two ClickListener instances told apart by
 * their source ids.
 */
package nl.syrirel.databinding

import kotlinx.coroutines.flow.StateFlow
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import app.bindings.setHighlightedText
import listeners.ClickListener
import com.google.android.material.button.MaterialButton
import feedback.form.FeedbackFormViewModel
import nl.syrirel.BR
import nl.syrirel.R
import nl.syrirel.app.generic.view.LoadingButton
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import app.livedata.UiState
import app.ui.util.asyncOn

/**
 * The private constructor takes the view slots found by mapBindings and passes slots 1, 8, 3, 0, 6
 * and 2 to the base class; slot 4 is kept here as closeButton.
 */
internal class FragmentFeedbackFormBindingImpl private constructor(
    componentArg: DataBindingComponent?,
    viewArg: View,
    os: Array<Any?>,
) : FragmentFeedbackFormBinding(
    componentArg,
    viewArg,
    os[1] as TextView?,
    os[8] as MemorySafeEpoxyRecyclerView?,
    os[3] as LoadingButton?,
    os[0] as FrameLayout?,
    os[6] as NestedScrollView?,
    os[2] as TextView?,
),
    ClickListener.Listener {

    /**
     * Scans the inflated hierarchy into 10 slots, using viewIdMap to place views that have ids but
     * no binding expressions.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap))

    /**
     * Starts at -1 (all bits set), but the init block overwrites it with 0x10 through
     * invalidateAll before any binding runs.
     */
    var mDirtyFlags: Long = -1L
    val closeButton: MaterialButton
    var submitListener: ClickListener? = null
    var closeListener: ClickListener? = null

    init {
        headerText?.setTag(null)
        closeButton = os[4] as MaterialButton
        closeButton.setTag(null)
        submitButton?.setTag(null)
        progressContainer?.setTag(null)
        footerText?.setTag(null)

        setRootTag(viewArg)
        // Source id 2 routes to the close branch of onClick and id 1 to the submit branch;
        // executeBindings attaches both listeners only when bit 0x10 is set.
        closeListener = ClickListener(this, LISTENER_VIEW_ON_CLICK_2)
        submitListener = ClickListener(this, LISTENER_VIEW_ON_CLICK_1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Replaces the flags rather than ORing into them, since 0x10 is part of every mask checked
        // in executeBindings and so refreshes every view.
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateStateFlowRegistration in executeBindings: 0 for
     * the form state, 1 for submit status and 2 for can-submit. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFormState(`object` as StateFlow<*>?, fieldId)
            1 -> return onChangeViewModelSubmitStatus(`object` as StateFlow<*>?, fieldId)
            2 -> return onChangeViewModelCanSubmit(`object` as StateFlow<*>?, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelFormState(
        viewModelFormState: StateFlow<*>?,
        index: Int,
    ): Boolean {
        // Only a whole-object change (BR._all) marks the flow dirty; returning false for other
        // field ids reports that nothing needs rebinding. The two handlers below follow the same
        // rule for bits 0x2 and 0x4.
        if (index != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelSubmitStatus(
        viewModelSubmitStatus: StateFlow<*>?,
        index: Int,
    ): Boolean {
        if (index != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelCanSubmit(
        viewModelCanSubmit: StateFlow<*>?,
        index: Int,
    ): Boolean {
        if (index != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 78 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (78 == variableId) {
            setViewModel(variable as FeedbackFormViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: FeedbackFormViewModel?) {
        mViewModel = viewModel
        // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers
        // all three flows but leaves the click listeners alone.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var ui: FeedbackFormUIModel? = null
        var canSubmit = false
        var submitUi: UiState? = null
        // Copying and clearing under the lock means a bit set while this pass runs is kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val vm = mViewModel

        // 0x1f is the union of all five bits; with none set, no flow is read.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 covers the form state, the view model and a full invalidate. The value of
            // formStateFlow is itself a StateFlow, and that inner flow is registered in slot 0.
            // With a null view model the registration is cleared and ui stays null.
            if ((dirtyFlags and 0x19L) != 0L) {
                val formState = if (vm != null) vm.formStateFlow.value else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, formState)
                ui = if (formState != null) formState.value else null
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val submit = if (vm != null) vm.submitStatus else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, submit)
                submitUi = if (submit != null) submit.value else null
            }
            // The value of canSubmitFlow is cast to StateFlow<Boolean> and registered in slot 2.
            // safeUnbox turns a null flag into false, so the submit button is disabled while no
            // view model or value is present.
            if ((dirtyFlags and 0x1cL) != 0L) {
                @Suppress("UNCHECKED_CAST")
                val canSubmitFlow = if (vm != null) vm.canSubmitFlow.value as StateFlow<Boolean> else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, canSubmitFlow)
                val flag = if (canSubmitFlow != null) canSubmitFlow.value else null
                canSubmit = ViewDataBinding.safeUnbox(flag)
            }
        }

        // Example: after only setViewModel, dirty is 0x8. 0x8 and 0x19 is nonzero, so the header
        // and footer refresh, while 0x8 and 0x10 is zero, so the listeners below are not set
        // again.
        if ((dirtyFlags and 0x19L) != 0L) {
            headerText?.setHighlightedText(if (ui != null) ui.title else null)
            footerText?.setHighlightedText(if (ui != null) ui.currentQuestionId else null)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            closeButton.setOnClickListener(closeListener)
            submitButton?.setOnClickListener(submitListener)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            submitButton?.isEnabled = canSubmit
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // The button shows loading only while the submit status is a UiState.LoadingState; any
            // other state, or null, turns it off.
            submitButton?.loading = submitUi is UiState.LoadingState
        }
    }

    override fun onClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            LISTENER_VIEW_ON_CLICK_1 -> {
                val vm = mViewModel
                if (vm != null) {
                    // Reads the current UI model from the inner form-state flow at click time;
                    // with no view model or a null form the click is ignored. The send runs
                    // through asyncOn in the view model's scope, with
                    // vm::handleSendVenueFeedbackErrorResponse passed alongside it.
                    val form = vm.formStateFlow.value.value
                    if (form != null) {
                        asyncOn(vm.viewModelScope, vm::handleSendVenueFeedbackErrorResponse) {
                            vm.sendVenueFeedback(form)
                        }
                    }
                }
            }
            LISTENER_VIEW_ON_CLICK_2 -> {
                val vm = mViewModel
                if (vm != null) {
                    // Sends an event whose action calls close() on its receiver.
                    vm.events.send { it.close() }
                }
            }
        }
    }

    companion object {
        private const val LISTENER_VIEW_ON_CLICK_1 = 1
        private const val LISTENER_VIEW_ON_CLICK_2 = 2

        /**
         * Maps ids of views without binding expressions to slots 5 through 9 of the 10 that
         * mapBindings fills.
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.close_button, 5)
            put(R.id.scroll_container, 6)
            put(R.id.loading_view, 7)
            put(R.id.items, 8)
            put(R.id.form_item_container, 9)
        }
    }
}
