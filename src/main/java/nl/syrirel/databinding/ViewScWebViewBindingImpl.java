/*
 * Binding for the web view layout, which has no expressions. invalidateAll marks a rebind as
 * pending and schedules it, executeBindings clears the mark, and hasPendingBindings reports it.
 * Views arrive already resolved through the constructor.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import nl.syrirel.R;

public final class ViewScWebViewBindingImpl extends ViewScWebViewBinding {

    /**
     * Maps the progress bar and web view ids to binding indexes 1 and 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    /**
     * Zero when nothing is pending; every method that touches it holds the instance lock.
     */
    public long mDirtyFlags;

    public ViewScWebViewBindingImpl(Object bindingComponent, View root, ProgressBar loadingProgress,
            WebView webView) {
        super(bindingComponent, root, loadingProgress, webView);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is the only value used.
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
        // Accepts any variable id and reports it as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
