/*
 * Declares a binding that exposes twelve views, each stored in a final non-null field by one
 * positional constructor. The subclass picks each view out of its mapped array and passes it in
 * parameter order, so that order is the contract between the two classes. Instances come from the
 * inflate overloads, which end in inflateInternal with one layout resource, or from bind over a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.app.generic.view.LoadingButton;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class ActivityExploreSeriesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * backButton, closeButton and shareButton share a type, so only their constructor position tells
   * them apart.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LoadingButton loadButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * episodesList and relatedList have the same type and are told apart only by constructor
   * position.
   */
  @NonNull
  public final MemorySafeEpoxyRecyclerView episodesList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MemorySafeEpoxyRecyclerView relatedList;

  /**
   * Parameters are positional. Swapping two of the same type, such as two ImageButtons or the two
   * recycler views, still compiles but wires the wrong view to the field.
   */
  public ActivityExploreSeriesDetailsBinding(Object _bindingComponent, View _root,
      ImageView imageView, ImageButton backButton, ImageButton closeButton, TextView titleText,
      TextView subtitleText, ImageButton shareButton, TextView descriptionText,
      LoadingButton loadButton, LinearLayout contentLayout,
      MemorySafeEpoxyRecyclerView episodesList, TextView footerText,
      MemorySafeEpoxyRecyclerView relatedList) {
    // Zero local fields, because nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareButton = shareButton;
    this.descriptionText = descriptionText;
    this.loadButton = loadButton;
    this.contentLayout = contentLayout;
    this.episodesList = episodesList;
    this.footerText = footerText;
    this.relatedList = relatedList;
  }

  @NonNull
  public static ActivityExploreSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExploreSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExploreSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False with a non-null root only takes layout params
    // from it.
    return ViewDataBinding.<ActivityExploreSeriesDetailsBinding>inflateInternal(inflater, 2131558432, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExploreSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExploreSeriesDetailsBinding>inflateInternal(inflater, 2131558432, null, false, component);
  }

  public static ActivityExploreSeriesDetailsBinding bind(@NonNull View view) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (ActivityExploreSeriesDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131558432);
  }
}
