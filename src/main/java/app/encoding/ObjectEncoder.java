package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Interface for encoding a Java object into some output. */
public interface ObjectEncoder<TValue, TContext> {
  /**
   * Writes value into ctx; any write failure reaches the caller as an IOException.
   */
  void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
