package reviewlogging

/** Where the review rules report what they register and decide. */
fun interface ReviewLogger {
    fun log(message: String)
}
