/*
 * Declares one callback whose call returns the shared Unit marker.
 */
package unnamed;

public interface Action {
    Unit invoke();
}
