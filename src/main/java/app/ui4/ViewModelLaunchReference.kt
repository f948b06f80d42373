package app.ui4

import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import main.MainViewModel
import main.NewsBannerClickCoroutine

/**
 * Launches the view model's coroutine in its scope.
 */
class ViewModelLaunchReference(private val it: MainViewModel) : () -> Unit {
    override fun invoke() {
        // Each call starts a new NewsBannerClickCoroutine, and repeated calls are not deduplicated
        // here.
        it.viewModelScope.asyncOn(null) { NewsBannerClickCoroutine(it)() }
    }
}
