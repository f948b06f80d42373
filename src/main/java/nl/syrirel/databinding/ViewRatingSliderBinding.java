/*
 * Gives typed access to the rating slider layout: a SeekBar and two text views, one for a title
 * and one for a value. Instances come from the static inflate overloads or from bind on an
 * existing root view. The inflate overloads fill in the default binding component when none is
 * given and pass R.layout.view_rating_slider to the shared inflation helper. No bindable variables
 * are declared, so the only state is the three view references.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ViewRatingSliderBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar ratingSlider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order (title, value, slider) differs from the field order, so subclasses must
   * pass the views in this order. The 0 tells the superclass there are no observed local fields.
   */
  public ViewRatingSliderBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView valueText, SeekBar ratingSlider) {
    super(_bindingComponent, _root, 0);
    this.ratingSlider = ratingSlider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ViewRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root and adds the view to it only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ViewRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingSliderBinding>inflateInternal(inflater, R.layout.view_rating_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRatingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root view is not attached and gets no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ViewRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingSliderBinding>inflateInternal(inflater, R.layout.view_rating_slider, null, false, component);
  }

  /**
   * Looks up the binding for a view that is the root of this layout, using the default component.
   */
  public static ViewRatingSliderBinding bind(@NonNull View view) {
    return (ViewRatingSliderBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_rating_slider);
  }
}
