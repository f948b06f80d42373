/*
 * Looks up the message text and the login button once, then on each bind sets both texts from
 * string variables and the button's listener from onLoginClicked.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_guest_mode_item: the guest's message and the button that runs onLoginClicked. */
class ListGuestModeItemBinding(root: View) : ItemBinding(root, BR.buttonLabel, BR.messageBody, BR.onLoginClicked) {
    private val messageText: TextView = root.findViewById(R.id.messageText)
    private val loginButton: Button = root.findViewById(R.id.loginButton)

    override fun bind() {
        // Null variables clear the texts, and a null callback removes the listener.
        messageText.text = value(BR.messageBody) as String?
        loginButton.text = value(BR.buttonLabel) as String?
        val onLogin = value(BR.onLoginClicked) as (() -> Any?)?
        loginButton.setOnClickListener(onLogin?.let { { _: View -> it() } })
    }
}
