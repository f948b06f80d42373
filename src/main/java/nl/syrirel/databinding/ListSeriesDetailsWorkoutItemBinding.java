/*
 * Declares the binding for a series-details workout row with eight views: an icon; title,
 * subtitle, time, detail and badge texts; a menu button; and a status icon. Three public bindable
 * fields carry the workout item, a state callback and a click listener for a subclass to apply.
 * Static factories inflate R.layout.list_series_details_workout_item or bind an existing view
 * through ViewDataBinding.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function0;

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

import app.explore3.ExploreListItem;

import nl.syrirel.R;

public abstract class ListSeriesDetailsWorkoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView badgeView;

  /**
   * Nullable until the caller sets it.
   */
  @Bindable
  public ExploreListItem.Item mWorkout;

  /**
   * Raw Function0, so whatever it returns reaches callers as Object.
   */
  @Bindable
  public Function0 mItemState;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Receives every view already located and keeps each one in a final field. The 0 means no
   * observable local fields are tracked.
   */
  public ListSeriesDetailsWorkoutItemBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView titleView, TextView subtitleView,
      TextView timeView, TextView detailView, ImageButton menuButton, ImageView statusIcon,
      TextView badgeView) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.detailView = detailView;
    this.menuButton = menuButton;
    this.statusIcon = statusIcon;
    this.badgeView = badgeView;
  }

  @NonNull
  public static ListSeriesDetailsWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then takes the four-argument path that inflates the workout
    // item layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_workout_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListSeriesDetailsWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and parent layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_workout_item, null, false, component);
  }

  /**
   * Casts the binding found for an already inflated view to this type.
   */
  public static ListSeriesDetailsWorkoutItemBinding bind(@NonNull View view) {
    return (ListSeriesDetailsWorkoutItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_series_details_workout_item);
  }
}
