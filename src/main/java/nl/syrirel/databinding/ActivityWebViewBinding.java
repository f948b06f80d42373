/*
 * Declares the web view screen's binding, which exposes one FrameLayout container and the static
 * entry points that inflate or wrap its layout. All inflate overloads converge on
 * ViewDataBinding.inflateInternal with the same layout id, and bind attaches to a view tree that
 * already exists.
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

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public ActivityWebViewBinding(Object obj, View view, FrameLayout container) {
        // 0 local field observers: this layout watches no observable data.
        super(obj, view, 0);
        this.container = container;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that uses a null parent and attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the returned root is detached and sized only once the caller adds it
        // somewhere.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, 2131558447, null, false,
                component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated tree is added to parent within this call.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, 2131558447, parent,
                attachToParent, component);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        // Expects a view tree inflated from the same layout id; otherwise the cast fails.
        return (ActivityWebViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558447);
    }
}
