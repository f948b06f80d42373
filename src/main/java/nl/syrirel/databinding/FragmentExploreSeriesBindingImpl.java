/*
 * Pushes an explore-series view model into the layout: the close button gets a click callback, and
 * the title, upcoming list and archive list follow the view model's loading state. Setters, flow
 * emissions and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views each bit affects. The loading
 * StateFlow is watched in observer slot 0 and the included error layout in slot 1.
 */
package nl.syrirel.databinding;

import app.bindings.DebouncedClickBindings;
import app.bindings.VisibilityBindings;

import kotlinx.coroutines.flow.StateFlow;

import app.livedata.UiState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import explore.series.presentation.ExploreSeriesViewModel;

import nl.syrirel.BR;
import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentExploreSeriesBindingImpl extends FragmentExploreSeriesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Table of 14 binding slots in which the view at index 2 holds the layout_generic_error
    // include, bound at index 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(2, new String[]{"layout_generic_error"}, new int[]{6}, new int[]{R.layout.layout_generic_error});
    // Maps view ids to binding slots 7 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.upcoming_label, 8);
    sViewsWithIds.put(R.id.spacer, 9);
    sViewsWithIds.put(R.id.archiveEmpty, 10);
    sViewsWithIds.put(R.id.archive_label, 11);
    sViewsWithIds.put(R.id.archive_scroll_container, 12);
    sViewsWithIds.put(R.id.archiveList, 13);
  }

  /**
   * Created on the first pass that has a view model and reused afterwards; only its value field is
   * reassigned.
   */
  public ViewModelCallback clickCallback;
  // dirty bits: 0x1 loading state, 0x2 error layout, 0x4 view model, 0x8 invalidate all
  public long mDirtyFlags;

  public FragmentExploreSeriesBindingImpl(Object bindingComponent, View root, ImageButton closeButton, LayoutGenericErrorBinding errorLayout, TextView titleText, MemorySafeEpoxyRecyclerView seriesList, View divider, Space spacer, TextView emptyText, MemorySafeEpoxyRecyclerView upcomingList, MemorySafeEpoxyRecyclerView archiveList) {
    super(bindingComponent, root, closeButton, errorLayout, titleText, seriesList, divider, spacer, emptyText, upcomingList, archiveList);
  }

  /**
   * 0x8 matches both masks tested in executeBindings, so the next pass redoes every view; the
   * include is invalidated too because it keeps its own dirty state.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only id 78 is accepted, the same id setViewModel reports; any other id returns false so the
   * caller knows the variable isn't part of this layout.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (78 == variableId) {
      setViewModel((ExploreSeriesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ExploreSeriesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Unknown slots return false, so no rebind is requested for them.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingStateFlow((StateFlow) object, fieldId);
      case 1 :
        return onChangeErrorLayout((LayoutGenericErrorBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets the loading bit; other field ids are ignored.
   */
  private boolean onChangeViewModelLoadingStateFlow(StateFlow ViewModelLoadingStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The 0x2 bit is tested by neither mask in executeBindings; the include is brought up to date by
   * executeBindingsOn at the end of each pass.
   */
  private boolean onChangeErrorLayout(LayoutGenericErrorBinding ErrorLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change arriving mid-pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExploreSeriesViewModel viewModel = mViewModel;
    UiState viewModelLoadingState = null;
    StateFlow<UiState> viewModelLoadingStateFlow = null;
    ViewModelCallback callback = null;

    // 0xd covers loading state, view model and invalidate all. Example: a flow emission alone
    // gives 0x1, which passes here but fails the 0xc test, so visibility is refreshed and the
    // click handler is left alone.
    if ((dirtyFlags & 0xdL) != 0) {
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            callback = clickCallback;
            if (callback == null) {
                callback = new ViewModelCallback();
                clickCallback = callback;
            }
            callback.value = viewModel;
        }
        if (viewModel != null) {
            // read viewModel.loadingStateFlow
            viewModelLoadingStateFlow = viewModel.getLoadingStateFlow();
        }
        // Re-points slot 0 at the current flow, or at null when there is no view model, so later
        // emissions reach onFieldChange with id 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoadingStateFlow);

        if (viewModelLoadingStateFlow != null) {
            viewModelLoadingState = viewModelLoadingStateFlow.getValue();
        }
    }
    // Example: after setViewModel the flags are 0x4, which matches 0xc, so the close button gets
    // the callback, or null when the view model is null.
    if ((dirtyFlags & 0xcL) != 0) {
        DebouncedClickBindings.setOnDebouncedClick(closeButton, callback);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        VisibilityBindings.setHideIfError(this.titleText, viewModelLoadingState);
        VisibilityBindings.setHideIfError(this.upcomingList, viewModelLoadingState);
        VisibilityBindings.setShowIfNormal(this.archiveList, viewModelLoadingState, null);
    }
    // Runs the include's own pending bindings whatever the flags are.
    executeBindingsOn(errorLayout);
  }

  /**
   * Close-button handler. It sends a close event through the view model's events.
   */
  public static final class ViewModelCallback implements kotlin.jvm.functions.Function0 {
        /**
         * Set by executeBindings before the callback goes to the button; invoke expects it to hold
         * a view model when a click arrives.
         */
        public ExploreSeriesViewModel value;

        @Override
        public final Object invoke() {
          ExploreSeriesViewModel value = this.value;
          // The lambda is a Kotlin function, so it returns Unit.INSTANCE after closing the sink.
          value.getEvents().send(sink -> {
            sink.close();
            return kotlin.Unit.INSTANCE;
          });
          return null;
        }
    }
}
