/*
 * Abstract binding for a layout that exposes a recycler view, an included toolbar binding and a
 * bindable view model. The concrete subclass implements setViewModel and the rebind logic. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with the same layout id, and
 * the short forms fill in the default binding component. bind wraps a view that was already
 * inflated from that layout.
 */
package nl.syrirel.databinding;

import app.performance.history.HistoryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MemorySafeEpoxyRecyclerView recyclerView;

  @Bindable
  public HistoryViewModel mViewModel;

  @NonNull
  public final ViewStatefulBackButtonToolbarBinding toolbarBinding;

  /**
   * The last super argument, 1, tells the base class how many observable local fields to track,
   * and the subclass uses slot 0 for the toolbar binding.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root,
      MemorySafeEpoxyRecyclerView recyclerView, ViewStatefulBackButtonToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, and null is accepted.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, and the three-argument overload delegates here with the
   * default one. The new view is added to root only when root is non-null and attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, 2131558509, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, 2131558509, null, false, component);
  }

  /**
   * Uses the default component, and the cast relies on the view having been inflated from this
   * layout.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return (FragmentHistoryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558509);
  }
}
