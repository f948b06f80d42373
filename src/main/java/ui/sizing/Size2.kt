/*
 * Sizes for Compose layouts. FixedVisible carries a Dp with data-class equality. Fixed and
 * Percentage always hold zero, so any two instances of the same one compare equal, hash alike and
 * print the same text.
 */
package ui.sizing

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
sealed class Size2 {
    data class FixedVisible(val value: Dp) : Size2()

    class Fixed : Size2() {
        val value = 0f.dp

        override fun equals(other: Any?): Boolean = this === other || other is Fixed

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Fixed(value=$value)"
    }

    class Percentage : Size2() {
        val value = 0f

        override fun equals(other: Any?): Boolean = this === other || other is Percentage

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Percentage(value=$value)"
    }
}
