/*
 * Binds a workout list item and its controller to a view click, handing both plus the clicked view
 * to the controller's static onWorkoutLikeClick.
 */
package explore.series.ui;

import android.view.View;

import app.explore3.ExploreListItem;
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController;

public final class WorkoutClickListener implements View.OnClickListener {


    public final ExploreListItem.Item item;
    public final ExploreSeriesDetailsWorkoutController controller;


    public WorkoutClickListener(ExploreSeriesDetailsWorkoutController controller, ExploreListItem.Item item) {

        this.item = item;
        this.controller = controller;
    }




    @Override
    public void onClick(View v) {
        // Static call, so the controller instance is passed explicitly.
        ExploreSeriesDetailsWorkoutController.onWorkoutLikeClick(item, controller, v);
    }

}
