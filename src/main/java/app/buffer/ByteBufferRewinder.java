/*
 * Hands out the same ByteBuffer on each rewindAndGet() call with its position set back to the start;
 * cleanup() does nothing. The nested Factory reports ByteBuffer.class from getDataClass() and wraps a
 * given buffer in a new rewinder from build().
 */
package app.buffer;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * 每次获取ByteBuffer时，将buffer的position设置为0
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The cast to Buffer calls Buffer.position(int) instead of ByteBuffer's covariant override
     * added in Java 9, so the call links on older runtimes too.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Only the position changes and the limit stays as it was, so a read covers the buffer
        // from its start up to the current limit.
        return buffer;
    }

    @Override
    public void cleanup() {

    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
