/*
 * Holds seven shared ComposableLambda instances, each built once at object initialization from a
 * fixed key and a nested callback object. Each callback either skips its group or composes one
 * piece of content. Six compose a TitledRow with a fixed label text, and one composes a RippleDemo
 * that fills the available size.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.callbacks.Callback2
import kotlin.Unit as Done

object LabelPreviews {
    @JvmField
    val DefaultLabelLambda: ComposableLambda = composableLambdaInstance(1227353304, false, DefaultLabel)

    @JvmField
    val DarkLabelLambda: ComposableLambda = composableLambdaInstance(1872952257, false, DarkLabel)

    @JvmField
    val DarkerLabelLambda: ComposableLambda = composableLambdaInstance(2127341664, false, DarkerLabel)

    @JvmField
    val DarkestLabelLambda: ComposableLambda = composableLambdaInstance(-1913236225, false, DarkestLabel)

    @JvmField
    val PrimaryLabelLambda: ComposableLambda = composableLambdaInstance(-1658846818, false, PrimaryLabel)

    @JvmField
    val LightLabelLambda: ComposableLambda = composableLambdaInstance(-1404457411, false, LightLabel)

    /**
     * Unlike the six label lambdas, this one wraps FillPreview, which composes a RippleDemo rather
     * than a TitledRow.
     */
    @JvmField
    val FillPreviewLambda: ComposableLambda = composableLambdaInstance(972994520, false, FillPreview)

    /**
     * Skips when the masked flags equal 2 and the composer reports skipping. For example, changed
     * = 6 gives 6 and 0xb = 2, so the group can be skipped, while changed = 1 gives 1, so
     * TitledRow is composed. Every label object below uses the same rule.
     */
    object DefaultLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                // skipToGroupEnd keeps what the composer already holds for this group, so the
                // earlier row stays in place instead of vanishing.
                composer.skipToGroupEnd()
            } else {
                TitledRow("Default", null, composer, 6, 2)
            }
            // Done is kotlin.Unit under an import alias, so both branches end by returning the
            // Unit object.
            return Done
        }
    }

    object DarkLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledRow("Dark", null, composer, 6, 2)
            }
            return Done
        }
    }

    object DarkerLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledRow("Darker", null, composer, 6, 2)
            }
            return Done
        }
    }

    object DarkestLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledRow("Darkest", null, composer, 6, 2)
            }
            return Done
        }
    }

    object PrimaryLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledRow("Primary", null, composer, 6, 2)
            }
            return Done
        }
    }

    object LightLabel : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledRow("Light", null, composer, 6, 2)
            }
            return Done
        }
    }

    object FillPreview : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Modifier.fillMaxSize() lets the ripple demo take all the space its parent
                // offers.
                RippleDemo(Modifier.fillMaxSize(), composer, 6, 0)
            }
            return Done
        }
    }
}
