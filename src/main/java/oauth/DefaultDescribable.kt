package oauth

import util.StringFactory

class DefaultDescribable: Describable {
    /**
     * Always returns the same text, whatever the instance.
     */
    override fun describe(): String = StringFactory.create("toString(...)")
}
