/*
 * Abstract binding for a layout whose only exposed view is a FrameLayout container, with no
 * bindable variables. The inflate overloads share one layout id and funnel into
 * ViewDataBinding.inflateInternal, and the short overloads supply the default binding component.
 * bind wraps an existing view that was inflated from that layout.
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

public abstract class FragmentHomeNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public FragmentHomeNavigationBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    // Zero local fields means nothing observable is tracked, so the subclass's onFieldChange has
    // no slots to handle.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  @NonNull
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, and the new view is added to root only when root is
   * non-null and attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNavigationBinding>inflateInternal(inflater, 2131558510, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNavigationBinding>inflateInternal(inflater, 2131558510, null, false, component);
  }

  /**
   * Uses the default component, and the cast relies on the view coming from this same layout.
   */
  public static FragmentHomeNavigationBinding bind(@NonNull View view) {
    return (FragmentHomeNavigationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558510);
  }
}
