/*
 * Error thrown by lookups given a value they do not handle.
 */
package unnamed;

public final class UnreachableError extends Error {
    public UnreachableError() {
        super("This code must be unreachable.");
    }
}
