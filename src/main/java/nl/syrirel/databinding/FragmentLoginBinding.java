/*
 * Abstract binding for a layout whose only exposed view is a ConstraintLayout, with no bindable
 * variables and no observed fields. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with one layout id, and the short forms supply the default binding component. bind attaches to a
 * view that was already inflated from that layout.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentLoginBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero local fields, so this binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, and the view joins root only when root is non-null and
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, 2131558513, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, 2131558513, null, false, component);
  }

  /**
   * Uses the default component, and the cast relies on the view coming from this layout.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return (FragmentLoginBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558513);
  }
}
