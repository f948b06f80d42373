/*
 * Looks up a ViewBinding class's static bind(View) method once by reflection, then reuses it for
 * each view.
 */
package app.viewbinding

import android.view.View
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
class BindViewBinding<VB : ViewBinding>(viewBindingClass: Class<VB>) {

  // The generated static bind(View) method of the binding class.
  val bindMethod: Method = viewBindingClass.getMethod("bind", View::class.java)

  /**
   * The receiver is null because bind is static.
   */
  @Suppress("UNCHECKED_CAST")
  fun bind(view: View): VB = bindMethod(null, view) as VB
}
