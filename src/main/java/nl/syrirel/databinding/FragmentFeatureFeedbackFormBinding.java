/*
 * Holds the views of the feature feedback form layout, among them the message input, vote view and
 * submit button, plus a bindable view model, with static factories for
 * R.layout.fragment_feature_feedback_form. Its FeedbackFormViewModel comes from
 * app.explore.feedback, a different type from the feedback.form class that
 * FragmentFeedbackFormBinding takes, so the two form bindings can't share a view model. Callers
 * inflate or bind first, then hand in the view model through setViewModel.
 */
package nl.syrirel.databinding;

import app.explore.feedback.FeedbackFormViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.LikeDislikeVoteView;
import nl.syrirel.app.generic.view.LoadingButton;

public abstract class FragmentFeatureFeedbackFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final LoadingButton submitButton;
  /**
   * Null until setViewModel is called.
   */
  @Bindable
  public FeedbackFormViewModel mViewModel;
  @NonNull
  public final LikeDislikeVoteView voteView;
  @NonNull
  public final View divider;

  /**
   * Parameter order differs from the field order, so callers must pass views in this constructor's
   * order; the 3 tells the base class how many observable fields the binding can watch.
   */
  public FragmentFeatureFeedbackFormBinding(Object _bindingComponent, View _root, LinearLayout formContainer, TextView titleText, TextInputEditText messageInput, TextView errorText, TextInputLayout messageLayout, LoadingButton submitButton, LikeDislikeVoteView voteView, View divider) {
    super(_bindingComponent, _root, 3);
    this.formContainer = formContainer;
    this.titleText = titleText;
    this.messageInput = messageInput;
    this.errorText = errorText;
    this.messageLayout = messageLayout;
    this.submitButton = submitButton;
    this.voteView = voteView;
    this.divider = divider;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFeatureFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFeatureFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feature_feedback_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeatureFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching; the caller places the returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentFeatureFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFeatureFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feature_feedback_form, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout; the cast assumes the layout
   * id matches this class.
   */
  public static FragmentFeatureFeedbackFormBinding bind(@NonNull View view) {
    return (FragmentFeatureFeedbackFormBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feature_feedback_form);
  }

  public abstract void setViewModel(@Nullable FeedbackFormViewModel viewModel);
}
