/*
 * Inflates or binds the workout synchronization navigation layout and exposes its single
 * FrameLayout as the container field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The shorter overloads fill in
 * DataBindingUtil's default component. bind wraps a view that was already inflated from the same
 * layout instead of inflating a new one.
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

import nl.syrirel.R;

@SuppressWarnings("unchecked")
public abstract class ActivityWorkoutSynchronizationNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public ActivityWorkoutSynchronizationNavigationBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    // The zero means no observed local fields, so no field change is ever tracked for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  @NonNull
  public static ActivityWorkoutSynchronizationNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutSynchronizationNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the inflated view detached, and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWorkoutSynchronizationNavigationBinding>inflateInternal(inflater, R.layout.activity_workout_synchronization_navigation, null, false, component);
  }

  @NonNull
  public static ActivityWorkoutSynchronizationNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends its
    // layout parameters and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutSynchronizationNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutSynchronizationNavigationBinding>inflateInternal(inflater, R.layout.activity_workout_synchronization_navigation, root, attachToRoot, component);
  }

  public static ActivityWorkoutSynchronizationNavigationBinding bind(@NonNull View view) {
    // Nothing is inflated here; the existing view hierarchy is reused and the result is cast to
    // this binding type.
    return (ActivityWorkoutSynchronizationNavigationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_workout_synchronization_navigation);
  }
}
