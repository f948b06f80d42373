package oauth

import java.util.UUID

class DefaultDescribable: Describable {
    /**
     * A new random OAuth state for each authorization request.
     */
    override fun describe(): String = UUID.randomUUID().toString()
}
