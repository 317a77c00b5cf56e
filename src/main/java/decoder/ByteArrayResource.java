/*
 * Wraps a byte array as a ResourceHandle; get returns that same array, not a copy.
 */
package decoder;

import engine.ResourceHandle;

public final class ByteArrayResource implements ResourceHandle {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
