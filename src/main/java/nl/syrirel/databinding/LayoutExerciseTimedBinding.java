/*
 * Abstract binding for the timed-exercise layout, holding its timer text and its play image
 * button. It binds no variables, so the class stores the two views and provides inflate and bind
 * helpers. The overloads without a component use the library's default, and every path resolves to
 * the same layout resource.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class LayoutExerciseTimedBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageButton playButton;

  public LayoutExerciseTimedBinding(Object _bindingComponent, View _root, TextView timerText,
      ImageButton playButton) {
    // No observed fields, since nothing in this layout is data-bound.
    super(_bindingComponent, _root, 0);
    this.timerText = timerText;
    this.playButton = playButton;
  }

  @NonNull
  public static LayoutExerciseTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path that carries a component ends here.
    return ViewDataBinding.<LayoutExerciseTimedBinding>inflateInternal(inflater, R.layout.layout_exercise_timed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExerciseTimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<LayoutExerciseTimedBinding>inflateInternal(inflater, R.layout.layout_exercise_timed, null, false, component);
  }

  public static LayoutExerciseTimedBinding bind(@NonNull View view) {
    // Casts the binding found for the view, and fails if the view comes from another layout.
    return (LayoutExerciseTimedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_exercise_timed);
  }
}
