/*
 * Holds the back button and favorites list of the favorites layout plus a bindable favorites view
 * model, with static factories for R.layout.fragment_favorite_list. Callers inflate or bind first,
 * then hand in the view model through setViewModel, which the subclass implements.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import explore.favorite.ExploreFavoriteViewModel;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentFavoriteListBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MemorySafeEpoxyRecyclerView favoritesList;
  /**
   * Null until setViewModel is called.
   */
  @Bindable
  public ExploreFavoriteViewModel mViewModel;

  /**
   * Passes 0 observable fields: the view model is read when it is set, never watched for changes.
   */
  public FragmentFavoriteListBinding(Object _bindingComponent, View _root, ImageButton backButton, MemorySafeEpoxyRecyclerView favoritesList) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.favoritesList = favoritesList;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent; the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, null, false, component);
  }

  /**
   * The cast relies on the view having been inflated from this layout.
   */
  public static FragmentFavoriteListBinding bind(@NonNull View view) {
    return (FragmentFavoriteListBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_favorite_list);
  }

  public abstract void setViewModel(@Nullable ExploreFavoriteViewModel viewModel);
}
