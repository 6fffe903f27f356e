/*
 * Holds a mutable red, green and blue triple with value-based equality, hashing and text form,
 * each computed from the three current field values.
 */
package unnamed;

public final class ColorRgb {
    public int red;
    public int green;
    public int blue;

    public ColorRgb(int r, int g, int b) {
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    public final boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof ColorRgb)) {
            return false;
        } else {
            ColorRgb other = (ColorRgb)another;
            if (this.red != other.red) {
                return false;
            } else if (this.green != other.green) {
                return false;
            } else if (this.blue != other.blue) {
                return false;
            } else return true;
        }
    }

    public final int hashCode() {
        // Folds the channels in red, green, blue order with multiplier 31, so (1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        return ((this.red * 31 + this.green) * 31 + this.blue);
    }

    public final String toString() {
        return "ColorRGB(r=" + this.red + ", g=" + this.green + ", b=" + this.blue + ')';
    }
}
