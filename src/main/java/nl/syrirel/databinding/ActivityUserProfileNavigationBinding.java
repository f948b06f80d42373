/*
 * Abstract view binding for the activity_user_profile_navigation layout, exposing a single
 * FrameLayout. Static inflate methods build the view tree, and bind wraps one that is already
 * inflated. Both go through ViewDataBinding with the default binding component unless a deprecated
 * overload receives one.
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

import nl.syrirel.R;

public abstract class ActivityUserProfileNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stores the frame layout; the 0 means there are no observed fields.
     */
    public ActivityUserProfileNavigationBinding(Object obj, View view, FrameLayout frameLayout2) {
        super(obj, view, 0);
        this.frameLayout = frameLayout2;
    }

    /**
     * z is attachToParent; when it is true, the root is added to viewGroup.
     */
    @NonNull
    public static ActivityUserProfileNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserProfileNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityUserProfileNavigationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_profile_navigation, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    @NonNull
    public static ActivityUserProfileNavigationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component and never attaches.
     */
    @Deprecated
    @NonNull
    public static ActivityUserProfileNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityUserProfileNavigationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_profile_navigation, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_user_profile_navigation; ViewDataBinding checks
     * the layout id.
     */
    public static ActivityUserProfileNavigationBinding bind(@NonNull View view) {
        return (ActivityUserProfileNavigationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_profile_navigation);
    }
}
