/*
 * Inflates or binds the dialog_custom_alert layout and keeps its title, scroll container, message
 * and negative and positive buttons as final fields. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout. The ones without a component argument pass
 * DataBindingUtil's default component. bind attaches to a view that is already inflated instead of
 * creating a new hierarchy.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

@SuppressWarnings("unchecked")
public abstract class DialogCustomAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView messageText;

  public DialogCustomAlertBinding(Object _bindingComponent, View _root, TextView titleText,
      ScrollView contentScroll, Button negativeButton, Button positiveButton, TextView messageText) {
    // The zero declares no observed local fields, so field changes never trigger a rebind of this
    // binding.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentScroll = contentScroll;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers need not pick one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attach false return the view unattached, and the caller adds it where it
    // belongs.
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, null, false, component);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout parameters
    // for the returned view.
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, root, attachToRoot, component);
  }

  public static DialogCustomAlertBinding bind(@NonNull View view) {
    // Reuses the given view's hierarchy and casts the binding to this type.
    return (DialogCustomAlertBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_custom_alert);
  }
}
