/*
 * Abstract view binding for the activity_recent_awards layout, holding six views that callers
 * reach by field, plus a LanvoVikViewModel slot. Callers get an instance from one of the static
 * inflate methods, or from bind on a view that is already inflated. Each of these goes through
 * ViewDataBinding with the default binding component unless one is passed in. The concrete
 * subclass fills the view fields through the constructor and implements setViewModel.
 */
package nl.syrirel.databinding;

import awards2.LanvoVikViewModel;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import nl.syrirel.R;

public abstract class ActivityLanvoVikBinding extends ViewDataBinding {
    /**
     * The concrete binding reads this at click time; it stays null until setViewModel is called.
     */
    @Bindable
    public LanvoVikViewModel mViewModel;
    @NonNull
    public final View contentView;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextureView textureView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The concrete binding stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable LanvoVikViewModel lanvoVikViewModel);

    /**
     * Views arrive in a fixed order: content view, image button, image view, tab layout, texture
     * view, view pager. The 0 passed to super is the count of observed fields, and there are none
     * here.
     */
    public ActivityLanvoVikBinding(Object obj, View view, View view2, ImageButton imageButton2, ImageView imageView2, TabLayout tabLayout2, TextureView textureView2, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.contentView = view2;
        this.imageButton = imageButton2;
        this.imageView = imageView2;
        this.tabLayout = tabLayout2;
        this.textureView = textureView2;
        this.viewPager = viewPager2;
    }

    /**
     * z is attachToParent; when it is true, the inflated root is added to viewGroup.
     */
    @NonNull
    public static ActivityLanvoVikBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that lets the caller supply the binding component instead of the default.
     */
    @Deprecated
    @NonNull
    public static ActivityLanvoVikBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityLanvoVikBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_recent_awards, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    @NonNull
    public static ActivityLanvoVikBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLanvoVikBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityLanvoVikBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_recent_awards, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_recent_awards; ViewDataBinding checks the view
     * against that layout id.
     */
    public static ActivityLanvoVikBinding bind(@NonNull View view) {
        return (ActivityLanvoVikBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_recent_awards);
    }
}
