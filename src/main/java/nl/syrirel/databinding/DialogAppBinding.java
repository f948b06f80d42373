/*
 * Inflates or binds the dialog_app layout and holds its close button, icon, title, message and two
 * LoadingButton actions as final fields set once in the constructor. Each inflate overload funnels
 * into ViewDataBinding.inflateInternal with this layout, and the short forms supply
 * DataBindingUtil's default component. bind wraps a view already inflated from the same layout
 * instead of inflating again.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.LoadingButton;

@SuppressWarnings("unchecked")
public abstract class DialogAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * The primary and secondary actions are the app's LoadingButton type, not a plain Button, so
   * callers reach that class's own methods through these fields.
   */
  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  @NonNull
  public final TextView messageText;

  public DialogAppBinding(Object _bindingComponent, View _root, ImageButton closeButton,
      ImageView iconImage, TextView titleText, LoadingButton primaryButton,
      LoadingButton secondaryButton, TextView messageText) {
    // No observed local fields: the views are fixed references and nothing is watched for changes.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives back a detached view for the caller to place.
    return ViewDataBinding.<DialogAppBinding>inflateInternal(inflater, R.layout.dialog_app, null, false, component);
  }

  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<DialogAppBinding>inflateInternal(inflater, R.layout.dialog_app, root, attachToRoot, component);
  }

  public static DialogAppBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating one, then casts the result to this type.
    return (DialogAppBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app);
  }
}
