/*
 * Empty generic interface over T and D that declares no members.
 */
package app.property

interface PropertyDelegate<T, D>
