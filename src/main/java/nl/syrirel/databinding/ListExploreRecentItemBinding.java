/*
 * Holds the five views of a recent-explore row and its three bindable inputs: a BraviVelItem, a
 * View.OnClickListener and a retry Function0. The subclass stores these inputs in setVariable and
 * reads them in executeBindings and in its root click handler. Static inflate and bind helpers tie
 * the class to the list_explore_recent_item layout.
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

import app.zenvelor.BraviVelItem;

public abstract class ListExploreRecentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceView;

  @Bindable
  public BraviVelItem mItem;

  @Bindable
  public android.view.View.OnClickListener mClickListener;

  @Bindable
  public Function0 mRetryAction;

  /**
   * Takes the root first and the binding component last, unlike the sibling bindings. The subclass
   * passes the views in exactly this order, so any reordering of parameters must be matched there.
   */
  public ListExploreRecentItemBinding(View _root, ImageButton favoriteButton, ImageView imageView,
      TextView titleView, TextView subtitleView, TextView priceView, Object _bindingComponent) {
    // Zero local fields, so none of the inputs is observed for field changes.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.favoriteButton = favoriteButton;
    this.imageView = imageView;
    this.priceView = priceView;
  }

  @NonNull
  public static ListExploreRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExploreRecentItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListExploreRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExploreRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: null root, not attached.
    return ViewDataBinding.<ListExploreRecentItemBinding>inflateInternal(inflater, nl.syrirel.R.layout.list_explore_recent_item, null, false, component);
  }

  public static ListExploreRecentItemBinding bind(@NonNull View view) {
    // Returns the binding of a view already inflated from this layout.
    return (ListExploreRecentItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, nl.syrirel.R.layout.list_explore_recent_item);
  }
}
