/*
 * Implements the NPS rating row binding. It maps the row's three views once and stores the model
 * and callback through setVariable. On executeBindings it writes the model's placeholder into the
 * text view and attaches a slider listener. Each setter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings copies and clears those bits under the lock, then updates only the views
 * whose bits are set.
 */
package nl.syrirel.databinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.feedback2.FeedbackQuestion;

import app.feedback3.FeedbackQuestionUiModel;

import app.bindings.HighlightTextBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.RatingSliderListener;

import nl.syrirel.app.feedback.view.RatingSliderView;

public final class ListNpsRatingItemBindingImpl extends ListNpsRatingItemBinding implements RatingSliderListener.Listener {
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final RatingSliderView mboundView2;

  @Nullable
  public final RatingSliderListener mboundView2Rv;

  public ListNpsRatingItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a three-slot array with the root and two child views, in the slots the
    // private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ListNpsRatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout)bindings[0]).setTag(null);
    this.mboundView1 = (TextView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RatingSliderView)bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Created once per binding with this object as its listener and reused on every rebind. It is
    // attached to the slider only when the 0x4 bit is set.
    mboundView2Rv = new RatingSliderListener(this);
    // Replaces the all-ones initial flag value with 0x4. The first executeBindings then both
    // attaches the slider listener and writes the placeholder text, because 0x4 matches both the
    // 0x6 and 0x4 masks.
    invalidateAll();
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
    boolean variableSet = true;
    if (50 == variableId) {
      ratingListener = (Function1<Integer, Unit>) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
    }
    else if (62 == variableId) {
      feedbackItem = (FeedbackQuestionUiModel.NPSRatingUIModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackQuestionUiModel.NPSRatingUIModel feedbackItem = this.feedbackItem;
    java.lang.String feedbackItemModelPlaceholder = null;
    // Mask 0x6 covers a new feedbackItem or a full rebind. For example, setVariable(62, item)
    // leaves the flags at 0x2, so the text is rewritten but the listener is not reattached. A null
    // item or null model gives a null placeholder.
    if ((dirtyFlags & 0x6L) != 0) {
        FeedbackQuestion.NPSRating feedbackItemModel = null;
        if (feedbackItem != null) {
          // read feedbackItem.model
          feedbackItemModel = feedbackItem.getModel();
        }
        if (feedbackItemModel != null) {
          feedbackItemModelPlaceholder = feedbackItemModel.getPlaceholder();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      HighlightTextBindings.setHighlightedText(this.mboundView1, feedbackItemModelPlaceholder);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView2.setOnRatingChanged(mboundView2Rv);
    }
  }

  // dirty flags: 0x1 ratingListener, 0x2 feedbackItem, 0x4 invalidateAll
  public long mDirtyFlags = 0xffffffffffffffffL;
}
