/*
 * Keeps the typed password and validates it, untrimmed, only on submit. The result of
 * validatePassword is posted for the error label, and passwordChosen fires only when it is VALID.
 */
package com.fentarix.buses.signin.login.choosepassword

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validatePassword
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState

class ChoosePasswordViewModel : BaseViewModel() {

    val password = MutableLiveData<String?>()
    val passwordState = MutableLiveData<ValidationState>()
    val passwordChosen = SingleLiveEvent<Boolean>()

    fun submit() {
        val state = validatePassword(password.value)
        passwordState.value = state
        if (state == ValidationState.VALID) {
            passwordChosen.setEvent(true)
        }
    }
}
