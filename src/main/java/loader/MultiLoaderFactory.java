/*
 * Picks a Loader for a pair of model and data classes.
 */
package loader;

public interface MultiLoaderFactory {

    Loader buildLoader(Class<?> modelClass, Class<?> dataClass);
}
