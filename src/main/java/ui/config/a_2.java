/*
 * Holds stateless arithmetic, string and path-building helpers.
 */
package ui.config;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class a_2 {
   public static float a(float a, float b, float c, float d) {
      // Multiplies a by b, adds c, then scales by d; a=2, b=3, c=1, d=0.5 gives 3.5.
      return (a * b + c) * d;
   }

   public static int b(int a, int b, String str) {
      // Uses int arithmetic, so the sum and product wrap on overflow; a null str throws.
      return (str.hashCode() + a) * b;
   }

   public static StringBuilder c(int a, int b, String prefix, String middle, String suffix) {
      // c(3, 4, "(", ", ", ")") yields "(3, 4)".
      return new StringBuilder(prefix).append(a).append(middle).append(b).append(suffix);
   }

   // Moves to (x, y), then draws a horizontal and a vertical relative line.
   public static void d(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
      pathBuilder.moveTo(x, y);
      pathBuilder.horizontalLineToRelative(dx);
      pathBuilder.verticalLineToRelative(dy);
   }
}
