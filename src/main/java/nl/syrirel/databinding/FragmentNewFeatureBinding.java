/*
 * Abstract binding holding direct references to five views of one layout: an image, a title, a
 * description, a close button and a next button. It declares no bindable variables. The static
 * bind and inflate factories pass the same layout id to the base class, and the overloads without
 * a component fill in the default binding component before delegating.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewFeatureBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView title;

    /**
     * The parameter order differs from the field order, so callers must pass the views in
     * parameter order.
     */
    public FragmentNewFeatureBinding(Object bindingComponent, View root, ImageView image, TextView title, ImageButton closeButton, Button nextButton, TextView description) {
        // Zero local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        this.image = image;
        this.title = title;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.description = description;
    }

    public static FragmentNewFeatureBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout id.
        return (FragmentNewFeatureBinding)bind(DataBindingUtil.getDefaultComponent(), view, 2131558516);
    }

    @NonNull
    public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNewFeatureBinding)inflateInternal(inflater, 2131558516, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the result is never attached.
        return (FragmentNewFeatureBinding)inflateInternal(inflater, 2131558516, (ViewGroup)null, false, component);
    }
}
