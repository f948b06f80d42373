/*
 * Holds the views and bindable inputs of a recommended-explore row: a BraviVelItem, a click
 * callback typed as a Kotlin Function1 from View to Unit, and a raw Function0 retry action. Static
 * helpers inflate or look up the list_explore_recommended_item layout with the default component
 * or a given one. The constructor stores the three row views in final fields and tracks no
 * observable fields.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function0;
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

import app.zenvelor.BraviVelItem;

public abstract class ListExploreRecommendedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public BraviVelItem mItem;

  /**
   * Unlike the recent row, the click input here is a Kotlin function rather than a
   * View.OnClickListener.
   */
  @Bindable
  public Function1<View, Unit> mClickListener;

  @Bindable
  public Function0 mRetryAction;

  public ListExploreRecommendedItemBinding(Object _bindingComponent, View _root,
      ImageButton favoriteButton, ImageView imageView, TextView titleView) {
    // No observable local fields are tracked (count 0).
    super(_bindingComponent, _root, 0);
    this.favoriteButton = favoriteButton;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static ListExploreRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload delegating to the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExploreRecommendedItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recommended_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListExploreRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: null root, not attached.
    return ViewDataBinding.<ListExploreRecommendedItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recommended_item, null, false, component);
  }

  public static ListExploreRecommendedItemBinding bind(@NonNull View view) {
    // Returns the binding of a view already inflated from this layout, cast to this type.
    return (ListExploreRecommendedItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, nl.syrirel.R.layout.list_explore_recommended_item);
  }
}
