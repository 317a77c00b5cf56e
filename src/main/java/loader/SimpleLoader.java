/*
 * Returns each model unchanged; kind is stored but plays no part in loading.
 */
package loader;

public final class SimpleLoader implements Loader {

    public final int kind;

    public SimpleLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object load(Object model) {
        return model;
    }
}
