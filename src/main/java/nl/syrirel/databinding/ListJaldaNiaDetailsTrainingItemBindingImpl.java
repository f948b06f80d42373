/*
 * Binds one training row. The item fills the texts, the image and the action button's selected
 * state; the position sets a top margin; two callbacks handle clicks. setVariable saves each input
 * under its own dirty bit and asks for a rebind, and executeBindings takes and clears the bits
 * under the lock and touches only the affected views. The click helpers call back into this class,
 * which reads the current callback field when the click happens.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;
import kotlin.jvm.functions.Function1;

import app.bindings.DebouncedClickBindings;
import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;
import app.bindings.MarginBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickDispatcher;
import listeners.ClickListener;

import kotlin.Unit;

import app.zenvelor.BraviVelItem;

public final class ListJaldaNiaDetailsTrainingItemBindingImpl extends ListJaldaNiaDetailsTrainingItemBinding implements ClickDispatcher.Listener, ClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362186, 6);
    sViewsWithIds.put(2131361986, 7);
  }

  // Dirty bits: 0x1 trainingItem, 0x2 position, 0x4 clickAction, 0x8 clickListener, 0x10 full rebind.
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Created with this binding as its listener and set on the root layout as a debounced click
   * handler. It leads to the no-argument onClick.
   */
  @Nullable
  public final ClickDispatcher rootClickDispatcher;
  /**
   * Created with source id 2 and set as the action button's click listener. onClick ignores the
   * id.
   */
  @Nullable
  public final ClickListener actionButtonClickListener;

  public ListJaldaNiaDetailsTrainingItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills eight slots. Slot 0 is the root layout and slots 1 to 5 are the views held
    // in fields. The two ids in sViewsWithIds land in slots 6 and 7, which no field keeps.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ListJaldaNiaDetailsTrainingItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root
        , (ImageButton) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , bindingComponent
        );
    // Clears each tag once its view has been found, which leaves the tags free for other use.
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnail.setTag(null);
    this.durationText.setTag(null);
    setRootTag(root);
    rootClickDispatcher = new ClickDispatcher(this);
    actionButtonClickListener = new ClickListener(this, 2);
    // The field starts with every bit set (-1). This call replaces that with only the full-rebind
    // bit 0x10, so the first pass installs listeners and clipping even before any variable is set.
    invalidateAll();
  }

  @Override
  public final void onClick() {
    NullaryFunction clickAction = mClickAction;
    if (clickAction != null) {
      clickAction.invoke();
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    Function1<View, Unit> clickListener = mClickListener;
    if (clickListener != null) {
      clickListener.invoke(view);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable ids of the generated BR class: 34 trainingItem, 31 position, 57 clickAction, 47 clickListener.
    if (34 == variableId) {
      this.mTrainingItem = (BraviVelItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else if (31 == variableId) {
      this.mPosition = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(31);
      super.requestRebind();
    }
    else if (57 == variableId) {
      // The row's model hands its click on as a Kotlin function.
      this.mClickAction = variable == null ? null : ((kotlin.jvm.functions.Function0<?>) variable)::invoke;
      // A null function stays null. Any other value must be a Kotlin Function0, or the cast
      // throws; its invoke then runs on each row click.
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(57);
      super.requestRebind();
    }
    else {
      if (47 != variableId) {
        return false;
      }
      this.mClickListener = (Function1) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(47);
      super.requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BraviVelItem trainingItem = mTrainingItem;
    Integer position = mPosition;
    String trainingItemImageUrl;
    String trainingItemSubtitle;
    boolean trainingItemFavorite;
    String trainingItemTitle;
    String trainingItemDuration;

    // Mask 0x11 means the trainingItem bit or the full-rebind bit. For example, a full rebind with
    // no item set gives flags 0x10, so all five values fall back to null or false and the views
    // are cleared.
    if ((dirtyFlags & 0x11L) != 0 && trainingItem != null) {
      trainingItemImageUrl = trainingItem.getImageUrl();
      trainingItemSubtitle = trainingItem.getProficiency();
      trainingItemFavorite = trainingItem.isFavorite();
      trainingItemTitle = trainingItem.getTitle();
      trainingItemDuration = trainingItem.getDuration();
    } else {
      trainingItemImageUrl = null;
      trainingItemFavorite = false;
      trainingItemDuration = null;
      trainingItemSubtitle = null;
      trainingItemTitle = null;
    }

    if ((dirtyFlags & 0x11L) != 0) {
      HighlightTextBindings.setHighlightedText(this.title, trainingItemTitle);
      HighlightTextBindings.setHighlightedText(this.subtitle, trainingItemSubtitle);
      this.actionButton.setSelected(trainingItemFavorite);
      ImageBindings.setSrc(this.thumbnail, trainingItemImageUrl);
      HighlightTextBindings.setHighlightedText(this.durationText, trainingItemDuration);
    }
    // Only a full rebind installs the click handlers and outline clipping, so an item change does
    // not redo them. No branch checks bits 0x4 or 0x8, because the handlers read the callbacks
    // themselves.
    if ((dirtyFlags & 0x10L) != 0) {
      this.actionButton.setOnClickListener(actionButtonClickListener);
      DebouncedClickBindings.setOnDebouncedClick(this.rootLayout, rootClickDispatcher);
      // setClipToOutline exists only from API 21, so older builds skip it.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.thumbnail.setClipToOutline(true);
      }
    }
    // Mask 0x12 means the position bit or the full-rebind bit.
    if ((dirtyFlags & 0x12L) != 0) {
      MarginBindings.setLayoutMarginTop(this.durationText, position);
    }
  }
}
