package app.explore.jaldania

class PageCountProvider(
    private val pages: M7.b_2<*>,
) : () -> Int {

    /**
     * Reads the size on each call, not once at construction.
     */
    override fun invoke(): Int = pages.size
}
