package theme

import app.theme2.ThemeLocals

/*
 * The theme's composition locals under the names the booking screens read them by.
 */
val LocalDimens get() = ThemeLocals.dimensLocal
val LocalTypography get() = ThemeLocals.typographyLocal
val LocalShapes get() = ThemeLocals.shapesLocal
val LocalExtras get() = ThemeLocals.extrasLocal
val LocalThemeColors get() = ThemeLocals.dimensLocal
val LocalThemeExtras get() = ThemeLocals.extrasLocal
