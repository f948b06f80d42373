/*
 * Abstract data-binding base for a history row: the constructor stores seven child views in final
 * fields and passes zero observable local fields to ViewDataBinding. Four public @Bindable fields
 * hold the FeedItem, two NullaryFunction actions and a View.OnClickListener for a subclass's
 * bindings to read, and each is null until set.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import schedule.list.FeedItem;

/**
 * Base for one row of the workout history: the item, its row and secondary actions and the like
 * button's click listener.
 */
public abstract class ListHistoryWorkoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView workout;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final TextView title;

  @Bindable
  @Nullable
  public FeedItem mItem;

  /**
   * Both actions use the raw NullaryFunction type, so their result type goes unchecked.
   */
  @Bindable
  @Nullable
  public NullaryFunction mPrimaryAction;

  @Bindable
  @Nullable
  public NullaryFunction mSecondaryAction;

  @Bindable
  @Nullable
  public View.OnClickListener mClickListener;

  public ListHistoryWorkoutItemBinding(Object bindingComponent, View root, TextView category,
      View horizontalDivider, ImageButton actionButton, TextView secondaryButton, TextView workout,
      ImageView sideImage, TextView title) {
    // Zero means this base registers no observable fields for ViewDataBinding to watch.
    super(bindingComponent, root, 0);
    this.category = category;
    this.horizontalDivider = horizontalDivider;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.workout = workout;
    this.sideImage = sideImage;
    this.title = title;
  }
}
