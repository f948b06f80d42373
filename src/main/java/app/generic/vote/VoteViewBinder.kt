package app.generic.vote

import android.view.ViewGroupStyleApplier
import com.airbnb.paris.StyleApplier
import com.airbnb.paris.styles.Style
import nl.syrirel.app.generic.view.LikeDislikeVoteView

/**
 * Style applier of [LikeDislikeVoteView]: the view declares no attributes of its own, so a style
 * or attribute set is applied as the ViewGroup attributes it holds.
 */
class VoteViewBinder(view: LikeDislikeVoteView) : StyleApplier<LikeDislikeVoteView, LikeDislikeVoteView>(view) {

    override fun applyParent(style: Style) {
        ViewGroupStyleApplier(view).apply(style)
    }
}
