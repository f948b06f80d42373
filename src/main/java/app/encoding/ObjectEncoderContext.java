/*
 * Receives an object's fields one at a time, each tagged by a FieldDescriptor; every add method
 * returns a non-null ObjectEncoderContext so calls can be chained, and any of them may throw
 * IOException while writing.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Interface for encoding a single object. */
public interface ObjectEncoderContext {

  @NonNull
  ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;

  @NonNull
  ObjectEncoderContext addLong(@NonNull FieldDescriptor field, long value) throws IOException;

  @NonNull
  ObjectEncoderContext addDouble(@NonNull FieldDescriptor field, double value) throws IOException;

  @NonNull
  ObjectEncoderContext addBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;

  /**
   * Unlike the primitive adders, this one accepts a null value.
   */
  @NonNull
  ObjectEncoderContext addObject(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

}
