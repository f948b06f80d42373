package app.performance

/** The performance page footer; [listener] runs when its action is clicked. */
class FooterUIModel(
    val listener: () -> Unit,
)
