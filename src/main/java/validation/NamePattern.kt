package validation

/**
 * Regex for validating name input.
 */
object NamePattern {
    /**
     * Allows alphanumeric characters (A to Z, a to z and 0 to 9), accented characters
     * from À to ÿ and the characters ' - . , in words separated by single spaces.
     */
    val pattern = Regex("^[0-9A-Za-z\\x{00C0}-\\x{00FF}'\\-.,]+(?: ?[0-9A-Za-z\\x{00C0}-\\x{00FF}'\\-.,]+)*")

    /** Whether the whole name matches [pattern]. */
    fun validate(name: String): Boolean = pattern.matches(name)
}
