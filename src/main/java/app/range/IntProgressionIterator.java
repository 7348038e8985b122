/*
 * Yields the ints of an arithmetic progression from first toward last by step and stops after it
 * returns last itself. The end is detected by equality with last, so it relies on last being
 * reachable from first in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int finalElement;
    private boolean hasNextElement;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = true;
        // With a positive step the progression is empty when first exceeds last. With a zero or
        // negative step it is empty when first is below last, so (5, 1, -1) is not empty.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasNextElement = hasElements;
        this.next = hasElements ? first : last;
    }

    public boolean hasNext() {
        return this.hasNextElement;
    }

    public int nextInt() {
        int value = this.next;
        // Returning last clears the flag, so hasNext becomes false. next is not advanced past
        // last, so another call on an exhausted or empty iterator lands here again and throws.
        if (value == this.finalElement) {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }

            this.hasNextElement = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
