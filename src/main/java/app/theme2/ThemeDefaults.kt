package app.theme2

/**
 * The values each theme local falls back to when no provider is present: the light palette and
 * what the theme derives from it.
 */
internal val defaultTokens: Tokens by lazy { ThemePalettes.lightPalette() }

internal val defaultColors: LegacyBrandColors by lazy { legacyColorsOf(defaultTokens) }

internal val defaultTypography: ThemeTypography
    get() = DefaultTypography.typography

internal val defaultShapes: ThemeShapes
    get() = BrandShapes.shapes

internal val defaultRipples: RippleConfigs by lazy { rippleConfigsOf(defaultTokens) }
