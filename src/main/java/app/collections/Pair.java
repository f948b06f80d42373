/*
 * Abstract two-value holder where subclasses supply only getLeft and getRight. Every other method
 * is final and built on those two, so the pair also acts as a Map.Entry whose key is the left
 * value and whose value is the right value.
 */
package app.collections;

import comparison.ArrayComparator;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public abstract class Pair<L, R> implements Map.Entry<L, R>, Comparable, Serializable {
    public abstract L getLeft();

    public abstract R getRight();

    /**
     * Resets the shared comparator's result to 0, passes it the left values and then the right
     * values, and returns whatever result holds afterwards.
     */
    public final int compareTo(Object obj) {
        Pair pair = (Pair) obj;
        ArrayComparator compName = new ArrayComparator();
        compName.result = 0;
        compName.compare(getLeft(), pair.getLeft());
        compName.compare(getRight(), pair.getRight());
        return compName.result;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry can match, so a pair equals a map entry with the same key and value.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return Objects.equals(getLeft(), entry.getKey()) && Objects.equals(getRight(), entry.getValue());
    }

    public final L getKey() {
        return getLeft();
    }

    public final R getValue() {
        return getRight();
    }

    /**
     * XORs the left and right hashes, with null counting as 0, the same formula Map.Entry uses, so
     * equal entries hash alike.
     */
    public final int hashCode() {
        int hashCode;
        if (getLeft() == null) {
            hashCode = 0;
        } else {
            hashCode = getLeft().hashCode();
        }
        return (getRight() != null ? getRight().hashCode() : 0) ^ hashCode;
    }

    public final String toString() {
        return "(" + getLeft() + "," + getRight() + ")";
    }
}
