/*
 * Hands text back as is, wrapped in an empty replace group keyed by its own constant.
 */
package app.dropdown

import androidx.compose.runtime.Composer

object IdentityTextLambdaOne : (String, Composer, Int) -> String {
    override fun invoke(text: String, composer: Composer, changed: Int): String {
        composer.startReplaceGroup(1348181787)
        composer.endReplaceGroup()
        return text
    }
}
