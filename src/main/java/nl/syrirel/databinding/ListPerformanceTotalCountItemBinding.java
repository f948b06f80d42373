/*
 * Declares the binding for the performance total-count row: it holds the label and count text
 * views and the two bindable values a subclass writes into them. Static factories inflate
 * R.layout.list_performance_total_count_item or bind an existing view. Each goes through
 * ViewDataBinding, with the default component unless one is given.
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

import nl.syrirel.R;

public abstract class ListPerformanceTotalCountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView countView;

  /**
   * Boxed and nullable; the subclass unboxes it, so a null count is read as 0.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public String mLabel;

  /**
   * Passes 0 local fields to observe. The views arrive already found, so nothing here looks them
   * up.
   */
  public ListPerformanceTotalCountItemBinding(Object _bindingComponent, View _root,
      TextView labelView, TextView countView) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.countView = countView;
  }

  @NonNull
  public static ListPerformanceTotalCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPerformanceTotalCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must attach the row
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_performance_total_count_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPerformanceTotalCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPerformanceTotalCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_performance_total_count_item, null, false, component);
  }

  public static ListPerformanceTotalCountItemBinding bind(@NonNull View view) {
    return (ListPerformanceTotalCountItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_performance_total_count_item);
  }
}
