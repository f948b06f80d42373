/*
 * Declares the binding for a series-details tag row: a single Material Chip whose text comes from
 * the bindable tag string. Static factories inflate R.layout.list_series_details_tags_item,
 * optionally into a parent, or bind an existing view. Each goes through ViewDataBinding, using the
 * default component when none is given.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import nl.syrirel.R;

public abstract class ListSeriesDetailsTagsItemBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  /**
   * Set through the subclass's setVariable; a null tag is passed unchanged to the chip's text
   * binding.
   */
  @Bindable
  public String mTag;

  /**
   * The chip is handed in already found, and 0 means there are no observable local fields.
   */
  public ListSeriesDetailsTagsItemBinding(Object _bindingComponent, View _root, Chip chip) {
    super(_bindingComponent, _root, 0);
    this.chip = chip;
  }

  @NonNull
  public static ListSeriesDetailsTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_tags_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListSeriesDetailsTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeriesDetailsTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_series_details_tags_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static ListSeriesDetailsTagsItemBinding bind(@NonNull View view) {
    return (ListSeriesDetailsTagsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_series_details_tags_item);
  }
}
