/*
 * Inflates or binds the option selection question layout and checks at bind time that the chip
 * group holding its options exists. The caller gets the typed root and that group together.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import nl.syrirel.R;
import nl.syrirel.app.feedback.dynamic.view.FeedbackOptionSelectionQuestionView;

/**
 * View binding of view_feedback_option_selection_question: its root view and the chip group of the options inside it.
 */
public final class ViewFeedbackOptionSelectionQuestionBinding implements ViewBinding {
  @NonNull
  private final FeedbackOptionSelectionQuestionView rootView;

  @NonNull
  public final ChipGroup afoqContainer;

  private ViewFeedbackOptionSelectionQuestionBinding(@NonNull FeedbackOptionSelectionQuestionView rootView, @NonNull ChipGroup afoqContainer) {
    this.rootView = rootView;
    this.afoqContainer = afoqContainer;
  }

  @Override
  @NonNull
  public FeedbackOptionSelectionQuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackOptionSelectionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params. It
    // is added afterwards only when attachToParent is true, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.view_feedback_option_selection_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackOptionSelectionQuestionBinding bind(@NonNull View rootView) {
    // Searches the root's descendants by id. A layout without the group throws here, naming the
    // id's resource, instead of failing when options are added later.
    ChipGroup afoqContainer = ViewBindings.findChildViewById(rootView, R.id.afoq_container);
    if (afoqContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.afoq_container)));
    }
    // The root must be a FeedbackOptionSelectionQuestionView; any other root fails this cast with
    // a ClassCastException.
    return new ViewFeedbackOptionSelectionQuestionBinding((FeedbackOptionSelectionQuestionView) rootView, afoqContainer);
  }
}
