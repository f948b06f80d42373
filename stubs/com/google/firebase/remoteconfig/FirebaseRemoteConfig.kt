// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. Remote Config is a service of a Firebase project, and there is none here: the stand-in
// keeps its settings and fetches its values from the backend stand-in's GET /v1/config on the
// app's base URL (stubs/backend, README).
package com.google.firebase.remoteconfig

import app.client.ApiConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** The active values by key: those of the last fetch, none before it. */
    @Volatile
    var all: Map<String, FirebaseRemoteConfigValue> = emptyMap()
        private set

    /** Fetches the values, as text, and makes them the active ones; fails when the server does not answer. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(fetcher) {
        val json = JSONObject(URL(ApiConfig().baseUrl.trimEnd('/') + "/v1/config").readText())
        all = json.keys().asSequence().filterNot(json::isNull).associateWith { FirebaseRemoteConfigValue(json.get(it).toString()) }
        true
    }

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }
        private val fetcher = Executors.newCachedThreadPool { Thread(it, "remote-config").apply { isDaemon = true } }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
