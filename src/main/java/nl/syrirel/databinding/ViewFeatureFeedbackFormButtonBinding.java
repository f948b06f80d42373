/*
 * Declares the feedback button and the bindable state of the feature feedback button layout. It
 * creates or binds that binding through the default binding component. The concrete binding stores
 * the state in setState and turns it into the button's visibility and click action.
 */
package nl.syrirel.databinding;

import feature.feedback.FeatureFeedbackViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

/**
 * Binding for view_feature_feedback_form_button: a button that opens the feature feedback form,
 * shown only while the bound view model has a form for its feature.
 */
public abstract class ViewFeatureFeedbackFormButtonBinding extends ViewDataBinding {
  @NonNull
  public final View feedbackButton;

  @Bindable
  public FeatureFeedbackViewModel mState;

  /**
   * The local field count is how many observable values the subclass can watch; the concrete
   * binding passes one.
   */
  public ViewFeatureFeedbackFormButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View feedbackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButton = feedbackButton;
  }

  /**
   * Implementations store the state and schedule a rebind, so the view changes only after the
   * pending bindings run.
   */
  public abstract void setState(@Nullable FeatureFeedbackViewModel state);

  @NonNull
  public static ViewFeatureFeedbackFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewFeatureFeedbackFormButtonBinding>inflateInternal(inflater, R.layout.view_feature_feedback_form_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a root view of this layout that is already inflated, using the same default component as
   * inflate.
   */
  public static ViewFeatureFeedbackFormButtonBinding bind(@NonNull View view) {
    return (ViewFeatureFeedbackFormButtonBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_feature_feedback_form_button);
  }
}
