/*
 * Defers one of two single-argument calls as a Runnable, with c choosing the call and p as its
 * argument.
 */
package androidx.camera.core.processing;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class d_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public d_2(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      // Case 0 casts p to a future completer; any other c casts it to a View, so a mismatched pair
      // throws ClassCastException when run.
      switch (this.c) {
         case 0:
            DefaultSurfaceProcessor.f((CallbackToFutureAdapter.Completer)this.p);
            break;
         default:
            BottomAppBar.a((View)this.p);
      }

   }
}
