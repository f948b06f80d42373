/*
 * Holds the views of the feedback form layout, a scroll view with header, feedback list, footer,
 * submit button and progress container, plus a bindable view model, with static factories for
 * R.layout.fragment_feedback_form. Its FeedbackFormViewModel comes from feedback.form and is a
 * different type from the one FragmentFeatureFeedbackFormBinding takes. Callers inflate or bind
 * first, then pass the view model to setViewModel.
 */
package nl.syrirel.databinding;

import feedback.form.FeedbackFormViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.LoadingButton;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class FragmentFeedbackFormBinding extends ViewDataBinding {

  @NonNull
  public final MemorySafeEpoxyRecyclerView feedbackList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LoadingButton submitButton;
  /**
   * Null until setViewModel is called.
   */
  @Bindable
  public FeedbackFormViewModel mViewModel;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final TextView footerText;

  /**
   * Constructor order is header, list, button, progress container, scroll view, footer, which
   * differs from the declaration order; the 3 gives the base class three observable-field slots.
   */
  public FragmentFeedbackFormBinding(Object _bindingComponent, View _root, TextView headerText, MemorySafeEpoxyRecyclerView feedbackList, LoadingButton submitButton, FrameLayout progressContainer, NestedScrollView scrollView, TextView footerText) {
    super(_bindingComponent, _root, 3);
    this.headerText = headerText;
    this.feedbackList = feedbackList;
    this.submitButton = submitButton;
    this.progressContainer = progressContainer;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feedback_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent, not attached; the caller places the returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feedback_form, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static FragmentFeedbackFormBinding bind(@NonNull View view) {
    return (FragmentFeedbackFormBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback_form);
  }

  public abstract void setViewModel(@Nullable FeedbackFormViewModel viewModel);
}
