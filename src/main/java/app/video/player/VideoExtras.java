/*
 * Reads the "videoExtra" serializable extra from an intent, using the class-checked
 * getSerializableExtra overload with VideoUIModel, available from Android API level 33.
 */
package app.video.player;

import android.content.Intent;

import java.io.Serializable;

import nl.syrirel.presentation.explore.video.model.VideoUIModel;

public final class VideoExtras {

    public static Serializable getVideoModel(Intent intent) {
        return intent.getSerializableExtra("videoExtra", VideoUIModel.class);
    }
}
