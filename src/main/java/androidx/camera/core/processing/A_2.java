/*
 * Wraps one of two deferred two-argument calls as a Runnable, chosen by c when run() executes.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.camera.core.SurfaceOutput;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class A_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;
   public final Object q;

   public A_2(int id, Object first, Object second) {
      this.c = id;
      this.p = first;
      this.q = second;
   }

   @Override
   public final void run() {
      // Only 0 is matched; any other c runs the profile installer branch, so p and q must suit the
      // chosen branch or the casts throw ClassCastException.
      switch (this.c) {
         case 0:
            SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor)this.p, (SurfaceOutput)this.q);
            break;
         default:
            ProfileInstallerInitializer.a((ProfileInstallerInitializer)this.p, (Context)this.q);
      }

   }
}
