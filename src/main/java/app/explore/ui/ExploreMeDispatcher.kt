/*
 * Runs one of three jobs chosen by kind and casts target to the type that job needs. Kind 0 opens
 * the Train feature and returns Unit. Kind 1 prepares a workout view model and returns its
 * workoutState. Any other kind passes target on as a Context.
 */
package app.explore.ui

import android.content.Context
import app.di.RxSchedulers
import app.feedback.FeatureId
import app.preview.ExerciseCallback
import app.workout.session.ExerciseResultCallable
import app.workout.session.ReloadExerciseCallable
import app.workout.session.WorkoutLoadLambda
import app.workout.session.WorkoutViewModel2
import nl.syrirel.app.explore.me.ExploreMeFragment

/**
 * Shared provider: [kind] selects what is done with [target].
 */
class ExploreMeDispatcher(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val fragment = target as ExploreMeFragment
                fragment.featureNavigator.value.open(FeatureId.Train)
                Unit
            }
            1 -> {
                val workoutViewModel = target as WorkoutViewModel2
                val args = workoutViewModel.args
                // The session origin is copied even when there are no args, and then it becomes
                // null.
                workoutViewModel.session.origin = args?.origin
                // Loading is subscribed only when args, its exercises, their serial and its id are
                // all non-null. If any of them is null, nothing is loaded, and workoutState is
                // still returned.
                if (args != null) {
                    val exercises = args.exercises
                    if (exercises != null) {
                        val serial = exercises.serial
                        if (serial != null) {
                            val id = serial.id
                            if (id != null) {
                                // Both sources are combined and subscribed; the subscription is kept with the view model.
                                val disposable = j7.c_2.b(
                                    RxSchedulers.applySchedulers(
                                        app.analytics3.S_2.e(
                                            b7.m_2(
                                                arrayOf<M6.u_2<*>>(
                                                    b7.f_2(ExerciseResultCallable(workoutViewModel)),
                                                    b7.f_2(ReloadExerciseCallable(workoutViewModel))
                                                ),
                                                T6.a_2.a_3(j7.b_2.c)
                                            )
                                        )
                                    ),
                                    ExerciseCallback(workoutViewModel, 3),
                                    WorkoutLoadLambda(workoutViewModel, id)
                                )
                                // Keeping the disposable in the view model's disposables gives a
                                // handle, so the subscription can be disposed together with the
                                // view model's other ones.
                                workoutViewModel.disposables.add(disposable)
                            }
                        }
                    }
                }
                workoutViewModel.workoutState
            }
            else -> J.f_2.d(target as Context)
        }
    }
}
