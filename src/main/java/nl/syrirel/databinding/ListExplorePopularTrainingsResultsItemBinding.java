/*
 * Declares the view and variable holders for a popular-trainings results row, plus static
 * factories that build it from the list_explore_popular_trainings_results_item layout. The
 * subclass writes mItem and mEnabled in setVariable and reads them when it binds nameView.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.training.content.TrainingsHeaderState;

public abstract class ListExplorePopularTrainingsResultsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  public TrainingsHeaderState.TrainingsHeader mItem;

  @Bindable
  public Boolean mEnabled;

  public ListExplorePopularTrainingsResultsItemBinding(Object _bindingComponent, View _root,
      TextView nameView) {
    // Passes 0 local fields, so no observable fields are tracked and the subclass's onFieldChange
    // has nothing to report.
    super(_bindingComponent, _root, 0);
    this.nameView = nameView;
  }

  @NonNull
  public static ListExplorePopularTrainingsResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorePopularTrainingsResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListExplorePopularTrainingsResultsItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_popular_trainings_results_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListExplorePopularTrainingsResultsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorePopularTrainingsResultsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches (null, false).
    return ViewDataBinding.<ListExplorePopularTrainingsResultsItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_popular_trainings_results_item, null, false, component);
  }

  public static ListExplorePopularTrainingsResultsItemBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ListExplorePopularTrainingsResultsItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, nl.syrirel.R.layout.list_explore_popular_trainings_results_item);
  }
}
