/*
 * Holds the single image view of a details header row and offers two ways to get it: inflate a new
 * view tree from the row's layout, or bind to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout, while bind works on an
 * existing root view. Overloads that take no component pass DataBindingUtil's default one.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import nl.syrirel.R;

public abstract class ListJaldaNiaDetailsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  /**
   * Passes zero as the count of observed local fields, so nothing in this row is watched for
   * changes.
   */
  public ListJaldaNiaDetailsHeaderItemBinding(Object _bindingComponent, View _root,
      ShapeableImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  @NonNull
  public static ListJaldaNiaDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot flags go unchanged to the inflater, so when attachToRoot is true
    // the new view is added to the root given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListJaldaNiaDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the view is inflated with a null root and not attached; the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_details_header_item, null, false, component);
  }

  public static ListJaldaNiaDetailsHeaderItemBinding bind(@NonNull View view) {
    return (ListJaldaNiaDetailsHeaderItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_les_mills_details_header_item);
  }
}
