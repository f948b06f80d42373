/*
 * Inflates or binds the awards screen layout. That layout holds an Epoxy recycler view and an
 * included toolbar binding, and the binding declares two bindable inputs: an AwardsViewModel and a
 * FeatureFeedbackViewModel. Callers set these through the abstract setters, which the concrete
 * subclass implements by marking dirty bits and scheduling a rebind. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout, and bind wraps an existing view.
 */
package nl.syrirel.databinding;

import feature.feedback.FeatureFeedbackViewModel;

import awards.AwardsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

@SuppressWarnings("unchecked")
public abstract class FragmentAwardsBinding extends ViewDataBinding {
  @NonNull
  public final MemorySafeEpoxyRecyclerView recyclerView;

  /**
   * The toolbar is itself a binding for an included layout, so callers reach its views and setters
   * through it.
   */
  @NonNull
  public final ViewStatefulBackButtonToolbarBinding toolbar;

  /**
   * executeBindings in the subclass reads this field. Assign it through setViewModel so that the
   * rebind is scheduled.
   */
  @Bindable
  public AwardsViewModel mViewModel;

  /**
   * Goes to the included feedback form button on the next rebind. Set it through setFeedbackState,
   * not directly.
   */
  @Bindable
  public FeatureFeedbackViewModel mFeedbackState;

  public FragmentAwardsBinding(Object _bindingComponent, View _root,
      MemorySafeEpoxyRecyclerView recyclerView,
      ViewStatefulBackButtonToolbarBinding toolbar) {
    // Declares one observed local field; the subclass's onFieldChange reacts only to slot 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AwardsViewModel viewModel);

  public abstract void setFeedbackState(@Nullable FeatureFeedbackViewModel feedbackState);

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached.
    return ViewDataBinding.<FragmentAwardsBinding>inflateInternal(inflater, R.layout.fragment_awards, null, false, component);
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentAwardsBinding>inflateInternal(inflater, R.layout.fragment_awards, root, attachToRoot, component);
  }

  public static FragmentAwardsBinding bind(@NonNull View view) {
    // Reuses the existing view hierarchy and casts the binding to this type.
    return (FragmentAwardsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_awards);
  }
}
