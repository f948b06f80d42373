/*
 * Abstracts an argument-free call that yields a Boolean used as a flag.
 */
package app.domain.profile

interface BoolSource {
    operator fun invoke(): Boolean
}
