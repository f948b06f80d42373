/*
 * Declares the binding type for the NPS rating list row. Static factories inflate or bind
 * R.layout.list_nps_rating_item through ViewDataBinding, and two public bindable fields carry the
 * row's model and rating callback for a subclass to apply. Every inflate overload ends in
 * inflateInternal with that layout id. When no component is passed, it uses the default
 * DataBindingUtil component.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function1;

import app.feedback3.FeedbackQuestionUiModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import nl.syrirel.R;

public abstract class ListNpsRatingItemBinding extends ViewDataBinding {
  /**
   * The caller supplies the number of observable local fields, and the shown subclass passes 0.
   */
  public ListNpsRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListNpsRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNpsRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_nps_rating_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListNpsRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so layout params from a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static ListNpsRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_nps_rating_item, null, false, component);
  }

  /**
   * Looks up an existing view's binding under the default component and casts it to this type.
   */
  public static ListNpsRatingItemBinding bind(@NonNull View view) {
    return (ListNpsRatingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_nps_rating_item);
  }

  @Bindable
  public FeedbackQuestionUiModel.NPSRatingUIModel feedbackItem;

  @Bindable
  public Function1<Integer, Unit> ratingListener;
}
