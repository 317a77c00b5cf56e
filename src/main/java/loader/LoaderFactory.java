/*
 * Builds a Loader, given a MultiLoaderFactory it may draw inner loaders from.
 */
package loader;

public interface LoaderFactory {

    Loader createDecoder(MultiLoaderFactory factory);
}
