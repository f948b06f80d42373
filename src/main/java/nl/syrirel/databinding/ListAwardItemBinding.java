/*
 * Declares the view-holding base for the list_award_item layout: six view references fixed at
 * construction, plus eleven public bindable values that the concrete binding reads when it
 * refreshes. The static inflate and bind methods create a binding for that layout or attach one to
 * an existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which call ViewDataBinding.inflateInternal.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
public abstract class ListAwardItemBinding extends ViewDataBinding {
  /**
   * Views found in the inflated layout; they are final, so a binding keeps pointing at the same
   * six views for its whole life.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText2;

  /**
   * Bindable values are plain fields. Assigning one directly marks nothing dirty; only setVariable
   * in the concrete class sets a flag and requests a rebind.
   */
  @Bindable
  public NullaryFunction firstAction;

  @Bindable
  public String firstImageUrl;

  @Bindable
  public String firstText2;

  /**
   * Integer rather than int so it can be null; the concrete binding turns null into 0.
   */
  @Bindable
  public Integer firstVisibility;

  @Bindable
  public NullaryFunction secondAction;

  @Bindable
  public String secondImageUrl;

  @Bindable
  public String secondText2;

  @Bindable
  public Integer secondVisibility;

  @Bindable
  public NullaryFunction thirdAction;

  @Bindable
  public String thirdImageUrl;

  @Bindable
  public String thirdText;

  public ListAwardItemBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText2) {
    // Zero local fields: none of the values is an observable that the base class has to watch.
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText2 = thirdText2;
  }

  @Deprecated
  @NonNull
  public static ListAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always belongs to list_award_item.
    return ViewDataBinding.<ListAwardItemBinding>inflateInternal(inflater, R.layout.list_award_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListAwardItemBinding>inflateInternal(inflater, R.layout.list_award_item, null, false, component);
  }

  @NonNull
  public static ListAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListAwardItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout; the cast depends on the view
    // coming from list_award_item.
    return (ListAwardItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_award_item);
  }
}
