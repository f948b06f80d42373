/*
 * Defers one of three single-target actions, chosen by c: releasing a use of a DeferrableSurface,
 * an EncoderImpl call, or showing a SearchView.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.google.android.material.search.SearchView;

public final class u_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public u_2(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      // Only 0 and 1 are matched; every other c treats p as a SearchView.
      switch (this.c) {
         case 0:
            ((DeferrableSurface)this.p).decrementUseCount();
            break;
         case 1:
            EncoderImpl.j((EncoderImpl)this.p);
            break;
         default:
            ((SearchView)this.p).show();
      }

   }
}
