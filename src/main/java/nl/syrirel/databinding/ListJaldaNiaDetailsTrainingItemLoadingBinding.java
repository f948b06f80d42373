/*
 * A binding type for a loading row. Its only bindable input is an integer progress value, and it
 * exposes no view fields. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with the same layout, or from bind on a view already inflated
 * from that layout. Overloads that take no component use DataBindingUtil's default one.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ListJaldaNiaDetailsTrainingItemLoadingBinding extends ViewDataBinding {
  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  public Integer mProgress;

  /**
   * Unlike the other row bindings, this one does not fix the count of observed local fields at
   * zero; the caller passes it in and it goes straight to ViewDataBinding.
   */
  public ListJaldaNiaDetailsTrainingItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListJaldaNiaDetailsTrainingItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsTrainingItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_training_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ListJaldaNiaDetailsTrainingItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsTrainingItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placing the view to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_training_item_loading, null, false, component);
  }

  public static ListJaldaNiaDetailsTrainingItemLoadingBinding bind(@NonNull View view) {
    return (ListJaldaNiaDetailsTrainingItemLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_les_mills_details_training_item_loading);
  }
}
