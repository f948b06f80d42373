package ui.tooltip

/** Which side of the tooltip its arrow points from: above it or below it. */
enum class TooltipPlacement { Top, Bottom }
