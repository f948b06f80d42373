/*
 * Writes a single unnamed value, a nullable string or a boolean, returning a context for chaining.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {
  @NonNull
   ValueEncoderContext addString(@Nullable String value) throws IOException;
  @NonNull
  ValueEncoderContext addBoolean(boolean value) throws IOException;

}
