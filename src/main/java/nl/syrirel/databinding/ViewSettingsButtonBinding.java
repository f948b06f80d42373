/*
 * Gives typed access to a settings row layout: a Button, an ImageView icon and a TextView label.
 * Instances come from the inflate overloads or from bind on an existing root. The inflate
 * overloads default the binding component and inflate R.layout.view_settings_button. No variables
 * are bindable, so the only state is the three view references set in the constructor.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ViewSettingsButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button settingsButton;

  /**
   * Unlike the sibling bindings, the root comes first and the binding component last, so
   * subclasses must pass arguments in this order. The 0 tells the superclass there are no observed
   * local fields.
   */
  public ViewSettingsButtonBinding(View _root, Button settingsButton, ImageView icon,
      TextView label, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.settingsButton = settingsButton;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; a null root gives a detached
   * view.
   */
  @Deprecated
  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsButtonBinding>inflateInternal(inflater, R.layout.view_settings_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsButtonBinding>inflateInternal(inflater, R.layout.view_settings_button, null, false, component);
  }

  /**
   * Returns the binding for a view inflated as the root of this layout, using the default
   * component.
   */
  public static ViewSettingsButtonBinding bind(@NonNull View view) {
    return (ViewSettingsButtonBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_settings_button);
  }
}
