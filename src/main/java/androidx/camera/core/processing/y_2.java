/*
 * Defers one of three static calls, each taking p cast to its own type: a SurfaceProcessorNode for
 * 0, an EncoderImpl for 1, and a DefaultAudioSink for any other c.
 */
package androidx.camera.core.processing;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class y_2 implements Runnable {
   // Selects which action run() performs.
   public final int c;
   public final Object p;

   public y_2(Object target, int id) {
      this.c = id;
      this.p = target;
   }

   @Override
   public final void run() {
      switch (this.c) {
         case 0:
            SurfaceProcessorNode.c((SurfaceProcessorNode)this.p);
            break;
         case 1:
            EncoderImpl.c((EncoderImpl)this.p);
            break;
         default:
            DefaultAudioSink.c((DefaultAudioSink)this.p);
      }

   }
}
