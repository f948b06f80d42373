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
import app.livedata.UiState;

import nl.syrirel.R;

/**
 * Base binding of R.layout.layout_generic_error. The generic error block with its icon, message and retry button; shown while the bound state is
 * an error.
 */
public abstract class LayoutGenericErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button errorRetryButton;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final TextView tvError;
    /** The bound state; the layout shows only while it is an error. */
    @Nullable
    protected UiState uiState;

    protected LayoutGenericErrorBinding(View root, Button errorRetryButton, ImageView ivError, TextView tvError, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.errorRetryButton = errorRetryButton;
        this.ivError = ivError;
        this.tvError = tvError;
    }

    @NonNull
    public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_generic_error, parent, attachToParent);
    }

    @NonNull
    public static LayoutGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGenericErrorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
