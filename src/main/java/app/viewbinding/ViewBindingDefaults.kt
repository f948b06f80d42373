/*
 * Supplies a shared callback that ignores the ViewBinding it receives, backed by a single object.
 */
package app.viewbinding

import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ViewBindingDefaults {

  private object NoOpCallback : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {}
  }

  val noOpCallback: (ViewBinding) -> Unit = NoOpCallback
}
