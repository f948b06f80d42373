/*
 * Abstract binding type for one layout, with static factories that either wrap an existing view
 * tree (bind) or inflate a new one. Every factory passes the same layout id to the base class. The
 * overloads without a component argument fill in the default binding component and delegate to the
 * deprecated overloads that take it explicitly.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginHelpBinding extends ViewDataBinding {
    /**
     * localFieldCount is forwarded as given and sets how many observable fields the base class
     * tracks.
     */
    public FragmentLoginHelpBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentLoginHelpBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this same layout id.
        return (FragmentLoginHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131558514);
    }

    @NonNull
    public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLoginHelpBinding)inflateInternal(inflater, 2131558514, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached, so attachToRoot is fixed to false.
        return (FragmentLoginHelpBinding)inflateInternal(inflater, 2131558514, (ViewGroup)null, false, component);
    }
}
