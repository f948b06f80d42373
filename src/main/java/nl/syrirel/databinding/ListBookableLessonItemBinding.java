package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * <p>
 * This class holds the expressions that were bound to the views that have IDs. Will providing direct access to
 * the views that have IDs. This will also listen for changes to variables referenced in expressions that are
 * bound to views and will automatically rebind the views with the new values.
 */
public abstract class ListBookableLessonItemBinding extends ViewDataBinding {
  /**
   * rootLayout is the only view exposed, and this layout has no bindable variables.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ListBookableLessonItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    // The 0 means no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  /**
   * This overload takes an explicit component. The non-deprecated overloads pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ListBookableLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBookableLessonItemBinding>inflateInternal(inflater, R.layout.list_bookable_lesson_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListBookableLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListBookableLessonItemBinding>inflateInternal(inflater, R.layout.list_bookable_lesson_item, null, false, component);
  }

  @NonNull
  public static ListBookableLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBookableLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from list_bookable_lesson_item, because that layout id selects this
   * binding.
   */
  public static ListBookableLessonItemBinding bind(@NonNull View view) {
    return (ListBookableLessonItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_bookable_lesson_item);
  }
}
