/*
 * Concrete binding for the vote layout; with no expressions to evaluate, its update cycle only
 * tracks whether a rebind is pending. invalidateAll sets a dirty flag and schedules a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether the flag is still set.
 * The constructor takes views that are already resolved and hands them straight to the abstract
 * parent.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.syrirel.R;

public final class ViewLikeDislikeVoteBindingImpl extends ViewLikeDislikeVoteBinding {

    /**
     * Maps the layout's view ids to binding indexes 1 through 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_button, 1);
        sViewsWithIds.put(R.id.like_count, 2);
        sViewsWithIds.put(R.id.dislike_button, 3);
        sViewsWithIds.put(R.id.dislike_count, 4);
    }
    /**
     * Nonzero while a rebind is pending; it is read and written only under the instance lock.
     */
    public long mDirtyFlags;

    public ViewLikeDislikeVoteBindingImpl(Object bindingComponent, View root, ImageButton dislikeButton,
            TextView dislikeCount, ImageButton likeButton, TextView likeCount) {
        super(bindingComponent, root, dislikeButton, dislikeCount, likeButton, likeCount);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the pending state, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
            requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and returns true without storing anything, since this binding
        // has no variables.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

}
