/*
 * Asks an ordered list of ImageHeaderParser objects for an image's type or orientation and returns
 * the first answer that is not the unknown value. All parsers read the same buffer or stream, so
 * after each attempt the read position is put back where probing began, even when the parser
 * throws, and the next parser sees the same header bytes. The stream methods first make sure the
 * stream supports mark and reset.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public final class a_2 {
  /**
   * A null buffer gives UNKNOWN without asking any parser, and an empty parser list also ends in
   * UNKNOWN.
   */
  @NonNull
  public static ImageType c(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageType.UNKNOWN;
    } else {
      int size = parsers.size();
      for (int i = 0; i < size; i++) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);
        ImageType imageType;
        try {
          imageType = imageHeaderParser.getType(byteBuffer);
        } finally {
          // The rewind sits in finally so that it runs after every parser, including one that
          // throws; without it a later parser could start part way through the header.
          ByteBufferUtil.rewind(byteBuffer);
        }

        if (imageType != ImageType.UNKNOWN) {
          return imageType;
        }
      }

      return ImageType.UNKNOWN;
    }
  }

  @NonNull
  public static ImageType b(
      @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    } else {
      InputStream markSupportedIs;
      if (!is.markSupported()) {
        // Streams without mark support are wrapped so that the mark and reset calls below work,
        // and the wrapper takes its buffer from byteArrayPool.
        markSupportedIs = new RecyclableBufferedInputStream(is, byteArrayPool);
      } else {
        markSupportedIs = is;
      }

      // The mark's read limit is 5242880 bytes, so a parser that reads further than that may leave
      // reset unable to return to the mark.
      markSupportedIs.mark(5242880);
      int size = parsers.size();

      for (int i = 0; i < size; ++i) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);

        ImageType imageType;
        try {
          imageType = imageHeaderParser.getType(markSupportedIs);
        } finally {
          markSupportedIs.reset();
        }

        if (imageType != ImageType.UNKNOWN) {
          return imageType;
        }
      }

      return ImageType.UNKNOWN;
    }
  }

  public static int a(
      @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      // -1 means an unknown orientation, both for a null stream and when no parser finds one.
      return -1;
    } else {
      InputStream markSupportedIs;
      if (!is.markSupported()) {
        markSupportedIs = new RecyclableBufferedInputStream(is, byteArrayPool);
      } else {
        markSupportedIs = is;
      }

      markSupportedIs.mark(5242880);
      int size = parsers.size();

      for (int i = 0; i < size; ++i) {
        ImageHeaderParser imageHeaderParser = parsers.get(i);

        int orientation;
        try {
          orientation = imageHeaderParser.getOrientation(markSupportedIs, byteArrayPool);
        } finally {
          markSupportedIs.reset();
        }

        if (orientation != -1) {
          return orientation;
        }
      }

      return -1;
    }
  }
}
