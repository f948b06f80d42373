/*
 * Captures a HistoryController and a position. On each c call, it passes them to
 * HistoryController.bindLoadingBackground, along with the model cast to HistoryTileModel, the view
 * holder and the index.
 */
package history2;

import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.app.performance.history.HistoryController;

import app.explore.models.HistoryTileModel;

public final class HistoryTileBinder implements J_2 {
  public final HistoryController controller;
  public final int position;

  public HistoryTileBinder(HistoryController controller, int position) {
    this.controller = controller;
    this.position = position;
  }

  @Override
  public final void c(x_2 model, Object viewHolder, int index) {
    // The casts throw ClassCastException if this is attached to another model type or receives a
    // holder that is not m_2.a_2.
    HistoryController.bindLoadingBackground(controller, position, (HistoryTileModel) model, (m_2.a_2) viewHolder, index);
  }
}
