/*
 * Abstract binding for the recent-explore loading placeholder. It has no view fields or bindable
 * variables, only static helpers that inflate or look up the list_explore_recent_item_loading
 * layout.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListExploreRecentItemLoadingBinding extends ViewDataBinding {
  public ListExploreRecentItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Unlike the sibling bindings, the local field count comes from the caller instead of being
    // fixed at 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListExploreRecentItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExploreRecentItemLoadingBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ListExploreRecentItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListExploreRecentItemLoadingBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_item_loading, null, false, component);
  }

  public static ListExploreRecentItemLoadingBinding bind(@NonNull View view) {
    // Looks up the binding of a view already inflated from this layout and casts it.
    return (ListExploreRecentItemLoadingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, nl.syrirel.R.layout.list_explore_recent_item_loading);
  }
}
