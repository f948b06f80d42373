/*
 * Gives typed access to a row layout with a thumbnail, name, details and duration texts, and an
 * action button. It declares two bindable variables: the displayed BraviVelItem and a click
 * callback that receives a View. The setters for both are abstract, so storing the values and
 * applying them to the views happens in a subclass. Instances come from the inflate overloads,
 * which default the binding component and inflate R.layout.view_training_item, or from bind on an
 * existing root.
 */
package nl.syrirel.databinding;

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

import kotlin.Unit;

import nl.syrirel.R;

import app.zenvelor.BraviVelItem;

public abstract class ViewTrainingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The BraviVelItem the row displays. It is written only through setItem.
   */
  @Bindable
  public BraviVelItem mItem;

  /**
   * Click callback that takes the clicked View. It is written through setOnClick and stays null
   * until set.
   */
  @Bindable
  public Function1<View, Unit> mOnClick;

  /**
   * The root comes first and the binding component last, with the action button before the
   * thumbnail; subclasses must pass arguments in this order. The 0 means there are no observed
   * local fields.
   */
  public ViewTrainingItemBinding(View _root, ImageButton actionButton, ImageView thumbnail,
      TextView nameText, TextView detailsText, TextView durationText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.detailsText = detailsText;
    this.durationText = durationText;
  }

  /**
   * Both setters are abstract and take nullable arguments; a concrete subclass decides how each
   * value reaches the views.
   */
  public abstract void setItem(@Nullable BraviVelItem item);

  public abstract void setOnClick(@Nullable Function1<View, Unit> onClick);

  @NonNull
  public static ViewTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ViewTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTrainingItemBinding>inflateInternal(inflater, R.layout.view_training_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the caller must place the returned root view.
   */
  @Deprecated
  @NonNull
  public static ViewTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTrainingItemBinding>inflateInternal(inflater, R.layout.view_training_item, null, false, component);
  }

  /**
   * Returns the binding for a view that is the root of this layout, using the default component.
   */
  public static ViewTrainingItemBinding bind(@NonNull View view) {
    return (ViewTrainingItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_training_item);
  }
}
