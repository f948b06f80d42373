/*
 * String helper that replaces every non-overlapping occurrence of a substring, scanning left to
 * right.
 */
package app.text.util;

public final class Strings {
    public static String replaceAll(String s, String search, String replace) {
      if (s == null || s.length() == 0 || search  == null || search.length() == 0 || replace == null) {
        return s;
      }

      int index = s.indexOf(search, 0);
      if (index == -1) {
        return s;
      }

      int end = 0;
      // negative means no limit on the number of replacements
      int max = -1;

      int step = search.length();
      int increase = replace.length() - step;
      increase = (increase < 0 ? 0 : increase);
      // Leaves room for up to 16 lengthening replacements; e.g. "aXbX" with search "X" and replace
      // "YY" gives capacity 4+16=20 and the result "aYYbYY".
      increase *= 16;
      StringBuilder buf = new StringBuilder(s.length() + increase);
      while (index != -1) {
        buf.append(s, end, index).append(replace);
        end = index + step;
        if (--max == 0) {
          break;
        }
        index = s.indexOf(search, end);
      }
      buf.append(s, end, s.length());
      return buf.toString();
    }
}
