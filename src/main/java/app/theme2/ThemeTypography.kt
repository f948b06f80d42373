package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, provided through [ThemeLocals.typographyLocal]; [DefaultTypography]
 * builds the instance the theme provides.
 */
@Immutable
data class ThemeTypography(
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline4: TextStyle,
    val headline5: TextStyle,
    val headline6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val subtitle3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val overline: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val caption3: TextStyle,
    val caption4: TextStyle,
    val caption5: TextStyle,
    val button: TextStyle,
    val label1: TextStyle,
    val label2: TextStyle,
    val label3: TextStyle,
) {
    /** Heading levels as markdown and rich text name them. */
    val h1: TextStyle get() = headline1
    val h2: TextStyle get() = headline2
    val h3: TextStyle get() = headline3
    val h4: TextStyle get() = headline4
    val h5: TextStyle get() = headline5
    val h6: TextStyle get() = headline6

    // Roles the screens set text by, mapped onto the scale above.
    val headline: TextStyle get() = headline5
    val titleStyle: TextStyle get() = subtitle1
    val title: TextStyle get() = subtitle1
    val toolbarTitle: TextStyle get() = subtitle1
    val body: TextStyle get() = body1
    val bodyStyle: TextStyle get() = body1
    val bodyText: TextStyle get() = body1
    val cardBody: TextStyle get() = body2
    val bodyMedium: TextStyle get() = body2
    val titleMedium: TextStyle get() = subtitle1
    val caption: TextStyle get() = caption1
    val labelStyle: TextStyle get() = label2
    val label: TextStyle get() = label2
    val labelLarge: TextStyle get() = label1
    val tagLabel: TextStyle get() = label3
    val statusLabel: TextStyle get() = overline
    val subtitle: TextStyle get() = subtitle2
    val sectionTitle: TextStyle get() = subtitle1
    val action: TextStyle get() = button
    val subtitleStyle: TextStyle get() = subtitle2
    val linkStyle: TextStyle get() = body1
    val headlineStyle: TextStyle get() = headline5
    // The catalog's names: the smallest body text, links, chips and the tab bar's labels.
    val body4: TextStyle get() = overline
    val link1: TextStyle get() = linkStyle
    val chip: TextStyle get() = tagLabel
    val tabBar: TextStyle get() = label1
}
