/*
 * Inflates or binds the closed question layout and checks at bind time that its answer chip group
 * exists, so callers get both views without further lookups.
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
import nl.syrirel.app.feedback.dynamic.view.FeedbackClosedQuestionView;

/**
 * View binding of view_feedback_closed_question: its root view and the chip group of the two answers inside it.
 */
public final class ViewFeedbackClosedQuestionBinding implements ViewBinding {
  @NonNull
  private final FeedbackClosedQuestionView rootView;

  @NonNull
  public final ChipGroup afcqContainer;

  private ViewFeedbackClosedQuestionBinding(@NonNull FeedbackClosedQuestionView rootView, @NonNull ChipGroup afcqContainer) {
    this.rootView = rootView;
    this.afcqContainer = afcqContainer;
  }

  @Override
  @NonNull
  public FeedbackClosedQuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackClosedQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params;
    // it is then added only when asked. bind always receives the new root.
    View root = inflater.inflate(R.layout.view_feedback_closed_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackClosedQuestionBinding bind(@NonNull View rootView) {
    // Searches the root's descendants by id, not the root itself. A missing group throws with the
    // id's resource name at bind time instead of failing later.
    ChipGroup afcqContainer = ViewBindings.findChildViewById(rootView, R.id.afcq_container);
    if (afcqContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.afcq_container)));
    }
    // The root must be a FeedbackClosedQuestionView; any other view fails this cast.
    return new ViewFeedbackClosedQuestionBinding((FeedbackClosedQuestionView) rootView, afcqContainer);
  }
}
