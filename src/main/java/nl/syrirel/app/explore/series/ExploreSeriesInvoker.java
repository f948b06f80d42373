/*
 * Wraps a series model and its controller as a no-argument callback; invoke passes both to the
 * static handleSeriesClick and returns whatever that call returns.
 */
package nl.syrirel.app.explore.series;

import app.callbacks.NullaryFunction;
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesInvoker implements NullaryFunction {

    public final ExploreSeriesController controller;
    public final ExploreSeriesUIModel model;

    public ExploreSeriesInvoker(ExploreSeriesController exploreSeriesController, ExploreSeriesUIModel model) {
        this.controller = exploreSeriesController;
        this.model = model;
    }

    @Override
    public Object invoke(){
        return ExploreSeriesController.handleSeriesClick(controller, model);
    }

}
