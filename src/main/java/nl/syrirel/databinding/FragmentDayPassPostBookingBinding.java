/*
 * Inflates or binds the fragment_day_pass_post_booking layout and keeps its title, close button,
 * primary button and message as final fields set in the constructor. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout. The forms without a component argument
 * supply DataBindingUtil's default component. bind attaches to a view that was already inflated
 * instead of creating one.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

@SuppressWarnings("unchecked")
public abstract class FragmentDayPassPostBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView messageText;

  public FragmentDayPassPostBookingBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageButton closeButton, Button primaryButton, TextView messageText) {
    // The zero declares no observed local fields, so only an explicit invalidation can make this
    // binding rebind.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentDayPassPostBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPassPostBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view for the caller to place.
    return ViewDataBinding.<FragmentDayPassPostBookingBinding>inflateInternal(inflater, R.layout.fragment_day_pass_post_booking, null, false, component);
  }

  @NonNull
  public static FragmentDayPassPostBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPassPostBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDayPassPostBookingBinding>inflateInternal(inflater, R.layout.fragment_day_pass_post_booking, root, attachToRoot, component);
  }

  public static FragmentDayPassPostBookingBinding bind(@NonNull View view) {
    // Binds an existing view's hierarchy rather than inflating, and casts the result to this
    // binding type.
    return (FragmentDayPassPostBookingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_day_pass_post_booking);
  }
}
