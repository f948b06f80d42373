/*
 * Binds one program row. The model sets the title text, the logo image, and transition names for
 * the image, the right bar and the logo; a click listener on the root layout passes clicks on to
 * the bound function. setVariable stores each input under its dirty bit and requests a rebind, and
 * executeBindings takes and clears the bits under the lock and applies only what changed.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function1;

import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import nl.syrirel.R;

import kotlin.Unit;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

public final class ListJaldaNiaOverviewItemBindingImpl extends ListJaldaNiaOverviewItemBinding implements ClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rightItem, 5);
  }

  // Dirty bits: 0x1 program, 0x2 clickListener, 0x4 full rebind.
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  /**
   * Created with source id 1. onClick ignores the id and reads mClickListener when the click
   * happens, so a new listener takes effect without a rebind.
   */
  @Nullable
  public final ClickListener rootClickListener;

  public ListJaldaNiaOverviewItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills six slots. Slot 0 is the root layout and slots 1 to 4 are the image, the
    // logo, the right bar and the title text. Slot 5 comes from the id in sViewsWithIds and is
    // passed up as leftBar.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ListJaldaNiaOverviewItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root
        , (View) bindings[5]
        , (View) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , bindingComponent
        );
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.rightBar.setTag(null);
    this.logo.setTag(null);
    setRootTag(root);
    rootClickListener = new ClickListener(this, 1);
    // The field starts with every bit set (-1). This call replaces that with the full-rebind bit
    // 0x4, and every mask in executeBindings includes that bit, so the first pass runs every
    // branch, even with the program still null.
    invalidateAll();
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
        mDirtyFlags = 0x4L;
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
    // Variable ids of the generated BR class: 34 program, 57 clickListener.
    if (34 == variableId) {
      this.mProgram = (JaldaNiaProgramUIModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else {
      if (57 != variableId) {
        return false;
      }
      this.mClickListener = (Function1) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(57);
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
    JaldaNiaProgramUIModel program = mProgram;
    String programName = null;
    String imageTransitionName = null;
    String rightBarTransitionName;
    String programLogoUrl;
    String logoTransitionName;
    String programTitle;

    // Mask 0x5 means the program bit or the full-rebind bit. Each of the three transition names is
    // a string resource formatted with the program title, so every row gets names tied to its own
    // program. With a null program, the format argument is null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (program != null) {
        programLogoUrl = program.getImageUrl();
        programTitle = program.getTitle();
        programName = program.getTitle();
      } else {
        programLogoUrl = null;
        programTitle = null;
      }
      rightBarTransitionName = rightBar.getResources().getString(2132018002, programName);
      imageTransitionName = image.getResources().getString(2132018001, programName);
      logoTransitionName = logo.getResources().getString(2132018003, programName);
    } else {
      logoTransitionName = null;
      programLogoUrl = null;
      rightBarTransitionName = null;
      programTitle = null;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // Transition names and outline clipping exist only from API 21, so older builds skip them.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.image.setTransitionName(imageTransitionName);
        this.rightBar.setTransitionName(rightBarTransitionName);
        this.logo.setTransitionName(logoTransitionName);
      }
      HighlightTextBindings.setHighlightedText(this.titleText, programTitle);
      ImageBindings.setSrc(this.logo, programLogoUrl);
    }
    // Runs only on a full rebind, so the listener and clipping are set once rather than on every
    // program change. When only the click-listener bit 0x2 is set, no branch here runs.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(rootClickListener);
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.logo.setClipToOutline(true);
      }
    }
  }
}
