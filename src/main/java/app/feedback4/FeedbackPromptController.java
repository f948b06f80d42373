/*
 * Drives a review prompt through a small state machine. requestOpinion moves to querying the user,
 * onOpinionSelected branches on the chosen opinion, and submitFeedback closes the prompt. Every
 * state change goes through setState, which records the state and shows or dismisses a dialog for
 * some states. Each event goes first to the sink given at construction, then to each registered
 * listener in list order. Calls must come in that order, because submitFeedback throws unless an
 * opinion state was reached first.
 */
package app.feedback4;

import app.dialogs.ReviewDialogPresenter;

import events.FeedbackListener;
import tracking.Event;

import eventtracking.EventTracker;
import eventtracking.PromptEvent;

import prompt.FeedbackState;
import reviewprompt.DialogPresenter;
import reviewprompt.Opinion;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class FeedbackPromptController implements FeedbackListener {

    @NonNull
    public FeedbackState state = FeedbackState.INITIALIZED;
    @NonNull
    public final ArrayList<FeedbackListener> listeners = new ArrayList<>();
    @NonNull
    public final FeedbackListener sink;
    @NonNull
    public final DialogPresenter promptView;

    public FeedbackPromptController(@NonNull EventTracker sink, @NonNull ReviewDialogPresenter promptView) {
        this.sink = sink;
        this.promptView = promptView;
    }

    @Override
    public void onEvent(@NonNull Event event) {
        this.sink.onEvent(event);
        for (FeedbackListener listener : this.listeners) {
            listener.onEvent(event);
        }
    }

    public void requestOpinion() {
        setState(FeedbackState.QUERYING_USER_OPINION);
    }

    public void onOpinionSelected(@NonNull Opinion dropdownBox) {
        // Any opinion other than POSITIVE or CRITICAL sends no event and leaves the state
        // unchanged.
        if (dropdownBox == Opinion.POSITIVE) {
            onEvent(PromptEvent.USER_INDICATED_POSITIVE_OPINION);
            setState(FeedbackState.REQUESTING_POSITIVE_FEEDBACK);
        } else if (dropdownBox == Opinion.CRITICAL) {
            onEvent(PromptEvent.USER_INDICATED_CRITICAL_OPINION);
            setState(FeedbackState.REQUESTING_CRITICAL_FEEDBACK);
        }
    }

    public void submitFeedback() {
        FeedbackState feedbackState = this.state;
        FeedbackState fs = feedbackState;
        if (feedbackState == FeedbackState.REQUESTING_POSITIVE_FEEDBACK || fs == FeedbackState.REQUESTING_CRITICAL_FEEDBACK) {
            FeedbackState fs2 = FeedbackState.DISMISSED;
            // The generic feedback event goes out before the specific one. The state is still the
            // requesting one when it is checked below, so setState has to come after these events
            // or the specific event would be lost.
            onEvent(PromptEvent.USER_GAVE_FEEDBACK);
            if (this.state == FeedbackState.REQUESTING_POSITIVE_FEEDBACK) {
                onEvent(PromptEvent.USER_GAVE_POSITIVE_FEEDBACK);
            } else if (this.state == FeedbackState.REQUESTING_CRITICAL_FEEDBACK) {
                onEvent(PromptEvent.USER_GAVE_CRITICAL_FEEDBACK);
            }
            setState(fs2);
            return;
        }
        // Reached from any other state, including after DISMISSED, so a second call to
        // submitFeedback also throws.
        throw new IllegalStateException("User opinion must be set before this method is called.");
    }

    public void setState(@NonNull FeedbackState newState) {
        this.state = newState;
        // Only these state ordinals need a view update.
        switch (newState.ordinal()) {
            case 1:
                this.promptView.showPrimaryDialog();
                break;
            case 3:
                this.promptView.showSecondaryDialog();
                break;
            case 5:
                this.promptView.dismiss();
                break;
        }
    }
}
