package chartoptions

/** How the confetti of ChartPanel bursts: one shower from the top edge, or four side emitters. */
enum class ChartOption {
    Default,
    SideBySide,
}
