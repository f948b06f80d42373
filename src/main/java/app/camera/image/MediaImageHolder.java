package app.camera.image;

import android.media.Image;

/** Container for a media.Image instance. */
public final class MediaImageHolder {
  /**
   * Set once in the constructor and never replaced.
   */
  public final Image image;

  public MediaImageHolder(Image image) {
    this.image = image;
  }
}
