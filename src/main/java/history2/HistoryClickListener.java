/*
 * Holds a feed item and a history controller, and passes each click, together with the clicked
 * view, to HistoryController.handleTrainingLikeClick.
 */
package history2;

import android.view.View;

import nl.syrirel.app.performance.history.HistoryController;

import schedule.list.FeedItem;

public final class HistoryClickListener implements View.OnClickListener {
  public final FeedItem model;
  public final HistoryController controller;

  /**
   * The constructor takes the controller first, even though the fields list the model first; call
   * sites must follow this argument order.
   */
  public HistoryClickListener(HistoryController controller, FeedItem model) {
    this.model = model;
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    HistoryController.handleTrainingLikeClick(model, controller, view);
  }
}
