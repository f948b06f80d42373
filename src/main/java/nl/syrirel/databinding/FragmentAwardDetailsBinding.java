/*
 * Inflates or binds the fragment_award_details layout and keeps its title, icon and description
 * views as final fields. All inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout, and the short forms add DataBindingUtil's default component. bind wraps an already
 * inflated view. The constructor takes its arguments in a different order from the other bindings
 * in this package.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAwardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  /**
   * Root comes first and the binding component last, unlike the other bindings here. The field
   * assignments below do not depend on the parameter order.
   */
  public FragmentAwardDetailsBinding(View _root, ImageView iconImage, TextView titleText,
      TextView descriptionText, Object _bindingComponent) {
    // The zero means no observed local fields, so this binding never rebinds because of a field
    // change.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static FragmentAwardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view that the caller must attach itself.
    return ViewDataBinding.<FragmentAwardDetailsBinding>inflateInternal(inflater, R.layout.fragment_award_details, null, false, component);
  }

  @NonNull
  public static FragmentAwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentAwardDetailsBinding>inflateInternal(inflater, R.layout.fragment_award_details, root, attachToRoot, component);
  }

  public static FragmentAwardDetailsBinding bind(@NonNull View view) {
    // Works on an existing view rather than inflating, and casts the result to this binding type.
    return (FragmentAwardDetailsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_award_details);
  }
}
