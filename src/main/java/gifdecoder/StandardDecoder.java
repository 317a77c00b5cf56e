/*
 * Holds the raw data buffer passed in, by reference, with its position left as given.
 */
package gifdecoder;

import java.nio.ByteBuffer;

public final class StandardDecoder {

    public final ByteBuffer rawData;

    public StandardDecoder(ByteBuffer rawData) {
        this.rawData = rawData;
    }
}
