/*
 * Holds a processor and a pending snapshot so that DefaultSurfaceProcessor.g can be run later with
 * both, as a Runnable.
 */
package androidx.camera.core.processing;

public final class c_2 implements Runnable {
   public final DefaultSurfaceProcessor c;
   public final DefaultSurfaceProcessor.PendingSnapshot p;

   public c_2(DefaultSurfaceProcessor processor, AutoValue_DefaultSurfaceProcessor_PendingSnapshot snapshot) {
      this.c = processor;
      this.p = snapshot;
   }

   @Override
   public final void run() {
      DefaultSurfaceProcessor.g(this.c, this.p);
   }
}
