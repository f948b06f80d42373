package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme2.ThemeLocals
import app.theme2.Tokens

/**
 * Opens the replace group [key] on [composer] and reads the theme's tokens through [reader]; the
 * caller closes the group with endReplaceGroup once it has read its colour. [changed] carries the
 * caller's change flags, which a plain read does not need.
 */
object ThemeGroups {
    @OptIn(InternalComposeApi::class)
    fun start(changed: Int, composer: Composer, key: Int, reader: Composer): Tokens {
        composer.startReplaceGroup(key)
        return reader.consume(ThemeLocals.colorsLocal)
    }

    fun startThemeGroup(changed: Int, composer: Composer, key: Int, reader: Composer): Tokens =
        start(changed, composer, key, reader)
}

/** [ThemeGroups.start] under the name the layer colour readers call it by. */
fun provide(changed: Int, composer: Composer, key: Int, reader: Composer): Tokens =
    ThemeGroups.start(changed, composer, key, reader)

/** [ThemeGroups.start] under the name the other colour readers call it by. */
object ThemeGroup {
    fun startAndRead(changed: Int, composer: Composer, key: Int, reader: Composer): Tokens =
        ThemeGroups.start(changed, composer, key, reader)
}
