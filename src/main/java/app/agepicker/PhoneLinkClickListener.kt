/*
 * Handles clicks on annotated text by starting a dial intent for the phone number linked at the
 * clicked offset.
 */
package app.agepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import app.ui5.createIntent
import app.ui5.startActivitySafely
import java.util.regex.Pattern

// Opens the dialer for the phone number annotated at the clicked offset.
internal class PhoneLinkClickListener(
    private val formattedText: AnnotatedString,
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(character: Int) {
        // Only annotations tagged "Link" that cover the clicked offset are considered, and the
        // first one wins. A click anywhere else does nothing.
        val mobileNumber: String? =
            formattedText.getStringAnnotations("Link", character, character).firstOrNull()?.item
        if (mobileNumber != null) {
            // Spaces and hyphens are removed, so "020 123-45" becomes "02012345" before it is put
            // into the tel: URI.
            val substituteNumber: String = Pattern.compile("[ \\-]").matcher(mobileNumber)
                .replaceAll("")
            val st: Uri = Uri.parse("tel:$substituteNumber")
            context.startActivitySafely(
                createIntent("android.intent.action.DIAL", st, Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
