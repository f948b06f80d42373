// Stand-in for Firebase In-App Messaging Display (com.google.firebase:firebase-inappmessaging-display),
// which is not served here: the SDK's default display component. The app unregisters it and sets
// its own component, so this one only observes activities and shows nothing.
package com.google.firebase.inappmessaging.display

import android.app.Activity
import android.app.Application
import android.os.Bundle

class FirebaseInAppMessagingDisplay : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
