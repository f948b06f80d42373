/*
 * An activity with no logic of its own; its screen comes from its layout.
 */
package nl.syrirel.app.performance.workoutsynchronization.navigation

import androidx.appcompat.app.AppCompatActivity
import nl.syrirel.app.R

class WorkoutSynchronizationNavigationActivity : AppCompatActivity(R.layout.activity_workout_synchronization_navigation)
