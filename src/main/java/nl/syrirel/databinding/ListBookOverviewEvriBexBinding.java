package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * <p>
 * This class holds the expressions that were bound to the views that have IDs. Will providing direct access to
 * the views that have IDs. This will also listen for changes to variables referenced in expressions that are
 * bound to views and will automatically rebind the views with the new values.
 */
public abstract class ListBookOverviewEvriBexBinding extends ViewDataBinding {
  /**
   * The implementation invokes this when its image is clicked. It reads the value at click time,
   * so changing it needs no rebind.
   */
  @Bindable
  public NullaryFunction action;

  /**
   * Unlike the sibling bindings, the local field count is a parameter here. The implementation
   * passes 0.
   */
  public ListBookOverviewEvriBexBinding(Object _bindingComponent, View _root, int localFieldCount) {
    super(_bindingComponent, _root, localFieldCount);
  }

  /**
   * This overload takes an explicit component. The non-deprecated overloads pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ListBookOverviewEvriBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBookOverviewEvriBexBinding>inflateInternal(inflater, R.layout.list_book_overview_bring_a_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListBookOverviewEvriBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListBookOverviewEvriBexBinding>inflateInternal(inflater, R.layout.list_book_overview_bring_a_friend, null, false, component);
  }

  @NonNull
  public static ListBookOverviewEvriBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBookOverviewEvriBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from list_book_overview_bring_a_friend, because that layout id selects this
   * binding.
   */
  public static ListBookOverviewEvriBexBinding bind(@NonNull View view) {
    return (ListBookOverviewEvriBexBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_book_overview_bring_a_friend);
  }
}
