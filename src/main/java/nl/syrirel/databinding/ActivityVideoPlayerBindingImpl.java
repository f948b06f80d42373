/*
 * Concrete binding for the video player layout: it passes its seven views up to the abstract
 * parent and keeps a single dirty flag as its only state. Because nothing is bound to variables or
 * observed, invalidateAll, executeBindings and hasPendingBindings reduce to setting, clearing and
 * reading that flag under the instance lock.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

public final class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps eight view keys to slot indexes 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362505, 1);
        sViewsWithIds.put(2131362040, 2);
        sViewsWithIds.put(2131362044, 3);
        sViewsWithIds.put(2131362042, 4);
        sViewsWithIds.put(2131362045, 5);
        sViewsWithIds.put(2131362043, 6);
        sViewsWithIds.put(2131362041, 7);
        sViewsWithIds.put(2131362024, 8);
    }

    public ActivityVideoPlayerBindingImpl(Object obj, View root, MediaRouteButton castButton,
            ConstraintLayout rootLayout, PlayerView playerView, TextView titleText,
            ImageView thumbnailImage, TextView subtitleText, PlayerView miniPlayerView) {
        super(obj, root, castButton, rootLayout, playerView, titleText, thumbnailImage, subtitleText,
                miniPlayerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so a pending rebind is visible to hasPendingBindings
                // right away.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writes the flag, so a value set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    // Non-zero while a rebind is pending.
    public long mDirtyFlags;
}
