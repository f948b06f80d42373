/*
 * Concrete binding with no variables, so the framework's rebind cycle only sets and clears one
 * dirty flag. A static table maps six view ids to indexes 1 through 6.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class FragmentNewFeatureBindingImpl extends FragmentNewFeatureBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Guarded by this object's lock: 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindingComponent, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public FragmentNewFeatureBindingImpl(Object bindingComponent, View root, ImageView image, TextView title, ImageButton closeButton, Button nextButton, TextView description) {
        super(bindingComponent, root, image, title, closeButton, nextButton, description);
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131361954, 1);
        viewIdToIndex.put(2131362381, 2);
        viewIdToIndex.put(2131363009, 3);
        viewIdToIndex.put(2131362159, 4);
        viewIdToIndex.put(2131362767, 5);
        viewIdToIndex.put(2131362450, 6);
    }
}
