/*
 * Holds a Labelled source in a private field and declares no other members.
 */
package app.viewmodel3

class ClassListMapper(
    private val source: Labelled
) {
}
