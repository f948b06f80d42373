package app.workout2

import E1.p_2
import R1.a_2
import R1.c_2
import R1.d_2
import R1.f_2
import R1.j
import R1.l
import android.util.Log
import androidx.camera.core.processing.o_2
import app.workout3.WorkoutSession
import b2.N_2
import b2.O_2
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import java.util.Collections
import java.util.concurrent.TimeUnit

object SessionRequests {
    fun buildDataSet(
        session: WorkoutSession,
        dataSource: a_2,
    ): DataSet {
        val dataSet = DataSet(dataSource)

        // The point spans the whole session; both bounds are stored in nanoseconds, e.g. 1,500 ms
        // becomes 1,500,000,000 ns, and later checks require a positive end not before the start.
        val dataPoint = DataPoint(dataSource)
        val startMillis = session.startTime.toEpochMilli()
        val endMillis = session.endTime.toEpochMilli()
        val unit = TimeUnit.MILLISECONDS
        dataPoint.q = unit.toNanos(startMillis)
        dataPoint.p = unit.toNanos(endMillis)

        session.activity?.let { activity ->
            val value = dataPoint.K(c_2.r)
            // Index of the activity name in the known activity names, 4 when unknown.
            var activityIndex = 0
            // Scans at most 124 entries, and the first equal name wins, so a repeated name
            // resolves to its lowest index.
            while (true) {
                if (activityIndex >= 124) {
                    activityIndex = 4
                    break
                }
                if (N_2.a[activityIndex] == activity) {
                    break
                }
                activityIndex++
            }
            p_2.m(
                value.c == 1,
                "Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.",
            )
            value.p = true
            // The index is written as the raw bits of the float slot, so reading it back as an int
            // yields the same number; 7 is stored as bits 7, not as 7.0f.
            value.q = Float.fromBits(activityIndex)
        }

        session.caloriesBurned?.let {
            // Any fraction is dropped before dividing by 1000, e.g. 2,500.9 becomes 2500 and then
            // 2.5.
            val calories = it.toInt() / 1000.0f
            val value = dataPoint.K(c_2.H)
            p_2.m(
                value.c == 2,
                "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
            )
            value.p = true
            value.q = calories
        }

        val pointDataSource = dataPoint.c
        val setDataSource = dataSet.p
        // A point may only join a set built on a data source with the same t value.
        p_2.c(pointDataSource.t == setDataSource.t, "Conflicting data sources found %s vs %s", pointDataSource, setDataSource)
        val dataType = pointDataSource.c
        val dataTypeName = dataType.c
        p_2.c(dataTypeName == dataTypeName, "Conflicting data types found %s vs %s", dataType, dataType)
        p_2.c(dataPoint.p > 0L, "Data point does not have the timestamp set: %s", dataPoint)
        p_2.c(dataPoint.q <= dataPoint.p, "Data point with start time greater than end time found: %s", dataPoint)

        // Unlisted type names map to null, which skips all field and range validation below.
        val type = when (dataTypeName) {
            "com.google.active_minutes" -> DataType.P
            "com.google.activity.exercise" -> DataType.O
            "com.google.activity.samples" -> DataType.l0
            "com.google.activity.segment" -> DataType.TYPE_ACTIVITY_SEGMENT
            "com.google.activity.summary" -> DataType.R
            "com.google.blood_glucose" -> d_2.b
            "com.google.blood_glucose.summary" -> d_2.k
            "com.google.blood_pressure" -> d_2.a
            "com.google.blood_pressure.summary" -> d_2.j
            "com.google.body.fat.percentage" -> DataType.L
            "com.google.body.fat.percentage.summary" -> DataType.c0
            "com.google.body.temperature" -> d_2.d
            "com.google.body.temperature.summary" -> d_2.m
            "com.google.calories.bmr" -> DataType.y
            "com.google.calories.bmr.summary" -> DataType.S
            "com.google.calories.expended" -> DataType.TYPE_CALORIES_EXPENDED
            "com.google.cervical_mucus" -> d_2.e
            "com.google.cervical_position" -> d_2.f
            "com.google.cycling.pedaling.cadence" -> DataType.I
            "com.google.cycling.pedaling.cumulative" -> DataType.H
            "com.google.cycling.wheel_revolution.cumulative" -> DataType.F
            "com.google.cycling.wheel_revolution.rpm" -> DataType.G
            "com.google.device_on_body" -> DataType.k0
            "com.google.distance.delta" -> DataType.D
            "com.google.heart_minutes" -> DataType.W
            "com.google.heart_minutes.summary" -> DataType.X
            "com.google.heart_rate.bpm" -> DataType.A
            "com.google.heart_rate.summary" -> DataType.Y
            "com.google.height" -> DataType.J
            "com.google.height.summary" -> DataType.e0
            "com.google.hydration" -> DataType.N
            "com.google.internal.active_minutes_combined" -> DataType.u0
            "com.google.internal.custom_heart_rate_zone" -> DataType.t0
            "com.google.internal.custom_max_heart_rate" -> DataType.w0
            "com.google.internal.goal" -> DataType.h0
            "com.google.internal.internal_device_temperature" -> DataType.r0
            "com.google.internal.magnetic_field_presence" -> DataType.y0
            "com.google.internal.met" -> DataType.q0
            "com.google.internal.momentary_stress_algorithm" -> DataType.x0
            "com.google.internal.momentary_stress_algorithm_windows" -> DataType.z0
            "com.google.internal.paced_walking_attributes" -> DataType.o0
            "com.google.internal.sedentary_time" -> DataType.v0
            "com.google.internal.skin_temperature" -> DataType.s0
            "com.google.internal.sleep_attributes" -> DataType.m0
            "com.google.internal.sleep_schedule" -> DataType.n0
            "com.google.location.bounding_box" -> DataType.Z
            "com.google.location.sample" -> DataType.B
            "com.google.location.track" -> DataType.C
            "com.google.menstruation" -> d_2.g
            "com.google.nutrition" -> DataType.M
            "com.google.nutrition.summary" -> DataType.f0
            "com.google.ovulation_test" -> d_2.h
            "com.google.oxygen_saturation" -> d_2.c
            "com.google.oxygen_saturation.summary" -> d_2.l
            "com.google.power.sample" -> DataType.z
            "com.google.power.summary" -> DataType.a0
            "com.google.respiratory_rate" -> DataType.j0
            "com.google.sensor.events" -> DataType.i0
            "com.google.sleep.segment" -> DataType.w
            "com.google.speed" -> DataType.E
            "com.google.speed.summary" -> DataType.b0
            "com.google.step_count.cadence" -> DataType.u
            "com.google.step_count.cumulative" -> DataType.t
            "com.google.step_count.delta" -> DataType.s
            "com.google.time_zone_change" -> DataType.p0
            "com.google.vaginal_spotting" -> d_2.i
            "com.google.weight" -> DataType.K
            "com.google.weight.summary" -> DataType.d0
            else -> null
        }

        // Validates the point's fields against the known field and rate ranges; null when valid.
        val error: String? = run validation@{
            if (type != null) {
                for (index in 0 until dataType.p.size) {
                    val field = dataType.p[index]
                    val fieldName = field.c
                    // An unset field fails unless field.q is true or its name is in j.f.
                    if (!dataPoint.L(index).p) {
                        if (field.q != true && !j.f.contains(fieldName)) {
                            return@validation "$fieldName not set"
                        }
                    } else {
                        val format = field.p.toDouble()
                        // Only formats 1 and 2 are range-checked; any other format skips the
                        // remaining checks for this field.
                        val fieldValue: Double = when (format) {
                            1.0 -> dataPoint.L(index).K().toDouble()
                            2.0 -> {
                                val floatValue = dataPoint.L(index)
                                p_2.m(floatValue.c == 2, "Value is not in float format")
                                floatValue.q.toDouble()
                            }
                            else -> continue
                        }
                        val validator = j.g
                        val fieldRange = validator.b[fieldName]
                        // The negated comparisons also reject NaN, since both comparisons are
                        // false for it.
                        if (fieldRange != null && (!(fieldValue >= fieldRange.a) || !(fieldValue <= fieldRange.b))) {
                            return@validation "Field out of range"
                        }
                        val rateRanges = validator.a[dataTypeName]
                        val rateRange = rateRanges?.get(fieldName)
                        if (rateRange != null) {
                            val nanos = TimeUnit.NANOSECONDS
                            // The rate is value per nanosecond, e.g. 600 over 60 s gives 600 /
                            // 60,000,000,000 = 1e-8.
                            val duration = nanos.convert(dataPoint.p, nanos) - nanos.convert(dataPoint.q, nanos)
                            // A zero-length point has no rate: a non-zero value is rejected, and a
                            // zero value returns as valid at once.
                            if (duration == 0L) {
                                if (fieldValue == 0.0) {
                                    return@validation null
                                }
                            } else {
                                val rate = fieldValue / duration
                                if (rate >= rateRange.a && rate <= rateRange.b) {
                                    continue
                                }
                            }
                            return@validation "DataPoint out of range"
                        }
                    }
                }
                // Segment points must carry an activity, and it must not be one of the types in
                // O_2.s.
                if ("com.google.activity.segment" == dataTypeName) {
                    val activityValue = dataPoint.K(c_2.r)
                    if (activityValue == null) {
                        return@validation "activity is not set"
                    }
                    val activityId = O_2.f(activityValue.K()).c
                    if (O_2.s.contains(activityId)) {
                        return@validation "Sleep types are not a valid activity for com.google.activity.segment"
                    }
                }
            }
            null
        }

        // The point is logged and never added, so callers get an IllegalArgumentException instead
        // of a set with a rejected point.
        if (error != null) {
            Log.w("Fitness", "Invalid data point: $dataPoint")
            throw IllegalArgumentException(error)
        }

        dataSet.q.add(dataPoint)

        // Add the point's data source to the set if not present yet.
        val currentDataSource = dataPoint.s ?: pointDataSource
        // Keeps each data source listed once per set.
        if (currentDataSource != null && !dataSet.r.contains(currentDataSource)) {
            dataSet.r.add(currentDataSource)
        }

        return dataSet
    }

