/*
 * Implemented by whatever the form's close event dismisses through close().
 */
package feedback.form

interface Dismissable {
    fun close()
}
