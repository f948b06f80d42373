/*
 * Reads the exercise sign stored under the ARG_SIGN key of a Bundle as an ExerciseSign.
 */
package app.args;

import app.exercise.ExerciseSign;

import android.os.Bundle;

import java.io.Serializable;

public final class SignArgsReader {
    public static Serializable getSign(Bundle bundle) {
        return bundle.getSerializable("ARG_SIGN", ExerciseSign.class);
    }
}