    fun buildDataSource(session: WorkoutSession, dataType: DataType, packageName: String): a_2 {
        // The "com.google.android.gms" package uses the shared l.p instead of a new l.
        val application = if ("com.google.android.gms" == packageName) l.p else l(packageName)
        // The stream name joins the category and subcategory with a dash, so sessions of different
        // categories get distinct sources.
        val appDataSourceStream = o_2.b(session.categoryType, "-").append(session.subCategoryType).toString()
        p_2.a("Must specify a valid stream name", appDataSourceStream != null)
        return a_2(dataType, 0, null, application, appDataSourceStream)
    }

   fun buildSessionRequest(workoutSession: WorkoutSession, packageName: String): S1.a_2 {
       val builder = S1.a_2.a_3()

       // Check that the session has a name and it's not too long.
       val name = workoutSession.name
       p_2.c(name.length <= 100, "Session name cannot exceed %d characters", 100)

       // Check that the session description is not too long.
       val description = workoutSession.description
       p_2.c(description.length <= 1000, "Session description cannot exceed %d characters", 1000)

       val activityName = workoutSession.toActivityType() ?: ""
       // Index of the activity name in the known activity names, 4 when unknown.
       var activityIndex = 0
       while (true) {
           if (activityIndex >= 124) {
               activityIndex = 4
               break
           }
           if (N_2.a[activityIndex] == activityName) {
               break
           }
           activityIndex++
       }
       val type = O_2.f(activityIndex)
       // Types in O_2.s are refused, except O_2.SLEEP itself.
       p_2.c(!(O_2.s.contains(type.c) && type != O_2.SLEEP), "Unsupported session activity type %s.", activityIndex)

       // Check that the start and end times have been set and are valid
       val startTime = workoutSession.startTime
       val startEpochMillis = startTime.toEpochMilli()
       val unit = TimeUnit.MILLISECONDS
       // Start must be positive, while an end of 0 passes these checks.
       p_2.m(startEpochMillis > 0L, "Start time should be positive.")
       val startTimeMillis = unit.toMillis(startEpochMillis)
       val endTime = workoutSession.endTime
       val endEpochMillis = endTime.toEpochMilli()
       p_2.m(endEpochMillis >= 0L, "End time should be positive.")
       val endTimeMillis = unit.toMillis(endEpochMillis)
       p_2.m(startTimeMillis > 0L, "Start time should be specified.")
       // An end of 0 passes here, but the check after the sets are added refuses it, and
       // buildDataSet already requires a positive end.
       p_2.m(endTimeMillis == 0L || endTimeMillis > startTimeMillis, "End time should be later than start time.")
       // The identifier is the name followed by the start millis, e.g. "Yoga" starting at 1000
       // gives "Yoga1000".
       val identifier = name + startTimeMillis
       builder.a = f_2(startTimeMillis, endTimeMillis, name, identifier, description, activityIndex, null, null)

       // The segment set is built from this copy, which passes the mapped activity type so the
       // segment point gets an activity index.
       val activitySession = WorkoutSession(
           workoutSession.id,
           name,
           description,
           workoutSession.subCategoryType,
           workoutSession.categoryType,
           startTime,
           endTime,
           workoutSession.toActivityType(),
           null,
       )
       // For each data type, insert raw data points for it
       builder.a(buildDataSet(activitySession, buildDataSource(activitySession, DataType.TYPE_ACTIVITY_SEGMENT, packageName)))
       // The calories set is added only when a calorie value exists, since an empty value would
       // leave its field unset.
       if (workoutSession.caloriesBurned != null) {
           builder.a(buildDataSet(workoutSession, buildDataSource(workoutSession, DataType.TYPE_CALORIES_EXPENDED, packageName)))
       }

       p_2.m(builder.a != null, "Must specify a valid session.")
       p_2.m(unit.convert(builder.a.p, unit) != 0L, "Must specify a valid end time, cannot insert a continuing session.")
       val dataSets = builder.b
       for (dataSet in dataSets) {
           for (dataPoint in Collections.unmodifiableList(dataSet.q)) {
               builder.c(dataPoint)
               builder.b(dataPoint)
           }
       }

       val dataPoints = builder.c
       for (dataPoint in dataPoints) {
           builder.c(dataPoint)
           builder.b(dataPoint)
       }
       return S1.a_2(builder.a, dataSets, dataPoints, null)
    }
}
