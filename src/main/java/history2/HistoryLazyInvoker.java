/*
 * Captures a controller and a feed item. Each invoke returns whatever
 * HistoryController.invokeItemClick returns for that pair, so any work runs only when invoke is
 * called.
 */
package history2;

import A7.a_2;

import nl.syrirel.app.performance.history.HistoryController;

import schedule.list.FeedItem;

public final class HistoryLazyInvoker implements a_2 {
  public final HistoryController controller;
  public final FeedItem model;

  public HistoryLazyInvoker(HistoryController controller, FeedItem model) {
    this.controller = controller;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    return HistoryController.invokeItemClick(controller, model);
  }
}
