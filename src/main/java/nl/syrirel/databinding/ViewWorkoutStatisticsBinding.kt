package nl.syrirel.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base binding of R.layout.view_workout_statistics, the statistics block that the completed
 * workout screen includes; the including binding only runs, invalidates and scopes it.
 */
abstract class ViewWorkoutStatisticsBinding(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
) : ViewDataBinding(bindingComponent, root, localFieldCount)
