/*
 * Declares the binding for the series-details workout error row. It holds the icon, retry button
 * and message views, plus a set of public bindable fields that a caller fills with resource ids,
 * callbacks and other nullable values. Static factories inflate
 * R.layout.list_series_details_workout_error or bind an existing view through ViewDataBinding,
 * using the default component unless one is passed.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ListSeriesDetailsWorkoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageView;

  /**
   * Each resource field is a boxed Integer and stays null until it is set, so readers must handle
   * null.
   */
  @Bindable
  public Integer mTitleResId;

  @Bindable
  public Integer mMessageResId;

  @Bindable
  public Integer mActionResId;

  @Bindable
  public Integer mIconResId;

  @Bindable
  public Integer mSubtitleResId;

  @Bindable
  public Integer mHintResId;

  @Bindable
  public Integer mColorResId;

  /**
   * Raw Function0, so its return type is unchecked.
   */
  @Bindable
  public Function0 mErrorState;

  /** The error row's views under the names its binding reads: the message is the message view. */
  @NonNull
  public final TextView message;

  /** The values the error row's model sets, one per layout variable. */
  @Bindable
  public Integer mBackgroundColorViewRootLayoutAndroidColorTransparent;

  /**
   * Wildcard-typed callback, so its return value has no static type.
   */
  @Bindable
  public app.callbacks.NullaryFunction<?> mRetryAction;

  @Bindable
  public Integer mIconRes;

  @Bindable
  public Integer mIconTint;

  @Bindable
  public Integer mMessageRes;

  @Bindable
  public Integer mMarginRes;

  @Bindable
  public Integer mButtonVisibility;

  @Bindable
  public Integer mButtonTextRes;

  /**
   * Takes the root first and the binding component last, so callers must pass arguments in this
   * order. messageView is stored under both messageView and message, so either name reaches the
   * same TextView.
   */
  public ListSeriesDetailsWorkoutErrorBinding(View _root, Button retryButton, ImageView icon,
      TextView messageView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.retryButton = retryButton;
    this.messageView = messageView;
    this.message = messageView;
  }

  @NonNull
  public static ListSeriesDetailsWorkoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsWorkoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_workout_error, root, attachToRoot, component);
  }

  @NonNull
  public static ListSeriesDetailsWorkoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsWorkoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_workout_error, null, false, component);
  }

  /**
   * Casts the default-component binding of an existing view; the view should come from this
   * layout.
   */
  public static ListSeriesDetailsWorkoutErrorBinding bind(@NonNull View view) {
    return (ListSeriesDetailsWorkoutErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_series_details_workout_error);
  }
}
