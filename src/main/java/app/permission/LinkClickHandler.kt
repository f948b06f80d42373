/*
 * Serves as the onClick of ClickableText: given a tapped character offset, it runs onLink only
 * when the offset falls inside the first occurrence of link in completeSentence.
 */
package app.permission

class LinkClickHandler(
    private val completeSentence: String,
    private val link: String,
    private val onLink: () -> Unit
): (Int) -> Unit {
    override operator fun invoke(index: Int) {
        val linkStart = completeSentence.indexOf(link)
        val linkEnd = linkStart + link.length - 1

        if (index in (linkStart..linkEnd)) {
            onLink()
        }
    }
}
