/*
 * Serves two callback roles with one stored pair. As a future resolver, attachCompleter forwards
 * p, q and the completer to InternalImageProcessor.a and returns its result, whatever c holds. As
 * a listener event, invoke passes p, q and the listener to the cast player when c is 1, otherwise
 * to the analytics collector.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class n_2 implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {
   // Selects which event invoke() dispatches.
   public final int c;
   public final Object p;
   public final Object q;

   public n_2(int id, Object first, Object second) {
      this.c = id;
      this.p = first;
      this.q = second;
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      return InternalImageProcessor.a((InternalImageProcessor)this.p, (ImageProcessor.Request)this.q, completer);
   }

   @Override
   public void invoke(Object listener) {
      switch (this.c) {
         case 1:
            CastPlayer.a((Player.PositionInfo)this.p, (Player.PositionInfo)this.q, (Player.Listener)listener);
            break;
         default:
            // Any c other than 1, including 0, lands here, so p and q must then be an EventTime
            // and a PlaybackException.
            DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime)this.p, (PlaybackException)this.q, (AnalyticsListener)listener);
      }

   }
}
