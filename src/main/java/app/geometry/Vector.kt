/*
 * A mutable x/y float pair that defaults to the origin. Because both fields are var, equals and
 * hashCode change when they are reassigned.
 */
package app.geometry

data class Vector(
    var x: Float = 0f,
    var y: Float = 0f
)
