/*
 * Holds the two names typed on the name step and checks them only when submit is called. The
 * trimmed values go through validateUsername, the result is posted for the fragment's error
 * labels, and nameAdded fires once when both pass.
 */
package com.fentarix.buses.signin.login.addname

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateUsername
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState

class AddNameViewModel : BaseViewModel() {

    val firstName = MutableLiveData<String?>()
    val surname = MutableLiveData<String?>()
    val validationState = MutableLiveData<State>()
    val nameAdded = SingleLiveEvent<Boolean>()

    /**
     * Both fields are checked on every submit, so each error label refreshes.
     */
    fun submit() {
        val state = State(validateUsername(firstName.value?.trim()), validateUsername(surname.value?.trim()))
        validationState.value = state
        if (state.isValid) {
            nameAdded.setEvent(true)
        }
    }

    data class State(
        val firstNameState: ValidationState = ValidationState.VALID,
        val surnameState: ValidationState = ValidationState.VALID
    ) {
        /**
         * isValid is computed at construction, and the default arguments make a State built
         * without arguments valid.
         */
        val isValid = firstNameState == ValidationState.VALID && surnameState == ValidationState.VALID
    }
}
