// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
// served here. There are no campaigns from a Firebase project: messages given to displayMessage
// are handed to the display component the app sets (queued until one is set), and what the
// component reports back is logged instead of being sent.
package com.google.firebase.inappmessaging

import android.util.Log
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class FirebaseInAppMessaging private constructor() {
    private var displayComponent: FirebaseInAppMessagingDisplay? = null
    private val pending = ArrayDeque<InAppMessage>()

    @Synchronized
    fun setMessageDisplayComponent(messageDisplay: FirebaseInAppMessagingDisplay?) {
        displayComponent = messageDisplay
        if (messageDisplay != null) {
            while (pending.isNotEmpty()) messageDisplay.displayMessage(pending.first(), Callbacks(pending.removeFirst()))
        }
    }

    /** Hands a message to the display component, or keeps it until one is set. */
    @Synchronized
    fun displayMessage(message: InAppMessage) {
        val display = displayComponent
        if (display == null) pending.addLast(message) else display.displayMessage(message, Callbacks(message))
    }

    private class Callbacks(private val message: InAppMessage) : FirebaseInAppMessagingDisplayCallbacks {
        override fun impressionDetected() {
            Log.d(TAG, "Impression: $message")
        }

        override fun messageDismissed(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) {
            Log.d(TAG, "Dismissed ($dismissType): $message")
        }

        override fun messageClicked(action: Action) {
            Log.d(TAG, "Clicked ${action.actionUrl}: $message")
        }
    }

    companion object {
        private const val TAG = "FIAM"
        private val default by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = default
    }
}
