/*
 * Hands a MediaMetadataRetriever its input from a buffer passed as a plain Object.
 */
package decoder;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {

    void setDataSourceFromBuffer(MediaMetadataRetriever mediaMetadataRetriever, Object object);
}
