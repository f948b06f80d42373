package app.snackbar

/** The kind of a snackbar message: Success shows the leading icon, None the text alone. */
enum class SnackbarStatus {
    Success,
    None,
}
