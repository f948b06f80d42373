/*
 * Presents login help as a bottom sheet with three options and a cancel button, and forwards each
 * tap to a LoginHelpService. Koin builds the service with this fragment as its parameter, and
 * because inject is lazy, the service is only created when it is first used. The binding is only
 * valid once onCreateView has inflated the layout, so the listeners are attached in onViewCreated.
 */
package nl.syrirel.app.login.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.setOnDebouncedClick as setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding as binding
import loginhelp.LoginHelpService
import nl.syrirel.R
import nl.syrirel.databinding.FragmentLoginHelpBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LoginHelpFragment : BottomSheetDialogFragment() {

    companion object

    /**
     * The parametersOf block runs when the lazy lookup first resolves, which hands this fragment
     * instance to the service's definition.
     */
    private val service by inject<LoginHelpService>(parameters = { parametersOf(this@LoginHelpFragment) })

    private val ui by binding(FragmentLoginHelpBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_login_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ui) {
            // Taps go through the debounced setter imported as setOnClick, not the plain View
            // listener.
            loginHelpOption1.setOnClick { service.onOption1Selected() }
            loginHelpOption2.setOnClick { service.onOption2Selected() }
            loginHelpOption3.setOnClick { service.onOption3Selected() }
            loginHelpCancelButton.setOnClick { service.close() }
        }
    }
}

// The sheet's options, found by their ids in the layout (this version's binding holds no views).
private val FragmentLoginHelpBinding.loginHelpOption1: View get() = root.findViewById(R.id.loginHelpOption1)
/**
 * Each access runs findViewById on the root again, and a missing id yields null, which fails
 * against the non-null View type.
 */
private val FragmentLoginHelpBinding.loginHelpOption2: View get() = root.findViewById(R.id.loginHelpOption2)
private val FragmentLoginHelpBinding.loginHelpOption3: View get() = root.findViewById(R.id.loginHelpOption3)
private val FragmentLoginHelpBinding.loginHelpCancelButton: View get() = root.findViewById(R.id.loginHelpCancelButton)
