// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. Remote Config is a service of a Firebase project, and there is none here: the stand-in
// keeps its settings and holds no fetched values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** The active values by key: none, as no values are fetched without a Firebase project. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = emptyMap()

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
