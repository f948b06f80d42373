/*
 * Inflates or binds the open question layout and checks at bind time that its answer input exists,
 * returning the root with that EditText for the question view to use.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;

import nl.syrirel.R;
import nl.syrirel.app.feedback.dynamic.view.FeedbackOpenQuestionView;

/**
 * View binding of view_feedback_open_question: its root view and the answer input inside it.
 */
public final class ViewFeedbackOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final FeedbackOpenQuestionView rootView;

  @NonNull
  public final EditText fragOpinionInsert;

  private ViewFeedbackOpenQuestionBinding(@NonNull FeedbackOpenQuestionView rootView, @NonNull EditText fragOpinionInsert) {
    this.rootView = rootView;
    this.fragOpinionInsert = fragOpinionInsert;
  }

  @Override
  @NonNull
  public FeedbackOpenQuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackOpenQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params; it is attached
    // separately only when asked, so bind works on the new root either way.
    View root = inflater.inflate(R.layout.view_feedback_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackOpenQuestionBinding bind(@NonNull View rootView) {
    // Looks only below the root, not at the root itself. Without that input, binding throws with
    // the id's resource name rather than returning a half-filled binding.
    EditText fragOpinionInsert = ViewBindings.findChildViewById(rootView, R.id.frag_opinion_insert);
    if (fragOpinionInsert == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frag_opinion_insert)));
    }
    // The root must be a FeedbackOpenQuestionView, or this cast throws.
    return new ViewFeedbackOpenQuestionBinding((FeedbackOpenQuestionView) rootView, fragOpinionInsert);
  }
}
