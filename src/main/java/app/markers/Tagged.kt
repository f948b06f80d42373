/*
 * Declares an empty marker interface that extends Marker, with a nested Tag interface that also
 * extends Marker.
 */
package app.markers

interface Tagged : Marker {

    interface Tag : Marker {
    }
}
