/*
 * Declares two Compose font families built from bundled Noto Sans resources. The first maps
 * eighteen static files onto each weight from Thin to Black, in both normal and italic style. The
 * second is backed by a single variable font file.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import app.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object AppFonts {

    /**
     * Compose picks the Font whose weight and style match the requested TextStyle. For example,
     * FontWeight.SemiBold with FontStyle.Italic resolves to noto_sans_semi_bold_italic. Each
     * weight and style pair appears once, so a new file needs a pair that is not yet listed.
     */
    val fontFamilyAll: FontFamily =
        FontFamily(
            Font(R.font.noto_sans_thin, FontWeight.Thin, FontStyle.Normal),
            Font(R.font.noto_sans_thin_italic, FontWeight.Thin, FontStyle.Italic),
            Font(R.font.noto_sans_extra_light, FontWeight.ExtraLight, FontStyle.Normal),
            Font(R.font.noto_sans_extra_light_italic, FontWeight.ExtraLight, FontStyle.Italic),
            Font(R.font.noto_sans_light, FontWeight.Light, FontStyle.Normal),
            Font(R.font.noto_sans_light_italic, FontWeight.Light, FontStyle.Italic),
            Font(R.font.noto_sans_regular, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.noto_sans_regular_italic, FontWeight.Normal, FontStyle.Italic),
            Font(R.font.noto_sans_medium, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.noto_sans_medium_italic, FontWeight.Medium, FontStyle.Italic),
            Font(R.font.noto_sans_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
            Font(R.font.noto_sans_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
            Font(R.font.noto_sans_bold, FontWeight.Bold, FontStyle.Normal),
            Font(R.font.noto_sans_bold_italic, FontWeight.Bold, FontStyle.Italic),
            Font(R.font.noto_sans_extra_bold, FontWeight.ExtraBold, FontStyle.Normal),
            Font(R.font.noto_sans_extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
            Font(R.font.noto_sans_black, FontWeight.Black, FontStyle.Normal),
            Font(R.font.noto_sans_black_italic, FontWeight.Black, FontStyle.Italic),
        )

    /**
     * The single Font keeps the default weight and style arguments, so requests for any weight or
     * style fall back to this one file.
     */
    val fontFamilyRegular: FontFamily =
        FontFamily(
            Font(R.font.noto_sans_variable),
        )
}
