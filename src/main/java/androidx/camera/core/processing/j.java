/*
 * Defers one of three calls on a single target: c picks the call, and p is cast to that call's
 * type when run() executes.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class j implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public j(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      // Values 0 and 1 are matched exactly; any other c, negatives included, runs the
      // DelayMetCommandHandler branch.
      switch (this.c) {
         case 0:
            ((SurfaceRequest)this.p).willNotProvideSurface();
            break;
         case 1:
            SilentAudioStream.a((AudioStream.AudioStreamCallback)this.p);
            break;
         default:
            DelayMetCommandHandler.b((DelayMetCommandHandler)this.p);
      }

   }
}
