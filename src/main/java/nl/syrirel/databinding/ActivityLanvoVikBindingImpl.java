/*
 * Concrete LanvoVik binding that wires the image button's click to the view model. The constructor
 * maps the inflated views into a seven-slot array, passes them to the base class and asks for a
 * first bind. When bit 2 is set, executeBindings attaches mCallback2 to the button. Clicks reach
 * onClick, which reads the current mViewModel at that moment, so swapping the model needs no new
 * listener. Outside the constructor, every read and write of dirtyFlags happens under synchronized
 * (this).
 */
package nl.syrirel.databinding;

import awards2.LanvoVikViewModel;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import listeners.ClickListener;

public final class ActivityLanvoVikBindingImpl extends ActivityLanvoVikBinding implements ClickListener.Listener {

    /**
     * Built once in the constructor with this binding and id 1; onClick ignores the id.
     */
    @Nullable
    public final ClickListener mCallback2;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 2 to 6 come from this map. Slot 0 is the root, and slot 1 is the image button,
        // which is not listed here.
        sparseIntArray.put(2131363006, 2);
        viewIdToIndex.put(2131361954, 3);
        viewIdToIndex.put(2131362434, 4);
        viewIdToIndex.put(2131363084, 5);
        viewIdToIndex.put(2131362963, 6);
    }

    // Bit 1: view model changed, bit 2: initial binding pending
    public long dirtyFlags;

    public ActivityLanvoVikBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 7 is the size of the bindings array: the root, the image button and the five views in
        // viewIdToIndex.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIdToIndex));
    }

    private ActivityLanvoVikBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots feed the base class as 3 content view, 1 image button, 4 image view, 6 tab
        // layout, 2 texture view, 5 view pager.
        super(dataBindingComponent, view, (View) bindings[3], (ImageButton) bindings[1], (ImageView) bindings[4], (TabLayout) bindings[6], (TextureView) bindings[2], (ViewPager2) bindings[5]);
        // invalidateAll below replaces the -1 with 2.
        this.dirtyFlags = -1;
        // The button's and root's tags are cleared before setRootTag ties the root view to this
        // binding.
        this.imageButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        // Assigned before invalidateAll, whose pending bit 2 makes executeBindings attach this
        // listener.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops any pending bit 1; executeBindings does not act on bit 1
            // anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 78 is handled. Any other id returns false, so the caller knows nothing
        // was set.
        if (78 != i) {
            return false;
        }
        setViewModel((LanvoVikViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable LanvoVikViewModel lanvoVikViewModel) {
        this.mViewModel = lanvoVikViewModel;
        synchronized (this) {
            // ORs bit 1 in, so a pending bit 2 from invalidateAll survives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during this pass marks
            // a new pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 matters. After setViewModel alone the flags are 1, 1 & 2 is 0, and the
        // listener already in place stays.
        if ((j & 2) != 0) {
            this.imageButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Read at click time; if the model is null, the click does nothing.
        LanvoVikViewModel lanvoVikViewModel = this.mViewModel;
        if (lanvoVikViewModel != null) {
            // Sends a lambda that closes the receiving screen and returns null.
            lanvoVikViewModel.getEvents().send(screen -> {
                screen.close();
                return null;
            });
        }
    }
}
