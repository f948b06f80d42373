/*
 * Abstract view binding for the activity_new_feature layout, exposing its image button, tab layout
 * and view pager. It declares no bindable variable. Instances come from the static inflate
 * methods, or from bind on a view already inflated from that layout. The subclass passes the three
 * views into the constructor.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import nl.syrirel.R;

public abstract class ActivityNewFeatureBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Constructor order is image button, tab layout, view pager; the 0 tells the base class there
     * are no observed fields.
     */
    public ActivityNewFeatureBinding(Object obj, View view, ImageButton imageButton2, TabLayout tabLayout2, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.imageButton = imageButton2;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    /**
     * z is attachToParent; this form uses the default binding component.
     */
    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityNewFeatureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_new_feature, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and never attaches the root.
     */
    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityNewFeatureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_new_feature, null, false, obj);
    }

    /**
     * Wraps an already inflated view; ViewDataBinding checks that it came from
     * activity_new_feature.
     */
    public static ActivityNewFeatureBinding bind(@NonNull View view) {
        return (ActivityNewFeatureBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_feature);
    }
}
