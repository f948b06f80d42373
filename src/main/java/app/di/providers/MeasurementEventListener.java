package app.di.providers;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics3.EventCallback;
import app.analytics3.MeasurementService;

/**
 * Logs events without an origin as error events on the measurement client.
 */
public final class MeasurementEventListener implements EventCallback {

  public final Object client;

  public MeasurementEventListener(Object client) {
    this.client = client;
  }

  /**
   * Logs an error event; calls that carry an origin are rejected.
   *
   * @param origin The origin of the event; must be empty on the client side.
   * @param name The name of the event.
   * @param params The data associated with the event.
   */
  @Override
  public void onEvent(String origin, String name, Bundle params) {
    // TextUtils.isEmpty treats null and "" alike, so both reach the logging branch; any other
    // origin is rejected.
    if (!TextUtils.isEmpty(origin)) {
      MeasurementService measurementService = (MeasurementService) client;
      measurementService.runtime.getClass();
      throw new IllegalStateException("Unexpected call on client side");
    } else {
      MeasurementService measurementService = (MeasurementService) client;
      measurementService.runtime.clock.getClass();
      // Logged with origin "auto" and name "_err", stamped with the current wall-clock time in
      // milliseconds.
      measurementService.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }
  }
}
