/*
 * Describes what a booking screen can show: an active booking that is either booked or cancelled,
 * a failure, a plain message, or loading. The base class makes every state Serializable.
 */
package app.booking2

import java.io.Serializable
import app.ui.text.UiText

sealed class BookingState : Serializable {


    sealed class ActiveBooking:BookingState() {
        /**
         * Only a booked entry carries the online flag and the check-in text, and the check-in text
         * may be null.
         */
        data class Booked(
            val title: String,
            val location: String,
            val date: UiText,
            val isOnline: Boolean,
            val checkInText: CharSequence?
        ) : ActiveBooking()

        data class Cancelled(
            val title: String,
            val location: String,
            val date: UiText
        ) : ActiveBooking()
    }

    data object FailedState: BookingState() {
        /**
         * Prints "Error" rather than the object's own name.
         */
        override fun toString(): String = "Error"
    }

    data class MessageState(
        val message: String
    ): BookingState() {
        override fun toString(): String = "Message(message=$message)"
    }

    data object LoadingState: BookingState() {
        override fun toString(): String = "Loading"
    }

}
