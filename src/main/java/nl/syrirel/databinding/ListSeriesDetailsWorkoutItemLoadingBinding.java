/*
 * Declares the binding for a loading placeholder of a series workout row. It has no view fields
 * and no variables, only the static factories. Every inflate overload and bind use the same layout
 * id, with DataBindingUtil.getDefaultComponent() filled in where no component is given.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListSeriesDetailsWorkoutItemLoadingBinding extends ViewDataBinding {

    /**
     * Unlike the other base types here, the local field count comes from the caller and is passed
     * straight to ViewDataBinding.
     */
    public ListSeriesDetailsWorkoutItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount );
    }


    @NonNull
    public static ListSeriesDetailsWorkoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListSeriesDetailsWorkoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, and the others forward to them with
        // the default one.
        return ViewDataBinding.<ListSeriesDetailsWorkoutItemLoadingBinding>inflateInternal(inflater, 2131558643, root, attachToRoot, component);
    }

    @NonNull
    public static ListSeriesDetailsWorkoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListSeriesDetailsWorkoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListSeriesDetailsWorkoutItemLoadingBinding>inflateInternal(inflater, 2131558643, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating one.
     */
    public static ListSeriesDetailsWorkoutItemLoadingBinding bind(@NonNull View view) {
        return (ListSeriesDetailsWorkoutItemLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558643);
    }

}
