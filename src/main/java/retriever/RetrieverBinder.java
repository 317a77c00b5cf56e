/*
 * Declares no methods; implementing it only marks a type.
 */
package retriever;

public interface RetrieverBinder {
}
