package app.camera.image;

import ui.dialogs.Preconditions;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An image backed either by a bitmap or by a media image, with its size, rotation and format. */
public final class InputImage {

  /** The bitmap behind this image, if it was created from one. */
  public @Nullable volatile Bitmap bitmap;
  /** The media image behind this image, if it was created from one. */
  public @Nullable volatile MediaImageHolder holder;

  /** Width of the captured image. */
  public final int width;
  /** Height of the captured image. */
  public final int height;
  /** Rotation of the image in degrees. */
  public final int rotationDegrees;
  /** Format of the image. */
  public final int format;
  /** The matrix that can be used to transform the image. */
  public final @Nullable Matrix matrix;

  /**
   * Creates an InputImage from a media.Image object.
   *
   * @param mediaImage a {@code media.Image} object.
   * @param widthIn the width of {@code mediaImage}.
   * @param heightIn the height of {@code mediaImage}.
   * @param rotationDegrees accepted values are: 0, 90, 180, 270.
   * @param matrix an optional transformation Matrix.
   */
  public InputImage(
      @NonNull Image mediaImage,
      int widthIn,
      int heightIn,
      int rotationDegrees,
      @Nullable Matrix matrix) {
    // The media image goes into a holder; for images built this way the bitmap field stays null.
    holder = new MediaImageHolder(mediaImage);
    // Width and height come from the arguments, not from the image, and nothing checks that they
    // match it.
    width = widthIn;
    height = heightIn;
    // Validation runs before the rotation is stored, so a value such as 45 throws and no instance
    // is created.
    validateRotation(rotationDegrees);
    this.rotationDegrees = rotationDegrees;
    // Always tagged as YUV_420_888; the format of the passed image is never read.
    format = ImageFormat.YUV_420_888;
    this.matrix = matrix;
  }

  /** Returns the planes of the media image, or null if there is no media image. */
  @Nullable
  public final Image.Plane[] getPlanes() {
    // Bitmap-backed images have no holder, so they yield null rather than planes.
    return holder != null ? holder.image.getPlanes() : null;
  }

  /** Creates an InputImage from a bitmap. */
  public InputImage( @NonNull Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    // Always passes, since 0 is an accepted rotation.
    validateRotation(0);
    this.rotationDegrees = 0;
    // No known image format for bitmaps.
    this.format = -1;
    // Bitmap images carry no transformation matrix.
    this.matrix = null;
  }

  /** Ensures the rotation value is 0, 90, 180, or 270. */
  public static void validateRotation(int rotationDegrees) {
    Preconditions.checkArgument(
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
        rotationDegrees == 0
            || rotationDegrees == 90
            || rotationDegrees == 180
            || rotationDegrees == 270);
  }
}
