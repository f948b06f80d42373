/*
 * Runs the static DefaultSurfaceProcessor.b() as a Runnable with no captured state.
 */
package androidx.camera.core.processing;

public final class h implements Runnable {
   @Override
   public final void run() {
      DefaultSurfaceProcessor.b();
   }
}
