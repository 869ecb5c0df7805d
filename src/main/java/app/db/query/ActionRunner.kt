package app.db.query

object ActionRunner {

    @JvmStatic
    fun run(action: () -> () -> Unit) {
        runInner(action)
    }

    // Runs the action, then the action it returns.
    private fun runInner(action: () -> () -> Unit) {
        // If the outer action throws, the returned action never runs.
        action()()
    }
}
