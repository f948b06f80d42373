/*
 * Closed set of alternatives-screen actions; Close is the only case.
 */
package lesson.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
internal sealed class AlternativesAction {
    @Immutable
    data object Close : AlternativesAction()
}
