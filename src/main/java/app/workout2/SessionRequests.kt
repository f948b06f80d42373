package app.workout2

import app.workout3.WorkoutSession
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import java.util.concurrent.TimeUnit

class SessionRequests {
    fun buildDataSet(
        session: WorkoutSession,
        dataSource: DataSource,
    ): DataSet {
        // The point spans the whole session; the data set checks that its end is positive and not
        // before the start.
        val dataPoint = DataPoint.builder(dataSource)
            .setTimeInterval(session.startTime.toEpochMilliseconds(), session.endTime.toEpochMilliseconds(), TimeUnit.MILLISECONDS)

        session.activity?.let { activity ->
            dataPoint.setActivityField(Field.FIELD_ACTIVITY, activity)
        }

        session.caloriesBurned?.let {
            // Calories are divided by 1000, e.g. 2500 becomes 2.5.
            val calories = it / 1000.0f
            dataPoint.setField(Field.FIELD_CALORIES, calories)
        }

        // The data set refuses a point whose fields are not all set (e.g. a segment without an
        // activity) with an IllegalArgumentException.
        return DataSet.builder(dataSource).add(dataPoint.build()).build()
    }

    fun buildDataSource(session: WorkoutSession, dataType: DataType, packageName: String): DataSource {
        // The stream name joins the category and subcategory with a dash, so sessions of different
        // categories get distinct sources.
        val appDataSourceStream = StringBuilder(session.categoryType).append("-").append(session.subCategoryType).toString()
        return DataSource.Builder()
            .setDataType(dataType)
            .setType(DataSource.TYPE_RAW)
            .setAppPackageName(packageName)
            .setStreamName(appDataSourceStream)
            .build()
    }

   fun buildSessionRequest(workoutSession: WorkoutSession, packageName: String): SessionInsertRequest {
       val name = workoutSession.name
       val startTime = workoutSession.startTime
       val endTime = workoutSession.endTime
       val startTimeMillis = startTime.toEpochMilliseconds()
       // The session builder checks the name (at most 100 characters), the description (at most
       // 1000), and that the end, when set, is later than the start.
       val session = Session.Builder()
           .setName(name)
           // The identifier is the name followed by the start millis, e.g. "Yoga" starting at 1000
           // gives "Yoga1000".
           .setIdentifier(name + startTimeMillis)
           .setDescription(workoutSession.description.orEmpty())
           .setActivity(workoutSession.toActivityType() ?: "unknown")
           .setStartTime(startTimeMillis, TimeUnit.MILLISECONDS)
           .setEndTime(endTime.toEpochMilliseconds(), TimeUnit.MILLISECONDS)
           .build()
       val builder = SessionInsertRequest.Builder().setSession(session)

       // The segment set is built from this copy, which passes the mapped activity type so the
       // segment point gets an activity.
       val activitySession = WorkoutSession(
           workoutSession.id,
           name,
           workoutSession.description,
           workoutSession.subCategoryType,
           workoutSession.categoryType,
           startTime,
           endTime,
           workoutSession.toActivityType(),
           null,
       )
       // For each data type, insert raw data points for it
       builder.addDataSet(buildDataSet(activitySession, buildDataSource(activitySession, DataType.TYPE_ACTIVITY_SEGMENT, packageName)))
       // The calories set is added only when a calorie value exists, since an empty value would
       // leave its field unset.
       if (workoutSession.caloriesBurned != null) {
           builder.addDataSet(buildDataSet(workoutSession, buildDataSource(workoutSession, DataType.TYPE_CALORIES_EXPENDED, packageName)))
       }

       // The request refuses a session without an end time (a continuing session).
       return builder.build()
    }
}
