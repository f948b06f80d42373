/*
 * Reads typed Serializable extras from an Intent or a Bundle under fixed keys.
 */
package androidx.compose.foundation.text.input.internal;

import app.activity.LessonClass;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel;

public final class FeedbackExtras {

    /**
     * The typed lookup returns null when the key is absent or holds a value of another class.
     */
    public static Serializable getFeedbackClassExtra(Intent intent) {
        return intent.getSerializableExtra("feedbackClassExtra", LessonClass.class);
    }

    /**
     * Same typed lookup on a Bundle, restricted to FeedbackFormUIModel.
     */
    public static Serializable getFeedbackForm(Bundle bundle) {
        return bundle.getSerializable("feedbackForm", FeedbackFormUIModel.class);
    }
}
