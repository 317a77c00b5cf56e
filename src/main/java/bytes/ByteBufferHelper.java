package bytes;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferHelper {

    // a spare byte[]
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    private ByteBufferHelper() {
    }
}
