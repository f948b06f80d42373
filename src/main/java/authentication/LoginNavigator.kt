package authentication

import androidx.lifecycle.Observer
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import signin.LoginController

/**
 * The legacy login screen as the receiver of its view model's events: each event is carried out
 * by a [LoginController] made for this screen.
 */
interface LoginNavigator : Observer<LoginViewEvent> {
    override fun onChanged(value: LoginViewEvent) {
        KoinJavaComponent.get<LoginController>(LoginController::class.java, null) { parametersOf(this) }
            .handle(value)
    }
}
