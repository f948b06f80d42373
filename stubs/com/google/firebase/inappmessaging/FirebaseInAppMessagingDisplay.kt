// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which is not
// served here: the interface of a component that shows in-app messages.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.InAppMessage

fun interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}
