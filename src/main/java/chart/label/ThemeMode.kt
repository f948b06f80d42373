package chart.label

/**
 * Light or dark: the style of the system bar icons and of content drawn on a light or dark
 * background.
 */
enum class ThemeMode {
    Light,
    Dark,
}
