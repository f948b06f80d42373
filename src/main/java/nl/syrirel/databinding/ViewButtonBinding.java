/*
 * Declares a binding that exposes one Button and no variables. Its static factories inflate or
 * attach the same layout id and default to DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    /**
     * The Button is handed in by the subclass and stored as the only view field. The 0 local
     * fields mean nothing observable is tracked.
     */
    public ViewButtonBinding(Object _bindingComponent, View _root
        , Button button) {
        super(_bindingComponent, _root, 0 );
        this.button = button;
    }


    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, and the others forward to them with
        // the default one.
        return ViewDataBinding.<ViewButtonBinding>inflateInternal(inflater, 2131558734, root, attachToRoot, component);
    }

    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewButtonBinding>inflateInternal(inflater, 2131558734, null, false, component);
    }
    /**
     * Attaches to an existing view instead of inflating one.
     */
    public static ViewButtonBinding bind(@NonNull View view) {
        return (ViewButtonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558734);
    }

}
