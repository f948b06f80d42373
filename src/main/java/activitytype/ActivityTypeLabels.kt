package activitytype

import app.activity.ActivityCategory
import nl.syrirel.R

/** The string resource of an activity type's label: the activity's category, "Other" for one the app does not know. */
fun ActivityCategory?.getThemeResId(): Int = when (this) {
    is ActivityCategory.BodyAndMind -> R.string.activity_category_body_and_mind
    is ActivityCategory.Cardio -> R.string.activity_category_cardio
    is ActivityCategory.Strength -> R.string.activity_category_strength
    is ActivityCategory.Shape -> R.string.activity_category_shape_2
    is ActivityCategory.Other, null -> R.string.activity_category_other
}
