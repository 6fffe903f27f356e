/*
 * Single shared marker meaning a call finished with no result.
 */
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    public final String toString() {
        return "kotlin.Unit";
    }
}
