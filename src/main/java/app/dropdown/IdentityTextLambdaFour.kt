/*
 * Returns text unchanged after opening and closing an empty replace group under its own key.
 */
package app.dropdown

import androidx.compose.runtime.Composer

object IdentityTextLambdaFour : (String, Composer, Int) -> String {
    override fun invoke(text: String, composer: Composer, changed: Int): String {
        composer.startReplaceGroup(-2113814569)
        composer.endReplaceGroup()
        return text
    }
}
