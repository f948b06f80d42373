/*
 * Builds an image request from a URL string and shows the image cropped in a fixed-height box,
 * tracking its load state in remembered Compose state. A remembered ImageStateUpdater receives the
 * state callbacks and writes into that state. The state's value then picks an extra modifier on
 * the next composition. When the group needs a restart, ImageUpdateAction with capture 0 calls
 * RemoteImage again with the same arguments.
 */
package app.agepicker

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape

// Restartable group drawing the image at [imageUrl], cropped into a full-width box of 160dp height.
// The remembered painter state decides whether the extra placeholder modifier is applied.
@OptIn(InternalComposeApi::class)
public fun RemoteImage(imageUrl: String, modifier: Modifier, `$composer`: Composer, `$changed`: Int, `$default`: Int) {
    val composer = `$composer`.startRestartGroup(-130177751)
    // Bits 0x6 describe imageUrl. They are forced to 6 when the URL is defaulted. Otherwise they
    // are 4 if the composer saw a new value, 2 if it is unchanged, or taken from the caller when
    // already set.
    var dirty = if ((`$default` and 1) != 0) {
        `$changed` or 6
    } else if ((`$changed` and 0xe) == 0) {
        `$changed` or (if (composer.changed(imageUrl)) 4 else 2)
    } else {
        `$changed`
    }
    val modifierDefaulted = `$default` and 2
    var modifier1 = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((`$changed` and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Mask 0x5b keeps the force bit and the flags of both arguments. A value of 18 means both are
    // unchanged (2 | 16), so with dirty = 18 and skipping allowed the whole body is skipped.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            modifier1 = Modifier
        }
        composer.startReplaceGroup(-720303070)
        // The state starts as null and survives recompositions. It is the same object the updater
        // below writes into.
        var rememberedState = composer.rememberedValue()
        if (rememberedState === Composer.Empty) {
            rememberedState = mutableStateOf<u.d_2.a_2?>(null)
            composer.updateRememberedValue(rememberedState)
        }
        @Suppress("UNCHECKED_CAST")
        val state = rememberedState as MutableState<u.d_2.a_2?>
        composer.endReplaceGroup()

        val requestBuilder = E.h.a_2(composer.consume(LocalContext))
        requestBuilder.c = Uri.parse(imageUrl)
        requestBuilder.c(true)
        val request = requestBuilder.a()

        // The M5.l.i modifier is chained only while the state holds a c_2 or a_3 value. Null or
        // any other value adds plain Modifier.
        val imageModifier = modifier1.fillMaxWidth().height(160.dp).padding(horizontal = Spacing.spacing8)
            .backgroundWithShape(composer.consume(ThemeLocals.LocalTheme).shape, composer, 0)
            .then(
                if (state.value !is u.d_2.a_2.c_2 && state.value !is u.d_2.a_2.a_3) Modifier
                else M5.l.i(Modifier)
            )

        composer.startReplaceGroup(-720281903)
        var rememberedOnState = composer.rememberedValue()
        if (rememberedOnState === Composer.Empty) {
            rememberedOnState = ImageStateUpdater(state, 0)
            composer.updateRememberedValue(rememberedOnState)
        }
        @Suppress("UNCHECKED_CAST")
        val onState = rememberedOnState as (u.d_2.a_2) -> Unit
        composer.endReplaceGroup()

        u.p_2.a(request, null, imageModifier, onState, null, ContentScale.Crop, null, composer, 1597496, 4008)
    }
    // On restart the stored `$default` still carries bit 2, so a defaulted modifier is reset to
    // Modifier again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ImageUpdateAction(imageUrl, modifier1, `$changed`, `$default`, 0))
    }
}
