/*
 * Walks an array from index 0 upward as a read-only Iterator; remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator
{
    public int index = 0;
    public final Object[] items;
    public ArrayIterator(Object[] iteratorArray)
    {
        this.items = iteratorArray;
    }
    @Override
    public final boolean hasNext()
    {
        return this.index < this.items.length;
    }

    @Override
    public final Object next()
    {
        // On overrun the index is stepped back, so hasNext stays false and every further call
        // fails the same way with NoSuchElementException.
        try
        {
            return this.items[index++];
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
