/*
 * Declares a binding type that exposes no view fields and only provides ways to create an
 * instance. Every inflate overload ends in inflateInternal with one fixed layout resource, and
 * bind wraps a view already inflated from that resource. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBackToUsPromotionBinding extends ViewDataBinding {
  public ActivityBackToUsPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBackToUsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackToUsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackToUsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<ActivityBackToUsPromotionBinding>inflateInternal(inflater, 2131558429, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBackToUsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackToUsPromotionBinding>inflateInternal(inflater, 2131558429, null, false, component);
  }

  public static ActivityBackToUsPromotionBinding bind(@NonNull View view) {
    // The cast depends on the library returning the subclass registered for this same layout id.
    return (ActivityBackToUsPromotionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558429);
  }
}
