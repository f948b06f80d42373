/*
 * Holds one function object whose body is chosen by kind, covering query binding, build-option
 * setup, dependency wiring, screen tracking, listener dispatch and row mapping. Each call casts
 * arg and target to the types that branch expects, so a kind must always be paired with a matching
 * target. The constructor sets both once and they never change.
 */
package app.venue.specialist

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.build.BuildFlavor
import app.build.BuildSetup
import app.client.TokenAuthConfig
import app.client.TokenAuthController
import app.common.PositionTracker
import app.friends.FriendUIModel
import app.lesson.data.LessonRowMapperC
import app.tracking.AnalyticsTracker
import app.training.Training
import app.training.event.TrainingEventListener
import evribex.FriendActionListener
import kotlin.jvm.functions.FunctionN

/**
 * Several small lambdas sharing one class: [kind] picks the body, [target] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 7 matches no listed branch, so invoke takes the else path and LessonRowMapperC must be
     * a FunctionN that accepts 23 arguments.
     */
    constructor() : this(LessonRowMapperC, 7)

    /**
     * A wrong arg or target type for the kind throws ClassCastException here. Every branch except
     * else returns Unit.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Binds the query's specialistId to the single placeholder of the SpecialistTagQueries
            // select.
            0 -> {
                val statement = arg as app.cash.sqldelight.db.SqlPreparedStatement
                val query = target as SpecialistTagQueries.SelectAllBySpecialistQuery<*>
                statement.bindString(0, query.specialistId)
                Unit
            }
            // Only e depends on input: it is true when the setup's flavor is in flaggedFlavors.
            // The other four are set to fixed values every call.
            1 -> {
                val builder = arg as r8.f_2
                val buildSetup = target as BuildSetup
                val flavor = buildSetup.flavor
                builder.e = BuildFlavor.flaggedFlavors.contains(flavor)
                builder.d = true
                builder.c = true
                builder.b = false
                builder.a = true
                Unit
            }
            2 -> {
                val config = arg as TokenAuthConfig
                config.controller = target as TokenAuthController
                Unit
            }
            // A null or non-Int arg fails the cast before position is written.
            3 -> {
                val value = arg as Int
                (target as PositionTracker).position = value
                Unit
            }
            // The owner is only type-checked and is not used for the tracking call.
            4 -> {
                arg as LifecycleOwner
                (target as AnalyticsTracker).trackScreen(AnalyticsScreen.Splash, emptyMap())
                Unit
            }
            // The target must be a Training.Session or the cast on the next line but one throws.
            5 -> {
                val listener = arg as TrainingEventListener
                val training = target as Training
                listener.onTraining(training as Training.Session)
                Unit
            }
            6 -> {
                (arg as FriendActionListener).onFriendAction(target as FriendUIModel)
                Unit
            }
            else -> {
                // Row of 23 columns handed to the mapper as one argument array.
                val values = arrayOfNulls<Any>(23)
                // Columns with !! must be non-null: 0, 2, 3, 4, 5, 6, 8, 12, 13, 14, 15 and 22. A
                // NULL in any of them throws NullPointerException. The others pass null through.
                val cursor = arg as app.cash.sqldelight.db.SqlCursor
                val mapper = target as FunctionN<Any?>
                values[0] = cursor.getString(0)!!
                values[1] = cursor.getString(1)
                values[2] = cursor.getString(2)!!
                values[3] = cursor.getLong(3)!!
                values[4] = cursor.getLong(4)!!
                values[5] = cursor.getString(5)!!
                values[6] = cursor.getString(6)!!
                values[7] = cursor.getString(7)
                values[8] = cursor.getString(8)!!
                values[9] = cursor.getString(9)
                values[10] = cursor.getString(10)
                values[11] = cursor.getString(11)
                values[12] = cursor.getLong(12)!!
                values[13] = cursor.getLong(13)!!
                values[14] = cursor.getLong(14)!!
                values[15] = cursor.getString(15)!!
                values[16] = cursor.getString(16)
                values[17] = cursor.getLong(17)
                values[18] = cursor.getLong(18)
                values[19] = cursor.getString(19)
                values[20] = cursor.getLong(20)
                values[21] = cursor.getLong(21)
                values[22] = cursor.getLong(22)!!
                // The array is spread as 23 separate arguments, so the mapper's arity must be
                // exactly 23.
                mapper.invoke(*values)
            }
        }
}
