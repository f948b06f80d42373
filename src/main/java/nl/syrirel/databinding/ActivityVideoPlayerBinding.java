/*
 * Declares typed handles to the video player screen's views and the static ways to create or
 * attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id; the shorter ones fill in the default binding component and, when no parent is given, a null
 * parent with no attaching. bind wraps a view tree that already exists instead of inflating a new
 * one. The constructor only stores the seven views handed in by a concrete subclass, positionally
 * in the declared order.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final PlayerView miniPlayerView;

    public ActivityVideoPlayerBinding(Object obj, View view, MediaRouteButton castButton,
            ConstraintLayout rootLayout, PlayerView playerView, TextView titleText,
            ImageView thumbnailImage, TextView subtitleText, PlayerView miniPlayerView) {
        // The trailing 0 tells ViewDataBinding to reserve no local field observers, since this
        // layout watches no observable objects.
        super(obj, view, 0);
        this.castButton = castButton;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.miniPlayerView = miniPlayerView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which supplies a null parent and
        // attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated root is returned detached, and the caller must add it to
        // a container.
        return (ActivityVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, 2131558446, null, false,
                component);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated tree is added to parent during this call; when
        // false, parent is only used for the root's layout params.
        return (ActivityVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, 2131558446, parent,
                attachToParent, component);
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        // The cast holds only if the view tree came from this same layout id.
        return (ActivityVideoPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                2131558446);
    }
}
