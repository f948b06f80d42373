/*
 * Wraps an existing File as a resource: get returns that file, its size always counts as 1 and
 * recycle does nothing.
 */
package app.image.file;

import app.util.Preconditions;

import androidx.annotation.NonNull;

import java.io.File;

import app.resource.ChartMeasurePolicy;

public final class FileResource implements ChartMeasurePolicy < File > {
  public final File file;

  public FileResource(File file) {
    // Runs the file through Preconditions.checkNotNull before it is stored.
    Preconditions.checkNotNull(file, "Argument must not be null");
    this.file = file;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Class < File > getResourceClass() {
    // Uses the runtime class, so a File subclass reports that subclass.
    return (Class < File >) file.getClass();
  }

  @NonNull
  @Override
  public File get() {
    return file;
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
