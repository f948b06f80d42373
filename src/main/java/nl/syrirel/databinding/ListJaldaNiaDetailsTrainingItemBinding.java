/*
 * Exposes the views of a training row (thumbnail, title, subtitle, duration text and an action
 * button) and four bindable inputs: the training item, its list position, a click action for the
 * whole row and a click listener for the button. The concrete binding reads the item for the
 * texts, image and button state, and uses the position for a top margin. It reads the two
 * callbacks at the moment of a click. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with one layout, or from bind on an existing root.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

import kotlin.Unit;

import app.zenvelor.BraviVelItem;

public abstract class ListJaldaNiaDetailsTrainingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Called with no arguments when the row itself is clicked. If it is null, the click does
   * nothing.
   */
  @Bindable
  public NullaryFunction mClickAction;

  /**
   * Receives the clicked button view. If it is null, a button click does nothing.
   */
  @Bindable
  public Function1<View, Unit> mClickListener;

  /**
   * Passed only to the top-margin binding of the duration text. Null is passed through unchanged.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The source of the title, the proficiency subtitle, the duration, the image URL and the
   * favorite state.
   */
  @Bindable
  public BraviVelItem mTrainingItem;

  public ListJaldaNiaDetailsTrainingItemBinding(View _root, ImageButton actionButton,
      ImageView thumbnail, TextView title, TextView subtitle, TextView durationText,
      Object _bindingComponent) {
    // Zero local fields, so changes inside a BraviVelItem need a fresh setVariable to show.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
  }

  @NonNull
  public static ListJaldaNiaDetailsTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsTrainingItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_training_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListJaldaNiaDetailsTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_training_item, null, false, component);
  }

  public static ListJaldaNiaDetailsTrainingItemBinding bind(@NonNull View view) {
    return (ListJaldaNiaDetailsTrainingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_les_mills_details_training_item);
  }
}
