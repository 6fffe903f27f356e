/*
 * Provides null-safe equality and the failure for a property that has not been initialized; that
 * failure's stack trace is trimmed so it starts at the caller.
 */
package unnamed;

import java.util.Arrays;

public final class IntrinsicsKt {
    public static boolean areEqual(Object object, Object another) {
        return (object == null) ? (another == null) : object.equals(another);
    }

    public static void trimStackTrace(RuntimeException e) {
        String intrinsicsClassName = IntrinsicsKt.class.getName();

        StackTraceElement[] stackTrace = e.getStackTrace();
        int iterationEnds = stackTrace.length;
        int lastIntrinsicIndex = -1;
        for (int index = 0; index < iterationEnds; ++index) {
            if (intrinsicsClassName.equals(stackTrace[index].getClassName())) {
                lastIntrinsicIndex = index;
            }
        }

        // Keeps only the frames after the last one from this class: for [IntrinsicsKt, Caller,
        // ...] the copy starts at index 1, and with none found it starts at 0 and keeps every
        // frame.
        int lastIntrinsic = lastIntrinsicIndex + 1;
        StackTraceElement[] trimmedStackTrace = Arrays.copyOfRange(stackTrace, lastIntrinsic, stackTrace.length);
        e.setStackTrace(trimmedStackTrace);
    }

    public static void throwUninitialized(String variableName) {
        LateinitException e = new LateinitException("lateinit property " + variableName + " has not been initialized");
        trimStackTrace(e);
        throw e;
    }
}
