/*
 * Abstract binding for the filter view layout, exposing a divider view, a GridLayout and a title
 * text. It binds no variables: it keeps the three views and offers inflate helpers routed through
 * ViewDataBinding.inflateInternal with the layout's resource. bind works on a view already
 * inflated from that layout.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class LayoutFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final GridLayout filterGrid;

  @NonNull
  public final TextView filterTitle;

  public LayoutFilterViewBinding(Object _bindingComponent, View _root, View divider,
      GridLayout filterGrid, TextView filterTitle) {
    // No observed fields to register.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.filterGrid = filterGrid;
    this.filterTitle = filterTitle;
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that carries a component ends here.
    return ViewDataBinding.<LayoutFilterViewBinding>inflateInternal(inflater, R.layout.layout_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, leaving the caller to attach the root.
    return ViewDataBinding.<LayoutFilterViewBinding>inflateInternal(inflater, R.layout.layout_filter_view, null, false, component);
  }

  public static LayoutFilterViewBinding bind(@NonNull View view) {
    // The cast fails if the view is not from this layout.
    return (LayoutFilterViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_filter_view);
  }
}
