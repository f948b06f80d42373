/*
 * Abstract binding for a layout with a recycler view and an included toolbar binding. It exposes
 * two bindable values, a title string and a view model, whose setters the subclass implements. The
 * static inflate overloads end in ViewDataBinding.inflateInternal with one shared layout id, and
 * the shorter ones add the default binding component. bind attaches to a view that was already
 * inflated from that layout.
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

import jaldania.details.JaldaNiaDetailsViewModel;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentJaldaNiaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MemorySafeEpoxyRecyclerView recyclerView;

  /**
   * The subclass's executeBindings reads this field and passes it to the toolbar, and a null value
   * is forwarded as is.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public JaldaNiaDetailsViewModel mViewModel;

  @NonNull
  public final ViewStatefulBackButtonToolbarBinding toolbarBinding;

  public FragmentJaldaNiaDetailsBinding(Object _bindingComponent, View _root,
      MemorySafeEpoxyRecyclerView recyclerView,
      ViewStatefulBackButtonToolbarBinding toolbarBinding) {
    // Reserves one local field slot, which the subclass uses to observe the toolbar binding at
    // index 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The subclass sets dirty bit 0x2 and schedules a rebind, so the toolbar title changes on the
   * next executeBindings and not here.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * The subclass sets dirty bit 0x4, which rebuilds the toolbar back action on the next pass.
   */
  public abstract void setViewModel(@Nullable JaldaNiaDetailsViewModel viewModel);

  @NonNull
  public static FragmentJaldaNiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, which the three-argument overload calls with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentJaldaNiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJaldaNiaDetailsBinding>inflateInternal(inflater, 2131558511, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJaldaNiaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentJaldaNiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaldaNiaDetailsBinding>inflateInternal(inflater, 2131558511, null, false, component);
  }

  /**
   * Uses the default component, and the cast relies on the view coming from this layout.
   */
  public static FragmentJaldaNiaDetailsBinding bind(@NonNull View view) {
    return (FragmentJaldaNiaDetailsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558511);
  }
}
