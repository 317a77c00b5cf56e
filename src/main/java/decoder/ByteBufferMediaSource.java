/*
 * Serves byte ranges from a ByteBuffer as a MediaDataSource, counting positions from index zero up
 * to the buffer's limit, whatever its current position.
 */
package decoder;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {

    private final ByteBuffer byteBuffer;

    public ByteBufferMediaSource(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    // reads through a duplicate, so the buffer's own position stays
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        int limit = byteBuffer.limit();
        // A read at or past the limit reports end of data with -1.
        if (position >= limit) {
            return -1;
        }
        // Clamps the count to the bytes left: position 3, size 3 and limit 5 give 2.
        int count = (int) Math.min(size, limit - position);
        ByteBuffer view = byteBuffer.duplicate();
        ((Buffer) view).position((int) position);
        view.get(buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return byteBuffer.limit();
    }

    @Override
    public void close() {
    }
}
