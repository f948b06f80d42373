package dialog

/** One button of an alert: its text and what a click does. */
data class ButtonState(val text: String, val onClick: () -> Unit)
