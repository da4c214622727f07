/*
 * Asks an ordered list of ImageHeaderParser objects for an image's orientation or type and keeps
 * the first real answer. The input can be an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. Each public entry point wraps the call for one parser in an f_2
 * (orientation) or g_2 (type) callback and passes it to c or g, which run the loop. A stream input
 * is marked once and reset after every parser, so each parser reads from the same start. A
 * descriptor input instead gets a new buffered stream for each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 {

  // Returns the first orientation any parser finds in the stream, or -1 if none does.
  public static int a(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives -1 without calling any parser.
    if (is == null) {
      return -1;
    }

    // The mark and reset calls below need mark support, so a stream without it is wrapped in a
    // RecyclableBufferedInputStream that takes its buffers from byteArrayPool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // 5242880 is 5 * 1024 * 1024. Under the InputStream.mark contract, reset may fail once a
    // parser has read more than that many bytes past this point.
    is.mark(5242880);
    final InputStream finalIs = is;
    return c(parsers, new f_2() {
      @NonNull
      @Override
      public int a(@NonNull ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // Resetting in finally returns the stream to the mark even when the parser throws, so
          // the next parser in c starts at the same byte. If reset itself throws, its IOException
          // replaces the parser's result or exception.
          finalIs.reset();
        }
      }
    });
  }

  // Runs the parsers in order and returns the first orientation other than -1.
  public static int c(@NonNull List<ImageHeaderParser> parsers,
      f_2 parser) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      final int orientation = parser.a(imageHeaderParser);
      // Parsers after the first answer other than -1 are never called, so list order decides which
      // parser wins.
      if (orientation != -1) {
        return orientation;
      }
    }

    // Reached when the list is empty or every parser returned -1.
    return -1;
  }

  /**
   * Type counterpart of a. A null stream gives UNKNOWN, and the stream is marked once and reset
   * after each getType call.
   */
  @NonNull
  public static ImageHeaderParser.ImageType d(
      @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(5242880);
    final InputStream finalIs = is;
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Type lookup on a ByteBuffer, where a null buffer gives UNKNOWN. The same buffer object goes to
   * every parser, with no mark or rewind done here.
   */
  @NonNull
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.getType(byteBuffer);
      }
    });
  }

  // Runs the parsers in order and returns the first type other than UNKNOWN.
  @NonNull
  public static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers, g_2 parser)
      throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      final ImageHeaderParser.ImageType type = parser.a(imageHeaderParser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    // Reached when the list is empty or every parser answered UNKNOWN.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Orientation lookup from a ParcelFileDescriptorRewinder. Each parser gets its own FileInputStream
   * over the descriptor returned by rewindAndGet, wrapped in a RecyclableBufferedInputStream,
   * instead of sharing one marked stream.
   */
  @RequiresApi(21)
  public static int b(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return c(parsers, new f_2() {
      @NonNull
      @Override
      public int a(@NonNull ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(
                  parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // A failure to close is swallowed so that it cannot replace the parser's result or
              // exception.
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          // rewindAndGet runs again after each parser, whether the parser returned or threw, in
          // addition to the call made before the next parser opens its stream.
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Type counterpart of b, with the same order of opening a stream for each parser, closing it and
   * calling rewindAndGet.
   */
  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return g(parsers, new g_2() {
      @NonNull
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(
                  parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Callback that applies one parser to the captured input and returns its orientation, where -1
   * means no answer.
   */
  public interface f_2 {
    @NonNull
    int a(@NonNull ImageHeaderParser parser) throws IOException;
  }

  /**
   * Callback that applies one parser to the captured input and returns its type, where UNKNOWN
   * means no answer.
   */
  public interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
