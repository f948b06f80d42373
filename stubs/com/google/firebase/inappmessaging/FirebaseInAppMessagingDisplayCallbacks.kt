// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
// served here: what a display component reports back about a message it shows.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action

interface FirebaseInAppMessagingDisplayCallbacks {
    fun impressionDetected()

    fun messageDismissed(dismissType: InAppMessagingDismissType)

    fun messageClicked(action: Action)

    enum class InAppMessagingDismissType { AUTO, CLICK, SWIPE }
}
