/*
 * Declares an asynchronous feature detector for images that can also be closed and can observe a
 * lifecycle.
 */
package app.vision.detection;

import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import java.io.Closeable;

import tasks.AsyncResult;

/**
 * Detects features in an {@link Image}.
 */
public interface Detector<DetectionResultT> extends Closeable, LifecycleObserver {

    /**
     * Takes the image, its rotation in degrees and a mirroring matrix, and returns an AsyncResult
     * instead of blocking until detection finishes.
     */
    @NonNull
    AsyncResult detect(
            @NonNull Image image, int rotationDegrees, @NonNull Matrix mirrorMatrix);
}
