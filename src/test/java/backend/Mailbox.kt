package backend

/** What the backend stand-in mailed to an account and what it holds for it, read as the account's owner would. */
object Mailbox {
    fun activationCode(backend: Backend, email: String): String = backend.store.byEmail(email).activationCode

    fun resetCode(backend: Backend, email: String): String = backend.store.byEmail(email).forgotCode

    /** The account as `api/me` shows it, or null when the stand-in has none for [email]. */
    fun account(backend: Backend, email: String): Map<String, Any?>? = backend.store.byEmail(email)?.let { Accounts.info(it) }
}
