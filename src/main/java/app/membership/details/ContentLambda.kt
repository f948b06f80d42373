/*
 * Renders one of two composables from untyped content, chosen by kind, passing the same modifier
 * and two flag words to either one.
 */
package app.membership.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.card.ui.IconText
import app.membership.ui.MembershipCard

class ContentLambda(
    val content: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags2: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Only the first flag word gets bit 1 set. changedFlags2 passes through untouched.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // When kind is 0, content must be a MembershipCard. For any other kind it must be a String
        // for IconText, or the cast fails.
        when (kind) {
            0 -> MembershipCardItem(
                (content as MembershipCard),
                modifier = modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                changedFlags2
            )
            else -> IconText(
                text = content as String,
                modifier = modifier,
                composer = composer,
                changedFlags = updateChangedFlags(changedFlags or 1),
                changedFlags2 = changedFlags2
            )
        }
    }
}
