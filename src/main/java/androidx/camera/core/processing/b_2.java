/*
 * Packages one of two single-argument calls as a Runnable; p is cast to the parameter type of the
 * call that c picks.
 */
package androidx.camera.core.processing;

import app.callbacks.NullaryFunction;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class b_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public b_2(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      // Every c other than 0 runs the AndroidViewHolder branch.
      switch (this.c) {
         case 0:
            DefaultSurfaceProcessor.h((DefaultSurfaceProcessor)this.p);
            break;
         default:
            AndroidViewHolder.a((NullaryFunction)this.p);
      }

   }
}
