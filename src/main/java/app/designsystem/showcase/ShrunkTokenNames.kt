/*
 * Maps one-letter extension properties on the legacy palette, the type scale, the corner shapes
 * and the nested token tree to the named theme fields. Each getter forwards a single read and
 * holds no state, so the meaning of a letter is fixed only by this file.
 */
package app.designsystem.showcase

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.LegacyBrandColors
import app.theme2.ThemeShapes
import app.theme2.ThemeTypography
import app.theme2.Tokens

/*
 * The catalog reads the palette, type scale and corner shapes by their shrunk names: one letter a
 * field, in the order the theme classes declare their fields (a = the first, z, then A = the 27th).
 */

internal val LegacyBrandColors.a: Color get() = primary900
internal val LegacyBrandColors.b: Color get() = primary700
internal val LegacyBrandColors.c: Color get() = primary500
internal val LegacyBrandColors.d: Color get() = primary200
internal val LegacyBrandColors.e: Color get() = primary100
internal val LegacyBrandColors.f: Color get() = neutral1000
internal val LegacyBrandColors.g: Color get() = neutral900
internal val LegacyBrandColors.h: Color get() = neutral700
internal val LegacyBrandColors.i: Color get() = neutral600
internal val LegacyBrandColors.j: Color get() = neutral500
internal val LegacyBrandColors.k: Color get() = neutral300
internal val LegacyBrandColors.l: Color get() = neutral200
internal val LegacyBrandColors.m: Color get() = neutral0
internal val LegacyBrandColors.n: Color get() = green700
internal val LegacyBrandColors.o: Color get() = green500
internal val LegacyBrandColors.p: Color get() = green300
internal val LegacyBrandColors.q: Color get() = green100
internal val LegacyBrandColors.r: Color get() = green50
internal val LegacyBrandColors.s: Color get() = orange700
internal val LegacyBrandColors.t: Color get() = orange500
internal val LegacyBrandColors.u: Color get() = orange200
internal val LegacyBrandColors.v: Color get() = orange100
internal val LegacyBrandColors.w: Color get() = red900
internal val LegacyBrandColors.x: Color get() = red700
internal val LegacyBrandColors.y: Color get() = red200
internal val LegacyBrandColors.z: Color get() = red100
/**
 * Kotlin names the JVM getter of both a and A getA, with the same LegacyBrandColors parameter.
 * Each uppercase property therefore renames its getter, to getUpperA and so on. Without the
 * annotation the build fails with a platform declaration clash.
 */
@get:JvmName("getUpperA")
internal val LegacyBrandColors.A: Color get() = blue700
@get:JvmName("getUpperB")
internal val LegacyBrandColors.B: Color get() = blue500
@get:JvmName("getUpperC")
internal val LegacyBrandColors.C: Color get() = blue300
@get:JvmName("getUpperD")
internal val LegacyBrandColors.D: Color get() = blue100
@get:JvmName("getUpperE")
internal val LegacyBrandColors.E: Color get() = softYellow
@get:JvmName("getUpperF")
internal val LegacyBrandColors.F: Color get() = softSand
@get:JvmName("getUpperG")
internal val LegacyBrandColors.G: Color get() = softPeach
@get:JvmName("getUpperH")
internal val LegacyBrandColors.H: Color get() = background
/**
 * J is the 36th and last palette letter. A further palette getter here would need its own distinct
 * JvmName, such as getUpperK.
 */
@get:JvmName("getUpperI")
internal val LegacyBrandColors.I: Color get() = shimmer
@get:JvmName("getUpperJ")
internal val LegacyBrandColors.J: Color get() = shimmerBackground

/**
 * The type scale needs no JvmName because it uses only the lowercase letters a to v. Its getters
 * share JVM names with the palette's only as overloads on a different receiver type.
 */
internal val ThemeTypography.a: TextStyle get() = headline1
internal val ThemeTypography.b: TextStyle get() = headline2
internal val ThemeTypography.c: TextStyle get() = headline3
internal val ThemeTypography.d: TextStyle get() = headline4
internal val ThemeTypography.e: TextStyle get() = headline5
internal val ThemeTypography.f: TextStyle get() = headline6
internal val ThemeTypography.g: TextStyle get() = subtitle1
internal val ThemeTypography.h: TextStyle get() = subtitle2
internal val ThemeTypography.i: TextStyle get() = subtitle3
internal val ThemeTypography.j: TextStyle get() = body1
internal val ThemeTypography.k: TextStyle get() = body2
internal val ThemeTypography.l: TextStyle get() = body3
internal val ThemeTypography.m: TextStyle get() = overline
internal val ThemeTypography.n: TextStyle get() = caption1
internal val ThemeTypography.o: TextStyle get() = caption2
internal val ThemeTypography.p: TextStyle get() = caption3
internal val ThemeTypography.q: TextStyle get() = caption4
internal val ThemeTypography.r: TextStyle get() = caption5
internal val ThemeTypography.s: TextStyle get() = button
internal val ThemeTypography.t: TextStyle get() = label1
internal val ThemeTypography.u: TextStyle get() = label2
internal val ThemeTypography.v: TextStyle get() = label3

/**
 * ThemeShapes.a returns xxs, not primary900, because the receiver type picks which getter applies.
 */
internal val ThemeShapes.a: RoundedCornerShape get() = xxs
internal val ThemeShapes.b: RoundedCornerShape get() = xs
internal val ThemeShapes.c: RoundedCornerShape get() = sm
internal val ThemeShapes.d: RoundedCornerShape get() = md
internal val ThemeShapes.e: RoundedCornerShape get() = lg

/**
 * Tokens letters nest, each returning a group with letters of its own. For example, tokens.a.m.b.d
 * reads background.utility.success.light.
 */
internal val Tokens.a: Tokens.Background get() = background
internal val Tokens.b: Tokens.Border get() = border
internal val Tokens.c: Tokens.Font get() = font
/**
 * Background maps only k and m, so a letter is not a count of the mapped fields.
 */
internal val Tokens.Background.k: Tokens.Background.BackgroundNeutral get() = neutral
internal val Tokens.Background.m: Tokens.Background.BackgroundUtility get() = utility
internal val Tokens.Background.BackgroundNeutral.a: Color get() = level0
/**
 * Success and warning each expose their own letters, so a chain has to be followed one level at a
 * time.
 */
internal val Tokens.Background.BackgroundUtility.b: Tokens.Background.BackgroundUtility.BackgroundUtilitySuccess get() = success
internal val Tokens.Background.BackgroundUtility.c: Tokens.Background.BackgroundUtility.BackgroundUtilityWarning get() = warning
internal val Tokens.Background.BackgroundUtility.BackgroundUtilitySuccess.d: Color get() = light
internal val Tokens.Background.BackgroundUtility.BackgroundUtilitySuccess.e: Color get() = lighter
internal val Tokens.Background.BackgroundUtility.BackgroundUtilityWarning.a: Color get() = base
internal val Tokens.Border.a: Color get() = level0
/**
 * Font.d is already a colour (oncard), while Font.c still needs FontNeutral.a to reach level0.
 */
internal val Tokens.Font.c: Tokens.Font.FontNeutral get() = neutral
internal val Tokens.Font.d: Color get() = oncard
/**
 * Border.a, BackgroundNeutral.a and this getter all return a field named level0, each taken from a
 * different group.
 */
internal val Tokens.Font.FontNeutral.a: Color get() = level0
