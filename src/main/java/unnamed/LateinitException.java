/*
 * Unchecked exception for reading a lateinit property before it is set.
 */
package unnamed;

public final class LateinitException extends RuntimeException {
    public LateinitException(String message) {
        super(message);
    }
}
