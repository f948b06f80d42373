package app.designsystem.showcase

// Upper-case hex with a leading "#", used to label color swatches.
@OptIn(ExperimentalStdlibApi::class)
val ColorHexFormat: HexFormat = HexFormat {
    upperCase = true
    // The prefix applies to number formatting only, so ULong.toHexString output starts with "#".
    number.prefix = "#"
}
