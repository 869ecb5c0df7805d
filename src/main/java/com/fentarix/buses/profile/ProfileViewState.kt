package com.fentarix.buses.profile

import app.user.model.User

data class ProfileViewState(
        val user: User?,
        val isLoggingOut: Boolean,
        val opcoChange: OpCoChange,
        val twitterFeed: String?,
        val journeyPlanner: Boolean
) {

    /**
     * Represents one of:
     *  - no `OpCo` change
     *  - the display name of the changed `OpCo`
     */
    sealed class OpCoChange {

        /**
         * A singleton that carries no name, so match it with `is NoChange` or `==`.
         */
        object NoChange : OpCoChange()

        data class OpcoDisplayName(val name: String) : OpCoChange()
    }
}
