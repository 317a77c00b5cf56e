/*
 * Parses the model's text as a Uri and lets the wrapped loader load it; kind is stored but unused
 * here.
 */
package loader;

import android.net.Uri;

public final class UriStreamLoader implements Loader {

    public final int kind;
    private final Loader uriLoader;

    public UriStreamLoader(Loader uriLoader, int kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }

    @Override
    public Object load(Object model) throws Exception {
        // A null model throws NullPointerException at toString.
        return uriLoader.load(Uri.parse(model.toString()));
    }
}
