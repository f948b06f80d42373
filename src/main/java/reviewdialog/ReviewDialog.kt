package reviewdialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import nl.syrirel.R

/**
 * A review prompt dialog: [title] and [message] above a first and a second answer button, whose
 * taps go to the [listener].
 */
class ReviewDialog(
    context: Context,
    @StringRes firstButtonText: Int,
    @StringRes message: Int,
    @StringRes title: Int,
    @StringRes secondButtonText: Int,
    @StyleRes theme: Int,
) : Dialog(context, theme) {

    var listener: Listener? = null

    init {
        setContentView(R.layout.dialog_review)
        findViewById<TextView>(R.id.review_title).setText(title)
        findViewById<TextView>(R.id.review_message).setText(message)
        findViewById<Button>(R.id.review_first_button).apply {
            setText(firstButtonText)
            setOnClickListener { listener?.onFirstClick() }
        }
        findViewById<Button>(R.id.review_second_button).apply {
            setText(secondButtonText)
            setOnClickListener { listener?.onSecondClick() }
        }
    }

    /** Closes the dialog when it is showing. */
    fun close() {
        if (isShowing) dismiss()
    }

    interface Listener {
        fun onFirstClick()

        fun onSecondClick()
    }
}
