// Stand-in for the message model of Firebase In-App Messaging
// (com.google.firebase:firebase-inappmessaging), which is not served here.
package com.google.firebase.inappmessaging.model

class Text(val text: String?)

class Button(val text: Text)

class ImageData(val imageUrl: String)

class Action(val actionUrl: String?, val button: Button? = null)

abstract class InAppMessage

class CardMessage(
    val title: Text,
    val body: Text?,
    val portraitImageData: ImageData?,
    val landscapeImageData: ImageData?,
    val primaryAction: Action,
    val secondaryAction: Action?,
) : InAppMessage()

class BannerMessage(
    val title: Text,
    val body: Text?,
    val imageData: ImageData?,
    val action: Action?,
) : InAppMessage()
