/*
 * Contract for producing a string; the default implementation returns a random UUID.
 */
package oauth

interface Describable {
    fun describe(): String
}
