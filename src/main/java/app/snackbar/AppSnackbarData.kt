package app.snackbar

/**
 * App data model of Snackbar content.
 */
data class AppSnackbarData(
    val text: String,
    val status: SnackbarStatus = SnackbarStatus.Success,
)
