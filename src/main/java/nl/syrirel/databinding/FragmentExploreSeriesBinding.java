/*
 * Holds typed references to the views of the explore-series layout and the view model bound to it,
 * and offers static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_explore_series, and bind fetches the
 * binding of a view already inflated from it. Callers inflate or bind first, then hand in the view
 * model through setViewModel, which the subclass implements.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import explore.series.presentation.ExploreSeriesViewModel;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentExploreSeriesBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutGenericErrorBinding errorLayout;

  @NonNull
  public final MemorySafeEpoxyRecyclerView seriesList;

  @NonNull
  public final TextView titleText;
  /**
   * Last view model passed to setViewModel; null until one is set.
   */
  @Bindable
  public ExploreSeriesViewModel mViewModel;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final Space spacer;
  @NonNull
  public final MemorySafeEpoxyRecyclerView upcomingList;
  @NonNull
  public final MemorySafeEpoxyRecyclerView archiveList;

  /**
   * Stores the views taken from the inflated layout; the 2 given to the base constructor is how
   * many observable fields the binding can watch, used as slots 0 and 1.
   */
  public FragmentExploreSeriesBinding(Object _bindingComponent, View _root, ImageButton closeButton, LayoutGenericErrorBinding errorLayout, TextView titleText, MemorySafeEpoxyRecyclerView seriesList, View divider, Space spacer, TextView emptyText, MemorySafeEpoxyRecyclerView upcomingList, MemorySafeEpoxyRecyclerView archiveList) {
    super(_bindingComponent, _root, 2);
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.titleText = titleText;
    this.seriesList = seriesList;
    this.divider = divider;
    this.spacer = spacer;
    this.emptyText = emptyText;
    this.upcomingList = upcomingList;
    this.archiveList = archiveList;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentExploreSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExploreSeriesBinding>inflateInternal(inflater, R.layout.fragment_explore_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentExploreSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExploreSeriesBinding>inflateInternal(inflater, R.layout.fragment_explore_series, null, false, component);
  }

  /**
   * The cast relies on the view having been inflated from this layout.
   */
  public static FragmentExploreSeriesBinding bind(@NonNull View view) {
    return (FragmentExploreSeriesBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_explore_series);
  }

  public abstract void setViewModel(@Nullable ExploreSeriesViewModel viewModel);
}
