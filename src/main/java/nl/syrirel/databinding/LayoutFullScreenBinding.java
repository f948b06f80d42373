/*
 * Base class for the full screen message layout's data binding, holding its six views plus
 * linkButton as final fields. The constructor stores each view once. linkButton is the same Button
 * object as bottomButton, so a change made through either field acts on one view. The static
 * inflate and bind methods go through DataBindingUtil, which builds the layout's concrete
 * subclass; the one-argument form inflates detached.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * Base binding of R.layout.layout_full_screen. A full screen message: background, image, title, description and two buttons, the lower one
 * drawn as a link.
 */
public abstract class LayoutFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button topButton;
    /** The lower button, underlined as a link where the layout asks for it. */
    @Nullable
    public final Button linkButton;

    protected LayoutFullScreenBinding(Object bindingComponent, View root, ImageView backgroundImage, Button bottomButton, TextView description, ImageView image, TextView title, Button topButton) {
        // The 0 reserves no observable slots, so this base registers no LiveData or observables.
        super(bindingComponent, root, 0);
        this.backgroundImage = backgroundImage;
        this.bottomButton = bottomButton;
        this.description = description;
        this.image = image;
        this.title = title;
        this.topButton = topButton;
        this.linkButton = bottomButton;
    }

    @NonNull
    public static LayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to the parent; the binding is returned
        // either way.
        return DataBindingUtil.inflate(inflater, R.layout.layout_full_screen, parent, attachToParent);
    }

    @NonNull
    public static LayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFullScreenBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
