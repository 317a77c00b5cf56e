/*
 * Turns a model object into loaded data and may throw when that fails.
 */
package loader;

public interface Loader {

    Object load(Object model) throws Exception;
}
