/*
 * Carries an equipment insert's owner, activity id, iterator and trace across suspensions, and
 * re-enters the store on resume.
 */
package app.lesson.data

import com.google.firebase.perf.metrics.Trace

// Suspension state of PersistentLessonDataStore.insertActivityEquipment.
class InsertActivityEquipmentContinuation(
    val store: PersistentLessonDataStore,
) : SuspendFunction<Any?> {
    var owner: PersistentLessonDataStore? = null
    var activityId: String? = null
    var equipmentIterator: Iterator<*>? = null
    var trace: Trace? = null

    var result: Any? = null
    var label = 0

    override suspend fun invokeSuspend(data: Any?): Any? {
        result = data
        // Sets label's top bit while keeping its lower bits, then re-enters the store with null
        // arguments and this object.
        label = label or Int.MIN_VALUE
        return store.insertActivityEquipment(null, null, this)
    }
}
