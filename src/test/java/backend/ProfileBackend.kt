package backend

/**
 * What the backend stand-in holds, read and set the way its operator would: an account's flags
 * and mailed codes, and the operators' support details. For the profile tests.
 */
object ProfileBackend {
    fun account(backend: Backend, email: String): Map<String, Any?> = Accounts.info(backend.store.byEmail(email)!!)

    fun password(backend: Backend, email: String): String = backend.store.byEmail(email)!!.password

    /** The code mailed to the account for its e-mail change. */
    fun emailChangeCode(backend: Backend, email: String): String = backend.store.byEmail(email)!!.emailCode

    /** Replaces an operator's support details (subjects, phone hours, holidays) with [json]. */
    fun setSupport(backend: Backend, operator: String, json: String) {
        Json.map(backend.store.operators[operator])["support"] = Json.parse(json)
    }

    /** Adds operator [code] as a copy of the seed's [from], with [init] values of its own. */
    fun addOperator(backend: Backend, code: String, from: String, init: Map<String, Any?>) {
        val copy = Json.map(Json.parse(Json.write(backend.store.operators[from])))
        Json.map(copy["init"]).putAll(init)
        backend.store.operators[code] = copy
    }
}
