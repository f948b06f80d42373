/*
 * Abstract binding for a page layout that holds two nested muscle-label bindings, one for the back
 * and one for the front. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout resource, and the overloads without a component fill in the library's
 * default one. bind attaches to a view that is already inflated. The concrete subclass supplies
 * the dirty-flag logic that drives the two children.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class LayoutBodyMusclePageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBodyMusclesBinding backMuscles;

  @NonNull
  public final LayoutBodyMusclesBinding frontMuscles;

  public LayoutBodyMusclePageBinding(Object _bindingComponent, View _root, LayoutBodyMusclesBinding backMuscles,
      LayoutBodyMusclesBinding frontMuscles) {
    // The 2 is the count of locally observed fields, one per nested binding; the subclass handles
    // them as field ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.backMuscles = backMuscles;
    this.frontMuscles = frontMuscles;
  }

  @NonNull
  public static LayoutBodyMusclePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyMusclePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads all inflate through here with this layout's id.
    return ViewDataBinding.<LayoutBodyMusclePageBinding>inflateInternal(inflater, R.layout.layout_body_muscle_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBodyMusclePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyMusclePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a hierarchy.
    return ViewDataBinding.<LayoutBodyMusclePageBinding>inflateInternal(inflater, R.layout.layout_body_muscle_page, null, false, component);
  }

  public static LayoutBodyMusclePageBinding bind(@NonNull View view) {
    // The resource id tells the library which binding to build, and the cast succeeds only if the
    // view was inflated from this layout.
    return (LayoutBodyMusclePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_body_muscle_page);
  }
}
