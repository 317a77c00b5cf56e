/*
 * Declares a named step that turns a resource handle, given decode options, into a resulting
 * handle.
 */
package transcoder;

import engine.ResourceHandle;

import options.DecodeOptions;

public interface Transcoder {

    ResourceHandle transform(ResourceHandle resource, DecodeOptions options);

    String getName();
}
