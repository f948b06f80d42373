/*
 * Argument holder pairing an optional body side with optional targeted-muscles model.
 */
package elroren

import performance.ui.TargetedMusclesUIModel

data class ElroRenArgs(
    val bodySide: BodySide?,
    val targetedMusclesUIModel: TargetedMusclesUIModel?,
)
