/*
 * Exposes an array as a Collection: size, contains, iteration and toArray read the array, and
 * every mutating method throws UnsupportedOperationException. Iteration goes through ArrayIterator
 * over the same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyList implements Collection
{
    /**
     * The constructor stores the given array itself; changes made to that array later show through
     * this collection.
     */
    public final Object[] items;
    public ReadOnlyList(Object[] readOnlySourceItems)
    {
        this.items = readOnlySourceItems;
    }
    @Override
    public final boolean add(Object o)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object o)
    {
        // Linear search that stops at the first match; index stays -1 when nothing matches, giving
        // false.
        int index = -1;
        int arrayPoint = -1;
        // A null argument is matched by reference against null elements, so the equality helper
        // below only ever receives a non-null first argument.
        if(o == null)
        {
            for(Object element : this.items)
            {
                ++arrayPoint;
                if(element == null)
                {
                    index = arrayPoint;
                    break;
                }
            }
        }
        else
        {
            for(Object element : this.items)
            {
                ++arrayPoint;
                if(IntrinsicsKt.areEqual(o, element))
                {
                    index = arrayPoint;
                    break;
                }
            }
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        // An empty argument gives true; otherwise the loop stops at the first element not found
        // and returns false.
        if (!collection.isEmpty())
        {
            Iterator iterator = collection.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    return true;
                }
            } while (this.contains(iterator.next()));
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEmpty()
    {
        return this.items.length == 0;
    }

    @Override
    public final Iterator iterator()
    {
        return new ArrayIterator(this.items);
    }
    @Override
    public final boolean remove(Object o)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size()
    {
        return this.items.length;
    }

    @Override
    public final Object[] toArray()
    {
        // If the array's runtime type is exactly Object[], the array itself is returned; a
        // String[], for example, is copied into a new Object[] of the same length.
        return this.items.getClass() == Object[].class ? this.items : Arrays.copyOf(this.items, this.items.length, Object[].class);
    }

    @Override
    public final Object[] toArray(Object[] array)
    {
        // Delegates to QuizStrings.toArray with this collection and the caller's array.
        return QuizStrings.toArray(this, array);
    }
}
