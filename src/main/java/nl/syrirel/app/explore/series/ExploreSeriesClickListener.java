/*
 * Holds a series model and its controller so a view click can forward both, plus the clicked view,
 * to the controller's static handleLikeClick.
 */
package nl.syrirel.app.explore.series;

import android.view.View;

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesClickListener implements View.OnClickListener {


  public final ExploreSeriesUIModel model;

  public final ExploreSeriesController controller;

  public ExploreSeriesClickListener(ExploreSeriesController controller, ExploreSeriesUIModel model) {

    this.model = model;
    this.controller = controller;

  }

  @Override
  public void onClick(View view) {
    ExploreSeriesController.handleLikeClick(model, controller, view);
  }
}
