package com.fentarix.domain.account

import app.auth.state.StateStream
import app.auth.state.UserStateStreams
import com.fentarix.domain.common.Task
import com.fentarix.domain.customer.CustomerRepository
import d.a.b0.a_2
import d.a.b_2

class UserSessionUseCase(private val accountRepository: c.a_2<AccountManager>,
                         private val customerRepository: c.a_2<CustomerRepository>,
                         private val remoteActivateTicketUseCase: StateStream) : UserStateStreams {

    override fun userBlocked(): b_2 {
        // A blocked user yields b_2.c(). Otherwise it falls through to the same chain as
        // userActive().
        return accountRepository.get().isUserBlocked().b {
            if (it) b_2.c() else userActive()
        }
    }

    override fun userActive(): b_2 {
        // The caches are cleared only in the step chained after logout(), not before it.
        return remoteActivateTicketUseCase.value().a(accountRepository.get().logout()
            .a(a_2 { clearScopeCaches() }))
    }

    override fun userLoggedIn(): b_2 {
        return accountRepository.get().logout()
            .a(a_2 { clearScopeCaches() })
    }

    private fun clearScopeCaches() {
        // The customer repository is cleared as a Task. Adding more caches here extends the
        // cleanup on logout.
        listOf<Task>(customerRepository.get()).forEach { it.execute() }
    }
}
