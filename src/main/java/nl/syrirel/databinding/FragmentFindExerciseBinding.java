/*
 * Holds the icon, title and subtitle views of the find-exercise layout, with static factories that
 * inflate or bind R.layout.fragment_find_exercise. It declares no bindable variable and no setter,
 * so it only gives typed access to those views.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class FragmentFindExerciseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other bindings here, this constructor takes the root first and the binding
   * component last, then passes them to the base class in its usual order; 0 means no observable
   * fields are watched.
   */
  public FragmentFindExerciseBinding(View _root, ImageView iconImage, TextView titleText, TextView subtitleText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFindExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFindExerciseBinding>inflateInternal(inflater, R.layout.fragment_find_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentFindExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFindExerciseBinding>inflateInternal(inflater, R.layout.fragment_find_exercise, null, false, component);
  }

  /**
   * The cast relies on the view having been inflated from this layout.
   */
  public static FragmentFindExerciseBinding bind(@NonNull View view) {
    return (FragmentFindExerciseBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_find_exercise);
  }
}
