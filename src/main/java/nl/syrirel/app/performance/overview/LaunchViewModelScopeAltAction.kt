/*
 * Starts the view model's history coroutine when invoked. It follows the same path as the awards
 * action: cast the receiver, then hand asyncOn the viewModelScope, a Logger2 e reference and a new
 * OnHistoryCoroutine.
 */
package nl.syrirel.app.performance.overview

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.p_2
import monitoring.Logger2
import app.performance.MainCategoryItemsFunction
import app.performance.OnHistoryCoroutine
import performance.PerformanceViewModel
import util.asyncOn

// Bound callable reference: starts the history coroutine in the view model's scope.
class LaunchViewModelScopeAltAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : p_2(arity, receiver, owner, name, signature, flags), () -> Unit
{
    override fun invoke() {
        // Fails if the bound receiver is null or is not a PerformanceViewModel.
        val viewModel = receiver as PerformanceViewModel
        // Each invoke builds a new OnHistoryCoroutine, so repeated clicks start separate runs.
        asyncOn(
            viewModelScope = viewModel.viewModelScope
        ,   function = MainCategoryItemsFunction(
                2, Logger2, Logger2::class.java, "e",
                "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V", 4, 0
            )
        ,   coroutine = OnHistoryCoroutine(viewModel, null)
        )
    }
}
