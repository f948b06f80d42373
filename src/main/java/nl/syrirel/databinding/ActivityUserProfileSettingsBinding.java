/*
 * Abstract view binding for the activity_user_profile_settings layout, exposing a text view, three
 * SettingsButton views and a toolbar. It declares no bindable variable. Instances come from the
 * static inflate methods or from bind, and the subclass supplies the views through the
 * constructor.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.settingsbutton.SettingsButton;

public abstract class ActivityUserProfileSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SettingsButton firstButton;
    @NonNull
    public final SettingsButton secondButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SettingsButton thirdButton;

    /**
     * The argument order differs from the field order: text view first, then the first, second and
     * third buttons, then the toolbar. The three buttons share a type, so passing them in the
     * wrong order still compiles but puts each view in the wrong field.
     */
    public ActivityUserProfileSettingsBinding(Object obj, View view, TextView textView2, SettingsButton settingsButton, SettingsButton settingsButton2, SettingsButton settingsButton3, Toolbar toolbar2) {
        super(obj, view, 0);
        this.textView = textView2;
        this.firstButton = settingsButton;
        this.secondButton = settingsButton2;
        this.thirdButton = settingsButton3;
        this.toolbar = toolbar2;
    }

    /**
     * z is attachToParent; this form uses the default binding component.
     */
    @NonNull
    public static ActivityUserProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityUserProfileSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_profile_settings, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and never attaches the root.
     */
    @NonNull
    public static ActivityUserProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityUserProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityUserProfileSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_profile_settings, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_user_profile_settings; ViewDataBinding checks
     * the layout id.
     */
    public static ActivityUserProfileSettingsBinding bind(@NonNull View view) {
        return (ActivityUserProfileSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_profile_settings);
    }
}
