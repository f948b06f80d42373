/*
 * Keeps one result field that persists across calls. Each compare call checks it first and does
 * nothing once it is nonzero, so comparing several pairs in turn yields an ordering decided by the
 * first pair that differs. Dispatch depends on lhs: identical references first, then nulls, then
 * Comparable for non-arrays, then one branch per primitive array type. Reference arrays recurse
 * into compare for each element. Callers read result afterwards; a new instance starts at zero.
 */
package comparison;

/**
 * Accumulates the result of comparing pairs of values; arrays are compared
 * by length first and then element by element. Once a difference has been
 * recorded, further comparisons are ignored.
 */
public final class ArrayComparator {
  /**
   * Sign follows compareTo: zero means no difference found yet. The field is public and non-final,
   * so callers can read it or set it back to zero to reuse the instance.
   */
  public int result;

  public final void compare(Object lhs, Object rhs) {
    // Once an earlier pair has differed, later pairs cannot change the outcome, so they are
    // skipped.
    if (this.result != 0) {
      return;
    }

    // The same reference, including both arguments being null, counts as equal and leaves result
    // at zero.
    if (lhs == rhs) {
      return;
    }

    // A null value is less than a non-null value
    if (lhs == null) {
      this.result = -1;
      return;
    }
    if (rhs == null) {
      this.result = 1;
      return;
    }

    // Non-array values are compared through Comparable
    Class lhsClass = lhs.getClass();
    if (!lhsClass.isArray()) {
      // Throws ClassCastException if lhs is not Comparable. The result keeps compareTo's own
      // magnitude; for example, "a".compareTo("c") gives -2, so callers should test only the sign.
      this.result = ((Comparable) lhs).compareTo(rhs);
      return;
    }

    // The shorter array is less; equal lengths are compared element by element
    int len1, len2;
    // The branch is chosen from lhs alone and rhs is cast to the same array type, so a pair of
    // mismatched array types throws ClassCastException.
    if (lhs instanceof long[]) {
      long[] left = (long[]) lhs;
      long[] right = (long[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        // For example, lengths 3 and 2 give 1, and lengths 2 and 3 give -1, whatever the contents.
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        long e1 = left[i];
        long e2 = right[i];
        if (this.result == 0) {
          // For example, {1, 5} against {1, 7}: index 0 writes 0, index 1 writes -1, and the loop
          // then stops at its next check.
          this.result = e1 < e2 ? -1 : e1 > e2 ? 1 : 0;
        }
      }
    } else if (lhs instanceof int[]) {
      int[] left = (int[]) lhs;
      int[] right = (int[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        int e1 = left[i];
        int e2 = right[i];
        if (this.result == 0) {
          this.result = e1 < e2 ? -1 : e1 > e2 ? 1 : 0;
        }
      }
    } else if (lhs instanceof short[]) {
      short[] left = (short[]) lhs;
      short[] right = (short[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        short e1 = left[i];
        short e2 = right[i];
        if (this.result == 0) {
          this.result = e1 < e2 ? -1 : e1 > e2 ? 1 : 0;
        }
      }
    } else if (lhs instanceof char[]) {
      char[] left = (char[]) lhs;
      char[] right = (char[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        char e1 = left[i];
        char e2 = right[i];
        if (this.result == 0) {
          // A char compares as an unsigned code unit, so 'a' (97) is less than 'b' (98).
          this.result = e1 < e2 ? -1 : e1 > e2 ? 1 : 0;
        }
      }
    } else if (lhs instanceof byte[]) {
      byte[] left = (byte[]) lhs;
      byte[] right = (byte[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        byte e1 = left[i];
        byte e2 = right[i];
        if (this.result == 0) {
          // A byte compares as a signed value, so -128 sorts before 0 and 127.
          this.result = e1 < e2 ? -1 : e1 > e2 ? 1 : 0;
        }
      }
    } else if (lhs instanceof double[]) {
      double[] left = (double[]) lhs;
      double[] right = (double[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        double e1 = left[i];
        double e2 = right[i];
        if (this.result == 0) {
          // Double.compare ranks NaN above every other value and -0.0 below 0.0, unlike the < and
          // > used in the integer branches.
          this.result = Double.compare(e1, e2);
        }
      }
    } else if (lhs instanceof float[]) {
      float[] left = (float[]) lhs;
      float[] right = (float[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        float e1 = left[i];
        float e2 = right[i];
        if (this.result == 0) {
          // Float.compare uses the same NaN and signed-zero ordering as Double.compare.
          this.result = Float.compare(e1, e2);
        }
      }
    } else if (lhs instanceof boolean[]) {
      boolean[] left = (boolean[]) lhs;
      boolean[] right = (boolean[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        boolean e1 = left[i];
        boolean e2 = right[i];
        // False sorts before true: a differing pair gives 1 when the left element is true and -1
        // when it is false.
        if (this.result == 0 && e1 != e2) {
          this.result = e1 ? 1 : -1;
        }
      }
    } else {
      // All eight primitive array types are handled above, so only arrays of references, including
      // nested arrays, reach this cast.
      Object[] left = (Object[]) lhs;
      Object[] right = (Object[]) rhs;
      if (this.result != 0 || left == right) {
        return;
      }
      len1 = left.length;
      len2 = right.length;
      if (len1 != len2) {
        this.result = len1 >= len2 ? 1 : -1;
        return;
      }
      for (int i = 0; i < len1; i++) {
        if (this.result != 0) {
          break;
        }
        Object e1 = left[i];
        Object e2 = right[i];
        // The recursion applies the null, Comparable and array rules to each element, so nested
        // arrays compare depth first. The check at the top of compare ends the walk after the
        // first difference.
        compare(e1, e2);
      }
    }
  }
}
