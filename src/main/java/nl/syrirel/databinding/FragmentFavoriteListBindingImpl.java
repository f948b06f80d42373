/*
 * Wires the favorites back button to a callback that sends CloseFavoritesAdapter.INSTANCE on the
 * view model's event channel. setViewModel and invalidateAll set a dirty bit and request a rebind.
 * executeBindings then reuses one callback object, points it at the current view model and hands
 * it to DebouncedClickBindings. No other view in the layout gets a value from this binding.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import app.bindings.DebouncedClickBindings;

import explore.favorite.CloseFavoritesAdapter;
import explore.favorite.ExploreFavoriteViewModel;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentFavoriteListBindingImpl extends FragmentFavoriteListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Gives titleText and favoritesList binding slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.favoritesList, 3);
  }

  /**
   * Created on the first pass that has a view model and reused afterwards; only its value field
   * changes.
   */
  public FavoriteListCallback mViewModelCallback;
  // dirty bits: 0x1 view model, 0x2 invalidate all
  public long mDirtyFlags;

  public FragmentFavoriteListBindingImpl(Object bindingComponent, View root, ImageButton backButton, MemorySafeEpoxyRecyclerView favoritesList) {
    super(bindingComponent, root, backButton, favoritesList);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only id 78, the id setViewModel passes to notifyPropertyChanged; other ids return
   * false.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (78 == variableId) {
      setViewModel((ExploreFavoriteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ExploreFavoriteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so every field change is ignored and no rebind is
   * requested.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExploreFavoriteViewModel viewModel = mViewModel;
    FavoriteListCallback callback = null;

    // 0x3 matches both the view-model and the invalidate-all bit. With a null view model the
    // callback stays null, and null is what the back button receives.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        callback = mViewModelCallback;
        if (callback == null) {
            callback = new FavoriteListCallback();
            mViewModelCallback = callback;
        }
        callback.value = viewModel;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        DebouncedClickBindings.setOnDebouncedClick(backButton, callback);
    }
  }

  public static final class FavoriteListCallback implements kotlin.jvm.functions.Function0 {
        /**
         * Set in executeBindings before this callback is handed to the back button.
         */
        public ExploreFavoriteViewModel value;

        @Override
        public final Object invoke() {
          value.getEventChannel$app().send(CloseFavoritesAdapter.INSTANCE);
          return null;
        }
    }
}
