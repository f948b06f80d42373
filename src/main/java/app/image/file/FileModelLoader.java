/*
 * Loader that accepts any File and turns it into a FileResource wrapping that same file.
 */
package app.image.file;

import androidx.annotation.NonNull;

import java.io.File;

import app.load.LoadOptions;
import app.load.ScreenComponents;

import app.resource.ChartMeasurePolicy;

public final class FileModelLoader implements ScreenComponents<File, File> {
  @Override
  public ChartMeasurePolicy < File > buildLoadData(@NonNull File model, int width,
    int height, @NonNull LoadOptions options) {
    // Width, height and options are ignored; the loaded data is the given file itself.
    return new FileResource(model);
  }

  @Override
  public boolean handles(@NonNull File model, @NonNull LoadOptions options) {
    return true;
  }
}
