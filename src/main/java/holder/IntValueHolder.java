/*
 * Carries one int that is fixed when the holder is built.
 */
package holder;

public final class IntValueHolder {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
