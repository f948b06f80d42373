/*
 * Abstract binding that exposes the views of the exercise repetitions layout: the count, unit,
 * title, hint and label text views plus a constraint Group. It binds no variables, so the class
 * only holds view references and offers the inflate and bind entry points. The overloads without a
 * component argument pass the library's default component, and every inflation path uses the same
 * layout resource.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class LayoutExerciseRepsBinding extends ViewDataBinding {
  /**
   * The final view fields are set once in the constructor. The subclass fills them from the mapped
   * bindings array and then clears their tags.
   */
  @NonNull
  public final TextView repsCount;

  @NonNull
  public final TextView repsUnit;

  @NonNull
  public final TextView repsTitle;

  @NonNull
  public final TextView repsHint;

  /**
   * This is a ConstraintLayout Group, so changing its visibility affects the views it references
   * rather than a view of its own.
   */
  @NonNull
  public final Group repsGroup;

  @NonNull
  public final TextView repsLabel;

  public LayoutExerciseRepsBinding(Object _bindingComponent, View _root, TextView repsCount,
      TextView repsUnit, TextView repsTitle, TextView repsHint, Group repsGroup,
      TextView repsLabel) {
    // Zero observed fields, because the layout has no data expressions to watch.
    super(_bindingComponent, _root, 0);
    this.repsCount = repsCount;
    this.repsUnit = repsUnit;
    this.repsTitle = repsTitle;
    this.repsHint = repsHint;
    this.repsGroup = repsGroup;
    this.repsLabel = repsLabel;
  }

  @NonNull
  public static LayoutExerciseRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component convenience form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Sends inflation through the library with this layout's id.
    return ViewDataBinding.<LayoutExerciseRepsBinding>inflateInternal(inflater, R.layout.layout_exercise_reps, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExerciseRepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExerciseRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and no attach, so the caller adds the root.
    return ViewDataBinding.<LayoutExerciseRepsBinding>inflateInternal(inflater, R.layout.layout_exercise_reps, null, false, component);
  }

  public static LayoutExerciseRepsBinding bind(@NonNull View view) {
    // The view must come from this layout, or the cast fails.
    return (LayoutExerciseRepsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_exercise_reps);
  }
}
