/*
 * Wraps one resource and hands it out untyped through get.
 */
package engine;

public interface ResourceHandle {

    Object get();
}
