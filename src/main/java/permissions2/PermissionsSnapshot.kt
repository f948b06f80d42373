/*
 * Groups three holders, one each for chart, metric and goal permissions, behind read-only
 * references.
 */
package permissions2

import app.source.holder.ExerciseSourceHolder
import daltadex.WorkoutRepositoryBox
import daltadex.WorkoutRepositoryHolder

class PermissionsSnapshot(
    val chartPermissions: ExerciseSourceHolder,
    val metricPermissions: WorkoutRepositoryHolder,
    val goalPermissions: WorkoutRepositoryBox,
)
