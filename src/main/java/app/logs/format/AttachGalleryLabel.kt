package app.logs.format

/**
 * Builds the Gallery media attach label with the selected count, passed through labelText.
 */
object AttachGalleryLabel : (Int) -> String {
    override fun invoke(count: Int): String = labelText("Attach media items from the Gallery ($count selected)")
}
