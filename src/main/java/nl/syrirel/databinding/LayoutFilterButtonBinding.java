/*
 * Abstract binding for the filter button layout, exposing a linear-layout container and its text
 * label. It has no bound variables, so beyond holding the two views it offers inflate overloads
 * and a bind method. The inflate overloads all go through ViewDataBinding.inflateInternal with the
 * same layout resource, and bind works on a view already inflated from it.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class LayoutFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonLabel;

  public LayoutFilterButtonBinding(Object _bindingComponent, View _root,
      LinearLayout buttonContainer, TextView buttonLabel) {
    // No observed fields for this layout.
    super(_bindingComponent, _root, 0);
    this.buttonContainer = buttonContainer;
    this.buttonLabel = buttonLabel;
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Core inflate path for this layout.
    return ViewDataBinding.<LayoutFilterButtonBinding>inflateInternal(inflater, R.layout.layout_filter_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root.
    return ViewDataBinding.<LayoutFilterButtonBinding>inflateInternal(inflater, R.layout.layout_filter_button, null, false, component);
  }

  public static LayoutFilterButtonBinding bind(@NonNull View view) {
    // Valid only for views from this layout, because the result is cast.
    return (LayoutFilterButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_filter_button);
  }
}
