/*
 * Abstract binding for a recent-explore section title: one TextView and a bindable String mTitle,
 * which the subclass sets in setVariable and pushes into the view. Static helpers inflate the
 * list_explore_recent_title_item layout, with or without a parent, or look up the binding of an
 * inflated view.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListExploreRecentTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public String mTitle;

  public ListExploreRecentTitleItemBinding(Object _bindingComponent, View _root,
      TextView titleView) {
    // No observable local fields are tracked (count 0).
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  @NonNull
  public static ListExploreRecentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload delegating to the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExploreRecentTitleItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListExploreRecentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<ListExploreRecentTitleItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_title_item, null, false, component);
  }

  public static ListExploreRecentTitleItemBinding bind(@NonNull View view) {
    // Casts the binding found for a view already inflated from this layout.
    return (ListExploreRecentTitleItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, nl.syrirel.R.layout.list_explore_recent_title_item);
  }
}
