/*
 * Marks any type that exposes a read-only string title.
 */
package app.viewmodel3

interface Labelled {
    val title: String
}
