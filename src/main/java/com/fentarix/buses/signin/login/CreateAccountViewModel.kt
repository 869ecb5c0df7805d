package com.fentarix.buses.signin.login

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState

/**
 * First create-account step: the email. A valid email moves on to the name step.
 */
class CreateAccountViewModel : BaseViewModel() {

    val email = MutableLiveData<String?>()
    val state = MutableLiveData<State>()
    val nameResult = SingleLiveEvent<NameResult>()

    fun submit() {
        val state = State(validateEmail(email.value?.trim()))
        this.state.value = state
        if (state.isValid) {
            nameResult.setEvent(nameFromEmail(email.value!!.trim()))
        }
    }

    /**
     * Suggests a name from an address such as "jane.doe@example.com" (Jane, Doe). Any other form
     * gives empty names to fill in.
     */
    private fun nameFromEmail(email: String): NameResult {
        val parts = email.substringBefore("@").split(".")
        return if (parts.size == 2 && parts.all { it.isNotEmpty() }) {
            NameResult(parts[0].replaceFirstChar { it.uppercase() }, parts[1].replaceFirstChar { it.uppercase() })
        } else {
            NameResult("", "")
        }
    }

    data class State(val email: ValidationState? = null) {
        val isValid = email == ValidationState.VALID
    }

    data class NameResult(val firstName: String, val surname: String)
}
