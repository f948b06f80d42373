package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * <p>
 * This class holds the expressions that were bound to the views that have IDs. Will providing direct access to
 * the views that have IDs. This will also listen for changes to variables referenced in expressions that are
 * bound to views and will automatically rebind the views with the new values.
 */
public abstract class ListBannerItemBinding extends ViewDataBinding {
  /**
   * button is the only view exposed here. The implementation keeps its clickable image separately.
   */
  @NonNull
  public final ImageButton button;

  /**
   * Each action is read when its view is clicked, so reassigning one takes effect on the next
   * click.
   */
  @Bindable
  public NullaryFunction firstAction;

  @Bindable
  public NullaryFunction secondAction;

  public ListBannerItemBinding(Object _bindingComponent, View _root, ImageButton button) {
    // The 0 means no observable local fields.
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  /**
   * This overload takes an explicit component. The non-deprecated overloads pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ListBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBannerItemBinding>inflateInternal(inflater, R.layout.list_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListBannerItemBinding>inflateInternal(inflater, R.layout.list_banner_item, null, false, component);
  }

  @NonNull
  public static ListBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from list_banner_item, because that layout id selects this binding.
   */
  public static ListBannerItemBinding bind(@NonNull View view) {
    return (ListBannerItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_banner_item);
  }
}
