/*
 * Holds the two views of the extra-info layout and a bindable subtitle string, with static
 * factories that inflate or bind R.layout.fragment_extra_info. Callers inflate or bind first, then
 * pass the text to setSubtitle, which the subclass implements.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentExtraInfoBinding extends ViewDataBinding {

  @NonNull
  public final MemorySafeEpoxyRecyclerView infoList;

  @NonNull
  public final TextView infoText;
  /**
   * Null until setSubtitle is called.
   */
  @Bindable
  public String mSubtitle;

  /**
   * The 0 tells the base class there are no observable fields to watch; the subtitle is a plain
   * String pushed in through its setter.
   */
  public FragmentExtraInfoBinding(Object _bindingComponent, View _root, TextView infoText, MemorySafeEpoxyRecyclerView infoList) {
    super(_bindingComponent, _root, 0);
    this.infoText = infoText;
    this.infoList = infoList;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExtraInfoBinding>inflateInternal(inflater, R.layout.fragment_extra_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false: the caller attaches the returned root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentExtraInfoBinding>inflateInternal(inflater, R.layout.fragment_extra_info, null, false, component);
  }

  /**
   * Looks up the binding of a view already inflated from this layout; the cast relies on that.
   */
  public static FragmentExtraInfoBinding bind(@NonNull View view) {
    return (FragmentExtraInfoBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_extra_info);
  }

  public abstract void setSubtitle(@Nullable String subtitle);
}
