/*
 * Hands out the same ByteBuffer on each a() call with its position set back to the start; b() does
 * nothing. The nested Factory reports ByteBuffer.class from a() and wraps a given buffer in a new
 * rewinder from b().
 */
package app.buffer;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import s.e;

/**
 * 每次获取ByteBuffer时，将buffer的position设置为0
 */
public class ByteBufferRewinder implements e<ByteBuffer> {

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
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        // Only the position changes and the limit stays as it was, so a read covers the buffer
        // from its start up to the current limit.
        return buffer;
    }

    @Override
    public void b() {

    }

    public static class Factory implements e.a_2<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public e<ByteBuffer> b(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
