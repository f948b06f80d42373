/*
 * Binds a results-header row. A TrainingsHeaderState.TrainingsHeader supplies the
 * number-of-results label for nameView, and an enabled Boolean feeds VisibilityBindings.setHide on
 * the same view. Dirty bits follow the sibling row bindings: 0x1 is the item, 0x2 the enabled flag
 * and 0x4 invalidateAll.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bindings.HighlightTextBindings;
import app.bindings.VisibilityBindings;
import app.training.content.TrainingsHeaderState;

public final class ListExplorePopularTrainingsResultsItemBindingImpl extends ListExplorePopularTrainingsResultsItemBinding  {

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits together, so values set during a pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        TrainingsHeaderState.TrainingsHeader item = mItem;
        java.lang.Boolean enabled = mEnabled;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the label stays null and is still passed to setHighlightedText.
                if (item != null) {
                    // read item.name
                    itemName = item.getNumberOfResultsLabel();
                }
        }
        // Visibility is applied before the text here, and both target nameView. Example: after
        // setVariable(28, false) only 0x2 is set, so 0x2 & 0x6 runs setHide and 0x2 & 0x5 skips
        // the label.
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindings.setHide(this.nameView, enabled, 4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            HighlightTextBindings.setHighlightedText(this.nameView, itemName);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    public ListExplorePopularTrainingsResultsItemBindingImpl(Object bindingComponent, View root, TextView nameView) {
        super(bindingComponent, root, nameView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 34 carries the header and id 28 the enabled flag; any other id returns false.
        if (34 == variableId) {
            this.mItem = (TrainingsHeaderState.TrainingsHeader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (28 == variableId) {
            this.mEnabled = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
