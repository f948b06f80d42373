/*
 * Acts as a Kotlin no-argument function whose result, Unit or a new
 * ExploreSeriesDetailsTagsController, is chosen by the variant fixed at construction.
 */
package app.explore.series;

import kotlin.Unit;

import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity;
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsTagsController;

public final class TagsControllerFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;

    public TagsControllerFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns Unit.INSTANCE; every other variant, including negatives, returns a new
        // controller on each call.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                ExploreSeriesDetailsActivity.ExploreSeriesDetailsIntents exploreSeriesDetailsIntents = ExploreSeriesDetailsActivity.ExploreSeriesDetailsIntents;
                // The controller is built with no arguments, so nothing from this instance reaches
                // it.
                return new ExploreSeriesDetailsTagsController();
        }
    }
}
