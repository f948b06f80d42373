/*
 * Holds a fixed set of 22 Compose TextStyle slots for headlines, subtitles, body text, captions
 * and a few control-specific styles, and gives the class value semantics by hand. equals, hashCode
 * and toString each walk every slot in the same declaration order, so two instances built from
 * equal styles compare equal, hash alike and print alike.
 */
package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
public class BrandTypography(
    public val headline1: TextStyle,
    public val headline2: TextStyle,
    public val headline3: TextStyle,
    public val headline4: TextStyle,
    public val headline5: TextStyle,
    public val headline6: TextStyle,
    public val subtitle1: TextStyle,
    public val subtitle2: TextStyle,
    public val subtitle3: TextStyle,
    public val body1: TextStyle,
    public val body2: TextStyle,
    public val body3: TextStyle,
    public val body4: TextStyle,
    public val caption1: TextStyle,
    public val caption2: TextStyle,
    public val caption3: TextStyle,
    public val caption4: TextStyle,
    public val caption5: TextStyle,
    public val button: TextStyle,
    public val link1: TextStyle,
    public val chip: TextStyle,
    public val tabBar: TextStyle
) {
    /**
     * Compares slot by slot and returns false at the first unequal TextStyle. A slot added to the
     * constructor must also be added here, in hashCode and in toString, or else instances with the
     * same styles would compare or hash differently.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandTypography) return false

        if (headline1 != other.headline1) return false
        if (headline2 != other.headline2) return false
        if (headline3 != other.headline3) return false
        if (headline4 != other.headline4) return false
        if (headline5 != other.headline5) return false
        if (headline6 != other.headline6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (body3 != other.body3) return false
        if (body4 != other.body4) return false
        if (caption1 != other.caption1) return false
        if (caption2 != other.caption2) return false
        if (caption3 != other.caption3) return false
        if (caption4 != other.caption4) return false
        if (caption5 != other.caption5) return false
        if (button != other.button) return false
        if (link1 != other.link1) return false
        if (chip != other.chip) return false
        if (tabBar != other.tabBar) return false

        return true
    }

    /**
     * Folds each slot's hash with a multiply-by-31 step; for example, two slots hashing to 2 and 5
     * would give 31*2+5 = 67. Int overflow wraps silently, and slot order changes the result, so
     * this must stay aligned with equals.
     */
    public override fun hashCode(): Int {
        var result = headline1.hashCode()
        result = 31 * result + headline2.hashCode()
        result = 31 * result + headline3.hashCode()
        result = 31 * result + headline4.hashCode()
        result = 31 * result + headline5.hashCode()
        result = 31 * result + headline6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + subtitle3.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + body3.hashCode()
        result = 31 * result + body4.hashCode()
        result = 31 * result + caption1.hashCode()
        result = 31 * result + caption2.hashCode()
        result = 31 * result + caption3.hashCode()
        result = 31 * result + caption4.hashCode()
        result = 31 * result + caption5.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + link1.hashCode()
        result = 31 * result + chip.hashCode()
        result = 31 * result + tabBar.hashCode()
        return result
    }

    /**
     * Lists all 22 slots in declaration order, each rendered by TextStyle's own toString, so the
     * output is long but complete.
     */
    public override fun toString(): String {
        return "BrandTypography(" +
                "headline1=$headline1, " +
                "headline2=$headline2, " +
                "headline3=$headline3, " +
                "headline4=$headline4, " +
                "headline5=$headline5, " +
                "headline6=$headline6, " +
                "subtitle1=$subtitle1, " +
                "subtitle2=$subtitle2, " +
                "subtitle3=$subtitle3, " +
                "body1=$body1, " +
                "body2=$body2, " +
                "body3=$body3, " +
                "body4=$body4, " +
                "caption1=$caption1, " +
                "caption2=$caption2, " +
                "caption3=$caption3, " +
                "caption4=$caption4, " +
                "caption5=$caption5, " +
                "button=$button, " +
                "link1=$link1, " +
                "chip=$chip, " +
                "tabBar=$tabBar)"
    }
}
