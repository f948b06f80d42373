/*
 * Abstract binding that exposes one FrameLayout container from its layout and has no bindable
 * variables. The bind factory wraps an existing view and the inflate factories build a new tree;
 * all of them hand the same layout id to the base class. Overloads without a component argument
 * use the default binding component.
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

public abstract class FragmentPerformanceNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FragmentPerformanceNavigationBinding(Object bindingComponent, View root, FrameLayout container) {
        // No observed fields, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public static FragmentPerformanceNavigationBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout.
        return (FragmentPerformanceNavigationBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131558517);
    }

    @NonNull
    public static FragmentPerformanceNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPerformanceNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPerformanceNavigationBinding)inflateInternal(inflater, 2131558517, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPerformanceNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPerformanceNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent, and attachToRoot is false.
        return (FragmentPerformanceNavigationBinding)inflateInternal(inflater, 2131558517, (ViewGroup)null, false, component);
    }
}
