/*
 * Base class for the toggle button layout's data binding, holding its four views as final fields
 * and a dirty word for subclasses. The static inflate and bind methods ask DataBindingUtil for the
 * binding, which builds the layout's concrete subclass; the one-argument inflate is a detached
 * inflate. The 0 passed to ViewDataBinding reserves no observable slots.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * Base binding of R.layout.layout_app_toggle_button. The toggle button's container with its icon, title and subtitle.
 */
public abstract class LayoutAppToggleButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /** 0x1: everything is to be rebound. */
    protected long mDirtyFlags;

    protected LayoutAppToggleButtonBinding(Object bindingComponent, View root, LinearLayout container, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static LayoutAppToggleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding from the layout id; the declared return type fixes it
        // as this base class.
        return DataBindingUtil.inflate(inflater, R.layout.layout_app_toggle_button, parent, attachToParent);
    }

    @NonNull
    public static LayoutAppToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAppToggleButtonBinding bind(@NonNull View view) {
        // A view that already has a binding gets that same binding back instead of a new one.
        return DataBindingUtil.bind(view);
    }
}
