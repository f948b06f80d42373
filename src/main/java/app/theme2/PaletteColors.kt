/*
 * Fixed ARGB brand colours, each wrapped as a Compose Color on its enum entry. Code reads them
 * through the color property rather than the entry's name or ordinal.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The raw brand palette (primitives). Tokens and the legacy colour set are built from these.
 */
enum class PaletteColors(val color: Color) {
    /**
     * Every literal has alpha 0xFF, so all entries are fully opaque. Grey100 is pure white despite
     * its grey name.
     */
    Grey100(Color(0xFFFFFFFF)),
    Grey200(Color(0xFFF5F5F5)),
    Grey300(Color(0xFFE6E6E6)),
    Grey500(Color(0xFFB3B3B3)),
    Grey600(Color(0xFF8C8C8C)),
    Grey700(Color(0xFF5C5C5C)),
    Grey800(Color(0xFF2E2E2E)),
    Grey900(Color(0xFF141414)),
    Yellow100(Color(0xFFFFF9D6)),
    Yellow200(Color(0xFFFFF0A3)),
    Yellow500(Color(0xFFFFDD00)),
    Yellow700(Color(0xFFE6C200)),
    Yellow900(Color(0xFF8F7600)),
    Red100(Color(0xFFFDECEC)),
    Red200(Color(0xFFF6B3B3)),
    Red700(Color(0xFFD42B2B)),
    Red900(Color(0xFF8A1414)),
    Green050(Color(0xFFF1F9F4)),
    Green100(Color(0xFFDDF1E5)),
    Green300(Color(0xFF9BD3B0)),
    Green500(Color(0xFF3DA56A)),
    Green700(Color(0xFF1E6B40)),
    SoftPeach(Color(0xFFFBE9DF)),
    SoftSand(Color(0xFFF4EEE4)),
    SoftYellow(Color(0xFFFFF6CC)),
}
