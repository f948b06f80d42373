/*
 * Binds a training overview row. A TrainingContent.MainBody supplies the title and
 * training-overview strings, which HighlightTextBindings puts into titleView and subtitleView, and
 * an enabled Boolean drives VisibilityBindings.setHide on subtitleView. setVariable stores a
 * value, sets its dirty bit and requests a rebind. invalidateAll sets the full-pass bit.
 * executeBindings then consumes the bits and updates only the views whose inputs changed.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bindings.HighlightTextBindings;
import app.bindings.VisibilityBindings;
import app.training.content.TrainingContent;

public final class ListExplorePopularTrainingsOverviewItemBindingImpl extends ListExplorePopularTrainingsOverviewItemBinding  {

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the dirty bits under the lock, so a setVariable that arrives while
        // views are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRequestSubtitle = null;
        java.lang.String itemRequestTitle = null;
        TrainingContent.MainBody item = mBody;
        java.lang.Boolean enabled = mEnabled;

        // Bit 0x1 is the body, 0x2 the enabled flag and 0x4 a full pass, so mask 0x5 fires for a
        // new body or invalidateAll. After only setVariable(26, ...) the bits are 0x2, 0x2 & 0x5
        // is 0, and the texts are left alone. A null body leaves both strings null, and they are
        // still passed on.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.requestTitle
                    itemRequestTitle = item.getTitle();
                    // read item.requestSubtitle
                    itemRequestSubtitle = item.getTrainingOverview();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            HighlightTextBindings.setHighlightedText(this.titleView, itemRequestTitle);
            HighlightTextBindings.setHighlightedText(this.subtitleView, itemRequestSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for 0x2 or 0x4, so a new enabled value changes subtitle visibility without
            // rereading the body.
            VisibilityBindings.setHide(this.subtitleView, enabled, 4);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    public ListExplorePopularTrainingsOverviewItemBindingImpl(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them; 0x4 alone satisfies both masks in
                // executeBindings.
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
        // Each accepted id stores the value, marks its bit, notifies observers of that id and
        // schedules a rebind. An unknown id returns false with no side effects.
        if (34 == variableId) {
            this.mBody = (TrainingContent.MainBody) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (26 == variableId) {
            this.mEnabled = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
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
