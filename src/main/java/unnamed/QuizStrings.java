/*
 * Turns a level number into its localized question or answer text, and copies a collection into an
 * array. Both text lookups accept only levels 1 to 50, each picking a string resource through a
 * fixed switch. Any other level throws UnreachableError. The array copy fills the array the caller
 * passes when it is big enough and otherwise allocates one of the same element type, coping with a
 * collection whose size changes during iteration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import telribex.nothing.R;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class QuizStrings {
    /**
     * A shared array with no elements; with length zero it has nothing that can be changed.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Reads the question through the context's Resources, so the text follows the device's current
     * locale and configuration; level must lie in 1..50.
     */
    public static String getQuestionText(int level, Context context) {
        switch (level) {
            case 1:
                // Level 1 is the lowest mapped value, so 0 and negative levels fall to the default
                // branch.
                return context.getResources().getString(R.string.question_1);
            case 2:
                return context.getResources().getString(R.string.question_2);
            case 3:
                return context.getResources().getString(R.string.question_3);
            case 4:
                return context.getResources().getString(R.string.question_4);
            case 5:
                return context.getResources().getString(R.string.question_5);
            case 6:
                return context.getResources().getString(R.string.question_6);
            case 7:
                return context.getResources().getString(R.string.question_7);
            case 8:
                return context.getResources().getString(R.string.question_8);
            case 9:
                return context.getResources().getString(R.string.question_9);
            case 10:
                return context.getResources().getString(R.string.question_10);
            case 11:
                return context.getResources().getString(R.string.question_11);
            case 12:
                return context.getResources().getString(R.string.question_12);
            case 13:
                return context.getResources().getString(R.string.question_13);
            case 14:
                return context.getResources().getString(R.string.question_14);
            case 15:
                return context.getResources().getString(R.string.question_15);
            case 16:
                return context.getResources().getString(R.string.question_16);
            case 17:
                return context.getResources().getString(R.string.question_17);
            case 18:
                return context.getResources().getString(R.string.question_18);
            case 19:
                return context.getResources().getString(R.string.question_19);
            case 20:
                return context.getResources().getString(R.string.question_20);
            case 21:
                return context.getResources().getString(R.string.question_21);
            case 22:
                return context.getResources().getString(R.string.question_22);
            case 23:
                return context.getResources().getString(R.string.question_23);
            case 24:
                return context.getResources().getString(R.string.question_24);
            case 25:
                return context.getResources().getString(R.string.question_25);
            case 26:
                return context.getResources().getString(R.string.question_26);
            case 27:
                return context.getResources().getString(R.string.question_27);
            case 28:
                return context.getResources().getString(R.string.question_28);
            case 29:
                return context.getResources().getString(R.string.question_29);
            case 30:
                return context.getResources().getString(R.string.question_30);
            case 31:
                return context.getResources().getString(R.string.question_31);
            case 32:
                return context.getResources().getString(R.string.question_32);
            case 33:
                return context.getResources().getString(R.string.question_33);
            case 34:
                return context.getResources().getString(R.string.question_34);
            case 35:
                return context.getResources().getString(R.string.question_35);
            case 36:
                return context.getResources().getString(R.string.question_36);
            case 37:
                return context.getResources().getString(R.string.question_37);
            case 38:
                return context.getResources().getString(R.string.question_38);
            case 39:
                return context.getResources().getString(R.string.question_39);
            case 40:
                return context.getResources().getString(R.string.question_40);
            case 41:
                return context.getResources().getString(R.string.question_41);
            case 42:
                return context.getResources().getString(R.string.question_42);
            case 43:
                return context.getResources().getString(R.string.question_43);
            case 44:
                return context.getResources().getString(R.string.question_44);
            case 45:
                return context.getResources().getString(R.string.question_45);
            case 46:
                return context.getResources().getString(R.string.question_46);
            case 47:
                return context.getResources().getString(R.string.question_47);
            case 48:
                return context.getResources().getString(R.string.question_48);
            case 49:
                return context.getResources().getString(R.string.question_49);
            case 50:
                // Level 50 is the highest mapped value; a new level needs its own case here and a
                // matching string resource.
                return context.getResources().getString(R.string.question_50);
            default:
                // Out-of-range levels throw an Error, not an Exception, so catch blocks written
                // for Exception do not intercept it.
                throw new UnreachableError();
        }
    }

    /**
     * Mirrors getQuestionText with the answer resources, so every level that has a question has an
     * answer under the same number; the daily hint passes Main.currentLevel here.
     */
    public static String getAnswerText(int level, Context context) {
        switch (level) {
            case 1:
                // Case numbers map one to one onto resource suffixes, so level 7 reads answer_7
                // and level 50 reads answer_50.
                return context.getResources().getString(R.string.answer_1);
            case 2:
                return context.getResources().getString(R.string.answer_2);
            case 3:
                return context.getResources().getString(R.string.answer_3);
            case 4:
                return context.getResources().getString(R.string.answer_4);
            case 5:
                return context.getResources().getString(R.string.answer_5);
            case 6:
                return context.getResources().getString(R.string.answer_6);
            case 7:
                return context.getResources().getString(R.string.answer_7);
            case 8:
                return context.getResources().getString(R.string.answer_8);
            case 9:
                return context.getResources().getString(R.string.answer_9);
            case 10:
                return context.getResources().getString(R.string.answer_10);
            case 11:
                return context.getResources().getString(R.string.answer_11);
            case 12:
                return context.getResources().getString(R.string.answer_12);
            case 13:
                return context.getResources().getString(R.string.answer_13);
            case 14:
                return context.getResources().getString(R.string.answer_14);
            case 15:
                return context.getResources().getString(R.string.answer_15);
            case 16:
                return context.getResources().getString(R.string.answer_16);
            case 17:
                return context.getResources().getString(R.string.answer_17);
            case 18:
                return context.getResources().getString(R.string.answer_18);
            case 19:
                return context.getResources().getString(R.string.answer_19);
            case 20:
                return context.getResources().getString(R.string.answer_20);
            case 21:
                return context.getResources().getString(R.string.answer_21);
            case 22:
                return context.getResources().getString(R.string.answer_22);
            case 23:
                return context.getResources().getString(R.string.answer_23);
            case 24:
                return context.getResources().getString(R.string.answer_24);
            case 25:
                return context.getResources().getString(R.string.answer_25);
            case 26:
                return context.getResources().getString(R.string.answer_26);
            case 27:
                return context.getResources().getString(R.string.answer_27);
            case 28:
                return context.getResources().getString(R.string.answer_28);
            case 29:
                return context.getResources().getString(R.string.answer_29);
            case 30:
                return context.getResources().getString(R.string.answer_30);
            case 31:
                return context.getResources().getString(R.string.answer_31);
            case 32:
                return context.getResources().getString(R.string.answer_32);
            case 33:
                return context.getResources().getString(R.string.answer_33);
            case 34:
                return context.getResources().getString(R.string.answer_34);
            case 35:
                return context.getResources().getString(R.string.answer_35);
            case 36:
                return context.getResources().getString(R.string.answer_36);
            case 37:
                return context.getResources().getString(R.string.answer_37);
            case 38:
                return context.getResources().getString(R.string.answer_38);
            case 39:
                return context.getResources().getString(R.string.answer_39);
            case 40:
                return context.getResources().getString(R.string.answer_40);
            case 41:
                return context.getResources().getString(R.string.answer_41);
            case 42:
                return context.getResources().getString(R.string.answer_42);
            case 43:
                return context.getResources().getString(R.string.answer_43);
            case 44:
                return context.getResources().getString(R.string.answer_44);
            case 45:
                return context.getResources().getString(R.string.answer_45);
            case 46:
                return context.getResources().getString(R.string.answer_46);
            case 47:
                return context.getResources().getString(R.string.answer_47);
            case 48:
                return context.getResources().getString(R.string.answer_48);
            case 49:
                return context.getResources().getString(R.string.answer_49);
            case 50:
                return context.getResources().getString(R.string.answer_50);
            default:
                // Any level outside 1..50, including 0 and negative values, ends here with
                // UnreachableError.
                throw new UnreachableError();
        }
    }

    // Copies the collection into the given array, allocating or growing a new one when it is too small.
    public static final Object[] toArray(Collection collection, Object[] array) {
        // size only sets the first allocation; the loop follows the iterator, so elements added or
        // removed in the meantime are still handled.
        int size = collection.size();
        int index = 0;
        // For an empty collection the array comes back unchanged, except that slot 0 gets a null
        // to mark where the contents end.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
        } else {
            Iterator iterator = collection.iterator();
            // size was positive but the iterator is already empty, as when the collection shrank
            // to nothing; that case falls through to the same null marking as the empty branch.
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    // Allocating through reflection keeps the caller's element type, so a String[]
                    // of length 0 given for three elements yields a new String[3], not an
                    // Object[3].
                    result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }
                while (true) {
                    // count is the number of elements stored once this pass writes slot index.
                    int count = index + 1;
                    result[index] = iterator.next();
                    // The array is full; if the iterator is also done, the array is returned
                    // exactly filled, with no null marker, because no spare slot is left to hold
                    // one.
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // the collection grew while iterating: enlarge by about half
                        int newSize = count * 3 + 1 >>> 1;
                        // For count = 4 the growth gives (4*3+1)>>>1 = 6. The result is not larger
                        // than count only once 3*count+1 no longer fits in 32 bits; then the
                        // length is clamped to 2147483645, and if count has already reached that
                        // limit, OutOfMemoryError is thrown.
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newSize = 2147483645;
                        }
                        // Arrays.copyOf fills the new slots with null and keeps the component type
                        // of result.
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // In the caller's array, slot count gets a null so the caller can find the
                        // end: for length 5 and three elements, slots 0 to 2 hold them, slot 3
                        // becomes null and slot 4 keeps its old value.
                        if (result == array) {
                            array[count] = null;
                            return array;
                        }
                        // An array allocated here was sized from size or grown, so it is cut to
                        // count; a collection that reports 4 elements but yields only 3 gets a
                        // length-3 copy.
                        return Arrays.copyOf(result, count);
                    }
                    // Advancing index only after the checks keeps it equal to the number of
                    // elements already written at the top of each pass.
                    index = count;
                }
            }
            if (array.length > 0) {
                array[0] = null;
            }
        }
        // Reached only on the empty and shrank-to-empty paths; each non-empty path returns or
        // throws inside the loop.
        return array;
    }
}
