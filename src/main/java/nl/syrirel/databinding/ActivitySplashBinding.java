/*
 * Abstract view binding for the activity_splash layout, exposing one button and a SplashViewModel
 * slot. Instances come from the static inflate methods, or from bind on an inflated view. The
 * concrete subclass sets the model and wires the button.
 */
package nl.syrirel.databinding;

import splash.SplashViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    /**
     * The subclass sets this through setVariable with id 78; it stays null until then.
     */
    @Bindable
    public SplashViewModel mViewModel;

    /**
     * Stores the button; the 0 means there are no observed fields.
     */
    public ActivitySplashBinding(Object obj, View view, Button button2) {
        super(obj, view, 0);
        this.button = button2;
    }

    /**
     * z is attachToParent; this form uses the default binding component.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and never attaches the root.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_splash; ViewDataBinding checks the layout id.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return (ActivitySplashBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
