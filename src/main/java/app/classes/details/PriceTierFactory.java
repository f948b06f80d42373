/*
 * Returns the Unit singleton for variants 0 and 1; any other variant builds a list of plan
 * features.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import app.collections.ArrayToList;
import app.explore.model.ContentType;
import app.plans.PlanFeature;
import kotlin.Unit;
import nl.syrirel.app.R;

public final class PriceTierFactory implements NullaryFunction {
    public final int variant;

    public PriceTierFactory(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Builds a new two-entry list on every call, video lesson first and workout
                // second. Each entry pairs a name resource and a description resource with its
                // content type.
                return ArrayToList.toList(new PlanFeature[]{new PlanFeature(R.string.plan_name_video_lesson, R.string.paywall_feature_video_lesson_description, ContentType.VIDEO_LESSON), new PlanFeature(R.string.plan_name_workout, R.string.paywall_feature_workout_description, ContentType.WORKOUT)});
        }
    }
}
