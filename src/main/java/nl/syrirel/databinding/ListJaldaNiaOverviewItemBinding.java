/*
 * Exposes the views of a program row (an image, a logo and two bar views) and two bindable inputs:
 * the program model the row shows and a listener that is called with the clicked view. The
 * concrete binding reads the program for the title, the logo image and the shared transition
 * names. Instances come from the inflate overloads, which all use ViewDataBinding.inflateInternal
 * with one layout, or from bind on an existing root.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

import kotlin.Unit;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

public abstract class ListJaldaNiaOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View leftBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View rightBar;

  /**
   * Called with the clicked view. If it is null, the click does nothing.
   */
  @Bindable
  public Function1<View, Unit> mClickListener;

  /**
   * The title and image URL are read from it. If it is null, the title and logo are cleared.
   */
  @Bindable
  public JaldaNiaProgramUIModel mProgram;

  public ListJaldaNiaOverviewItemBinding(View _root, View leftBar, View rightBar,
      ImageView image, ImageView logo, Object _bindingComponent) {
    // Zero observed local fields means edits made inside the program model appear only after the
    // model is set again.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.logo = logo;
  }

  @NonNull
  public static ListJaldaNiaOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_overview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListJaldaNiaOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListJaldaNiaOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_les_mills_overview_item, null, false, component);
  }

  public static ListJaldaNiaOverviewItemBinding bind(@NonNull View view) {
    return (ListJaldaNiaOverviewItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_les_mills_overview_item);
  }
}
