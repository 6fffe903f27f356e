/*
 * Holds an immutable, serializable pair of a nullable Integer and a nullable String, compared by
 * value with a null-safe check on each part and printed as (first, second).
 */
package unnamed;

import java.io.Serializable;

public final class IntStringPair implements Serializable {
    public final Integer first;
    public final String second;

    public IntStringPair(Integer first, String second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof IntStringPair)) {
            return false;
        } else {
            IntStringPair other = (IntStringPair)another;
            if (!IntrinsicsKt.areEqual(first, other.first)) {
                return false;
            } else {
                if (!IntrinsicsKt.areEqual(second, other.second)) {
                    return false;
                }

                return true;
            }
        }
    }

    public final int hashCode() {
        Object value = first;
        // A null part counts as 0; for first = 2 and second = null the hash is 2*31 + 0 = 62.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = second;
        return result + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
