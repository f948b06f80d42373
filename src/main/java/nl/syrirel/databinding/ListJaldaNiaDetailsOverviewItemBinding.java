/*
 * Holds the title and subtitle views of a workout overview row, plus the two bindable inputs that
 * the concrete binding reads: a body item whose texts fill the views, and a highlighted flag.
 * Instances come from the inflate overloads, which all inflate one layout through
 * ViewDataBinding.inflateInternal, or from bind on a root view that is already inflated.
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

import nl.syrirel.R;

import workout.detail.WorkoutBody;

public abstract class ListJaldaNiaDetailsOverviewItemBinding extends ViewDataBinding {
  /**
   * A nullable wrapper. The concrete binding uses it only for the subtitle's visibility and passes
   * it, null included, straight to the visibility binding.
   */
  @Bindable
  public Boolean mHighlighted;

  /**
   * The source of both texts. When it is null, the concrete binding writes null to both the title
   * and the subtitle.
   */
  @Bindable
  public WorkoutBody.MainBody mItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ListJaldaNiaDetailsOverviewItemBinding(Object _bindingComponent, View _root,
      TextView title, TextView subtitle) {
    // Zero observed local fields means edits made inside the item are not picked up; a new value
    // has to come through setVariable.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ListJaldaNiaDetailsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsOverviewItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_overview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListJaldaNiaDetailsOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_overview_item, null, false, component);
  }

  public static ListJaldaNiaDetailsOverviewItemBinding bind(@NonNull View view) {
    return (ListJaldaNiaDetailsOverviewItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_les_mills_details_overview_item);
  }
}
