// Stand-in for the Beagle debug drawer (com.pandulapeter.beagle), which is not served here. It keeps
// the modules the app sets, opens as a list of them over the current activity when the device is
// shaken (or on show()), and runs a module's action when its row is tapped.
package com.pandulapeter.beagle

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import com.pandulapeter.beagle.common.configuration.Appearance
import com.pandulapeter.beagle.common.configuration.Behavior
import com.pandulapeter.beagle.modules.Module
import java.lang.ref.WeakReference
import kotlin.math.sqrt

object Beagle {
    private const val SHAKE_THRESHOLD = 13f

    private var appearance = Appearance()
    private var behavior = Behavior()
    private var currentActivity = WeakReference<Activity>(null)
    private var modules: List<Module> = emptyList()
    internal val logs = ArrayDeque<String>()
    internal val lifecycleLogs = ArrayDeque<String>()

    fun initialize(application: Application, appearance: Appearance = Appearance(), behavior: Behavior = Behavior()): Boolean {
        this.appearance = appearance
        this.behavior = behavior
        application.registerActivityLifecycleCallbacks(ActivityTracker)
        val sensors = application.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val accelerometer = sensors?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        return sensors.registerListener(ShakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    /** Replaces the drawer's modules, in the order given. */
    fun set(vararg modules: Module) {
        this.modules = modules.toList()
    }

    /** Adds an entry to the list that LogListModule shows. */
    fun log(message: CharSequence) = add(logs, message.toString())

    /** Opens the drawer over the current activity; false when there is none. */
    fun show(): Boolean {
        val activity = currentActivity.get()?.takeUnless { it.isFinishing } ?: return false
        val shown = modules
        // Shows the modules as a plain list dialog of their titles, and tapping one calls its
        // onSelected; Beagle itself opens its own debug menu instead of an AlertDialog list.
        dialog(activity)
            .setItems(shown.map { it.title }.toTypedArray()) { _, which -> shown[which].onSelected(activity) }
            .show()
        return true
    }

    internal fun dialog(activity: Activity): AlertDialog.Builder =
        AlertDialog.Builder(activity, appearance.themeResourceId ?: 0)

    private fun add(list: ArrayDeque<String>, entry: String) = synchronized(list) {
        list.addLast(entry)
        while (list.size > behavior.logBehavior.maximumLogCount) list.removeFirst()
    }

    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        private fun log(activity: Activity, event: String) = add(lifecycleLogs, "${activity.javaClass.simpleName}: $event")
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "onCreate")
        override fun onActivityStarted(activity: Activity) = log(activity, "onStart")
        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
            log(activity, "onResume")
        }
        override fun onActivityPaused(activity: Activity) = log(activity, "onPause")
        override fun onActivityStopped(activity: Activity) = log(activity, "onStop")
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "onSaveInstanceState")
        override fun onActivityDestroyed(activity: Activity) = log(activity, "onDestroy")
    }

    private object ShakeDetector : SensorEventListener {
        private var lastShake = 0L
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            val acceleration = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
            val now = System.currentTimeMillis()
            if (acceleration > SHAKE_THRESHOLD && now - lastShake > 1000) {
                lastShake = now
                currentActivity.get()?.runOnUiThread { show() }
            }
        }
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }
}
