package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposition callback that re-invokes [ComposeTheme] with the captured content.
 */
internal class ThemeContentWrapper(
    private val content: Function2<Composer, Int, Unit>,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored; the captured flags, with bit 1 set, are passed on.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ComposeTheme(content, p1, updateChangedFlags(flags or 1))
    }
}
