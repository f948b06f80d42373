/*
 * Abstract view binding for the activity_permission layout, with a single FullScreenView field.
 * Static inflate and bind methods load or wrap the layout through ViewDataBinding. They use the
 * default binding component unless a deprecated overload is given one.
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
import nl.syrirel.app.generic.view.FullScreenView;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
    @NonNull
    public final FullScreenView fullScreenView;

    /**
     * Stores the full-screen view; the 0 means there are no observed fields.
     */
    public ActivityPermissionBinding(Object obj, View view, FullScreenView fullScreenView2) {
        super(obj, view, 0);
        this.fullScreenView = fullScreenView2;
    }

    /**
     * z is attachToParent; when it is true, the root is added to viewGroup.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permission, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_permission; ViewDataBinding checks the layout
     * id.
     */
    public static ActivityPermissionBinding bind(@NonNull View view) {
        return (ActivityPermissionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_permission);
    }
}
