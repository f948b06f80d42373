/*
 * Abstract binding for a layout holding a single vertical label with one bindable text property.
 * The text is kept in mText, which the subclass's setText writes before it schedules a rebind. The
 * inflate and bind helpers build this binding from its layout resource, and the shorter overloads
 * supply the library's default component.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.VerticalTextView;

public abstract class LayoutBodyMusclesBinding extends ViewDataBinding {
  @NonNull
  public final VerticalTextView verticalLabel;

  /**
   * Marked bindable so changes can be announced through the generated property id. Write it
   * through setText, because a direct write schedules no rebind.
   */
  @Bindable
  public String mText;

  public LayoutBodyMusclesBinding(Object _bindingComponent, View _root,
      VerticalTextView verticalLabel) {
    // Zero observed fields: the text is a plain value, not an observable object.
    super(_bindingComponent, _root, 0);
    this.verticalLabel = verticalLabel;
  }

  /**
   * Implementations store the text and mark the binding dirty. Null is accepted and passed on to
   * the view.
   */
  public abstract void setText(@Nullable String text);

  @NonNull
  public static LayoutBodyMusclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyMusclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through here with this layout's resource id.
    return ViewDataBinding.<LayoutBodyMusclesBinding>inflateInternal(inflater, R.layout.layout_body_muscles, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBodyMusclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBodyMusclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<LayoutBodyMusclesBinding>inflateInternal(inflater, R.layout.layout_body_muscles, null, false, component);
  }

  public static LayoutBodyMusclesBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout; for any other view the cast fails.
    return (LayoutBodyMusclesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_body_muscles);
  }
}
