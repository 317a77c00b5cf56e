/*
 * An empty options type, passed along where an options argument is expected.
 */
package options;

public final class DecodeOptions {
}
