/*
 * Defers one of two calls on p: c of 0 passes it to SurfaceEdge.d, and any other value passes it
 * to SearchView.e.
 */
package androidx.camera.core.processing;

import com.google.android.material.search.SearchView;

public final class q_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public q_2(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      switch (this.c) {
         case 0:
            SurfaceEdge.d((SurfaceEdge)this.p);
            break;
         default:
            SearchView.e((SearchView)this.p);
      }

   }
}
