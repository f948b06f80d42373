/*
 * Formats numbers as uppercase hex with a '#' prefix, so Int 255 becomes #000000FF.
 */
package app.designsystem.showcase

@OptIn(ExperimentalStdlibApi::class)
@JvmField
val hashCommentFormat: HexFormat = HexFormat {
    upperCase = true
    number.prefix = "#"
}
