/*
 * Gives typed access to a toolbar layout with a back button, a back area, a container, a separator
 * and a title text. It declares two bindable variables: the back action and the title. The setters
 * are abstract, so the subclass stores each value, marks it dirty and schedules a rebind that
 * pushes it into the views. Instances come from the inflate overloads, which default the binding
 * component and inflate R.layout.view_stateful_back_button_toolbar, or from bind on an existing
 * root.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import nl.syrirel.R;

public abstract class ViewStatefulBackButtonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View backArea;

  @NonNull
  public final View backButton;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  /**
   * Callback with no arguments for the back controls. It is written through setBackAction and read
   * by the subclass when it rebinds.
   */
  @Bindable
  public Function0<Unit> mBackAction;

  /**
   * Title text, written through setTitle and read on rebind.
   */
  @Bindable
  public String mTitle;

  /**
   * The parameter order (back button, container, separator, title, back area) differs from the
   * field order, so subclasses must follow it. The 0 means there are no observed local fields.
   */
  public ViewStatefulBackButtonToolbarBinding(Object _bindingComponent, View _root,
      View backButton, FrameLayout toolbarContainer, View separator, TextView titleText,
      View backArea) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.toolbarContainer = toolbarContainer;
    this.separator = separator;
    this.titleText = titleText;
    this.backArea = backArea;
  }

  /**
   * Both setters are implemented by the subclass, and both accept null.
   */
  public abstract void setBackAction(@Nullable Function0<Unit> backAction);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ViewStatefulBackButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only if attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ViewStatefulBackButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStatefulBackButtonToolbarBinding>inflateInternal(inflater, R.layout.view_stateful_back_button_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatefulBackButtonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @Deprecated
  @NonNull
  public static ViewStatefulBackButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStatefulBackButtonToolbarBinding>inflateInternal(inflater, R.layout.view_stateful_back_button_toolbar, null, false, component);
  }

  /**
   * Returns the binding for a view that is the root of this layout.
   */
  public static ViewStatefulBackButtonToolbarBinding bind(@NonNull View view) {
    return (ViewStatefulBackButtonToolbarBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_stateful_back_button_toolbar);
  }
}
