/*
 * Abstract binding for a layout with an image button, a recycler view and one bindable view model,
 * whose setter the subclass implements. It tracks no included bindings and no observable fields.
 * The inflate overloads use one layout id through ViewDataBinding.inflateInternal, and the short
 * forms add the default binding component. bind wraps a view that was already inflated from that
 * layout.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.explore.jaldania2.JaldaNiaOverviewViewModel;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentJaldaNiaOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button;

  @NonNull
  public final MemorySafeEpoxyRecyclerView recyclerView;

  /**
   * The subclass reads this field to build the button's click action, and it may be null.
   */
  @Bindable
  public JaldaNiaOverviewViewModel mViewModel;

  public FragmentJaldaNiaOverviewBinding(Object _bindingComponent, View _root,
      ImageButton button, MemorySafeEpoxyRecyclerView recyclerView) {
    // Zero local fields, so the subclass's onFieldChange has nothing to observe.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass marks bit 0x1 and schedules a rebind, which rewires the button click.
   */
  public abstract void setViewModel(@Nullable JaldaNiaOverviewViewModel viewModel);

  @NonNull
  public static FragmentJaldaNiaOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, which the three-argument overload calls with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentJaldaNiaOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJaldaNiaOverviewBinding>inflateInternal(inflater, 2131558512, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJaldaNiaOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentJaldaNiaOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaldaNiaOverviewBinding>inflateInternal(inflater, 2131558512, null, false, component);
  }

  /**
   * Uses the default component, and the cast assumes the view comes from this layout.
   */
  public static FragmentJaldaNiaOverviewBinding bind(@NonNull View view) {
    return (FragmentJaldaNiaOverviewBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558512);
  }
}
