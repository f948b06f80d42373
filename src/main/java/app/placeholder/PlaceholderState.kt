/*
 * Declares an empty state class with no properties or behaviour.
 */
package app.placeholder

class PlaceholderState
