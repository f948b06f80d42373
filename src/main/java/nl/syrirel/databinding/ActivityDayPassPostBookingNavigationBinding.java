/*
 * Declares a binding whose only exposed view is a FrameLayout, which the subclass constructor
 * hands in and a final field keeps. The inflate overloads all end in inflateInternal with one
 * layout resource, and those without a component supply DataBindingUtil's default one. bind wraps
 * a view already inflated from that layout.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDayPassPostBookingNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivityDayPassPostBookingNavigationBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout) {
    // Zero local fields: this binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityDayPassPostBookingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDayPassPostBookingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPassPostBookingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False with a non-null root uses root only
    // for layout params.
    return ViewDataBinding.<ActivityDayPassPostBookingNavigationBinding>inflateInternal(inflater, 2131558430, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDayPassPostBookingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDayPassPostBookingNavigationBinding>inflateInternal(inflater, 2131558430, null, false, component);
  }

  public static ActivityDayPassPostBookingNavigationBinding bind(@NonNull View view) {
    // Wraps an existing view. The cast relies on the library returning the subclass registered for
    // this layout id.
    return (ActivityDayPassPostBookingNavigationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558430);
  }
}
