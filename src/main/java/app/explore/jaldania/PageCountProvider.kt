/*
 * Reports the page count as the current size of the given list.
 */
package app.explore.jaldania

class PageCountProvider(
    private val pages: kotlinx.collections.immutable.ImmutableList<*>,
) : () -> Int {

    override fun invoke(): Int = pages.size
}
