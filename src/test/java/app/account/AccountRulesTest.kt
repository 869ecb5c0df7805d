/*
 * Tests the sign-up and password-reset rules under Robolectric: the email, username and password
 * validators, the error text pulled from a failed HTTP response, and two screen flows driven by
 * clicks. The AppTour is built lazily, so only tests that touch `tour` create one, and `stop` ends
 * it only when it exists. The screen tests read each error dialog through `dialogText`, which
 * counts the dialogs already shown so that it only takes one the action itself brought up.
 */
package app.account

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.start.AppTour
import backend.Mailbox
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.extension.validatePassword
import com.fentarix.buses.common.extension.validateUsername
import com.fentarix.buses.common.util.ValidationState.EMPTY
import com.fentarix.buses.common.util.ValidationState.INVALID
import com.fentarix.buses.common.util.ValidationState.TOO_SHORT
import com.fentarix.buses.common.util.ValidationState.VALID
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity
import com.oxford.bus.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response

/** The rules that the account jobs rest on: input validation, the terms switch, codes and the server's error text. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * The lazy holder is kept apart from the delegate below so `stop` can ask `isInitialized`
     * without building a tour.
     */
    private val tourHolder = lazy { AppTour("account-rules") }
    private val tour by tourHolder

    @After
    fun stop() {
        // Without this check, the validator-only tests would create an AppTour here just to stop
        // it.
        if (tourHolder.isInitialized()) tour.stop()
    }

    @Test
    fun emailMustBeGivenAndWellFormed() {
        assertEquals(listOf(EMPTY, EMPTY), listOf(validateEmail(null), validateEmail("")))
        for (wrong in listOf("rider", "rider@example", "rider@@example.org", "rider @example.org", "@example.org")) {
            assertEquals(wrong, INVALID, validateEmail(wrong))
        }
        assertEquals(VALID, validateEmail("rider@example.org"))
        assertEquals(VALID, validateEmail("rita.rider+bus@mail.example.co.uk"))
    }

    @Test
    fun namesNeedTwoCharactersAndNoAtSign() {
        assertEquals(listOf(EMPTY, EMPTY), listOf(validateUsername(null), validateUsername("")))
        assertEquals(listOf(INVALID, INVALID), listOf(validateUsername("@"), validateUsername("rita@home")))
        // One character gives TOO_SHORT rather than INVALID, while "Jo", at two characters,
        // already passes.
        assertEquals(TOO_SHORT, validateUsername("R"))
        assertEquals(listOf(VALID, VALID), listOf(validateUsername("Jo"), validateUsername("Anne-Marie")))
    }

    @Test
    fun passwordsNeedEightCharacters() {
        assertEquals(listOf(EMPTY, EMPTY), listOf(validatePassword(null), validatePassword("")))
        // A short password is INVALID, not TOO_SHORT: seven characters fail here and eight pass on
        // the next line.
        assertEquals(INVALID, validatePassword("1234567"))
        assertEquals(listOf(VALID, VALID), listOf(validatePassword("12345678"), validatePassword("a long pass phrase")))
    }

    @Test
    fun serverErrorTextComesFromTheTopLevelMessageThenANestedOne() {
        // Wraps the body in a Retrofit error response with a JSON media type, so `getErrorMessage`
        // sees the same HttpException the app gets.
        fun message(status: Int, body: String) =
            HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))).getErrorMessage()
        assertEquals("Invalid code", message(400, """{"success":false,"message":"Invalid code","errors":["Invalid code"]}"""))
        // With no top-level message, the nested `data.message` is used and the `errors` array is
        // ignored.
        assertEquals("Nested", message(422, """{"errors":["ignored"],"data":{"message":"Nested"}}"""))
        // An empty message yields null, as does the literal "{}" on the next line.
        assertNull(message(401, """{"message":""}"""))
        assertNull(message(401, """{"message":"{}"}"""))
        assertNull(message(400, "not json"))
        // A 500 yields null even though its body carries a message.
        assertNull(message(500, """{"message":"Server fault"}"""))
    }

    @Test
    fun termsSwitchedOnThenOffAgainStopTheSignUp() {
        val terms = tour.launch(TermsAndConditionsActivity::class.java, TermsAndConditionsActivity.createIntent(
            tour.application, "marian@example.org", "sherwood1", "Marian", "Fitzwalter",
            marketing = false, serviceUpdates = false, over16 = false))
        terms.findViewById<View>(R.id.terms_switch).performClick()
        // The second click turns the switch back off, so the terms are not accepted when Continue
        // is pressed.
        terms.findViewById<View>(R.id.terms_switch).performClick()
        val text = dialogText { terms.findViewById<View>(R.id.continue_button).performClick() }
        assertEquals(tour.application.getString(R.string.terms_and_conditions_error_dialog_text), text)
        // Settling before the null check gives any request started by the click time to reach the
        // backend, so the absence of an account means something.
        tour.settle()
        assertNull(Mailbox.account(tour.backend, "marian@example.org"))
    }

    @Test
    fun aResetCodeIsRefusedWhenIncompleteOrReplacedByANewerOne() {
        val reset = tour.launch(ForgottenPasswordActivity::class.java)
        reset.findViewById<EditText>(R.id.email_input).setText("rider@example.org")
        reset.findViewById<View>(R.id.continue_button).performClick()
        // Waits until the four code boxes appear, which shows the first code was sent.
        tour.settle(15000) { reset.findViewById<View>(R.id.activation_code_first) != null }
        val first = Mailbox.resetCode(tour.backend, "rider@example.org")
        reset.findViewById<View>(R.id.resend_code).performClick()
        // Waits until the backend holds a different code, so `first` is now the replaced one.
        tour.settle(15000) { Mailbox.resetCode(tour.backend, "rider@example.org") != first }

        val boxes = listOf(R.id.activation_code_first, R.id.activation_code_second, R.id.activation_code_third, R.id.activation_code_fourth)
        // Tries the replaced code in full, then only its first three digits; both must be refused.
        for (code in listOf(first, first.substring(0, 3))) {
            // Clears every box before each try; otherwise the fourth digit from the first try
            // would still be there when only three are typed.
            boxes.reversed().forEach { reset.findViewById<EditText>(it).setText("") }
            code.forEachIndexed { i, digit -> reset.findViewById<EditText>(boxes[i]).setText(digit.toString()) }
            assertEquals(code, "Invalid code", dialogText { reset.findViewById<View>(R.id.continue_button).performClick() })
        }
        // The new-password field never appears, so neither attempt got past the code step.
        assertEquals(null, reset.findViewById<View>(R.id.new_password_input))
    }

    /** Runs [action], waits for the dialog that it brings up, closes it and returns its text. */
    private fun dialogText(action: () -> Unit): String? {
        // Counting first means a dialog shown earlier cannot be mistaken for the one this action
        // brings up.
        val before = ShadowDialog.getShownDialogs().size
        action()
        tour.settle(15000) { ShadowDialog.getShownDialogs().size > before }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Null when the dialog has no standard message view.
        val text = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
        dialog.dismiss()
        return text
    }
}
