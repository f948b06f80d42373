package app.common.actions

import u6.l
import u6.m_2
import v6.d_2

// Kind 0 maps a list index through the transform; any other kind appends both header sets.
class ListItemOrHeaderLambda(
    private val kind: Int,
    private val transform: Any?,
    private val source: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 needs p1 to be a valid index into source; an out-of-range index throws.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (transform as Function1<Any?, Any?>).invoke((source as List<*>)[(p1 as Number).toInt()])
        else -> {
            val h = p1 as m_2
            // The transform is passed to f before source's c() result, and that order is kept.
            h.f(transform as l)
            h.f((source as d_2).c())
            Unit
        }
    }
}
