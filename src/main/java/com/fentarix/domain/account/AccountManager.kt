/*
 * Wraps the account web APIs, the local user store and the preferences (which hold the auth token)
 * behind Rx streams for sign-up, login, logout, profile edits, marketing preferences and
 * recipients. Most authenticated calls read the header from preferences when the stream is built.
 * The server is the source of truth: after a successful call the local database copy is written,
 * either directly in the chain or as a detached side task. Every read of the local user goes
 * through one shared observable, mapped from the database entity to the app's User model.
 */
package com.fentarix.domain.account

import com.fentarix.data.util.ErrorReporting
import app.di.util.Optional
import app.user.model.User
import com.fentarix.data.account.changemyinformation.ChangeEmailBody
import com.fentarix.data.account.changemyinformation.ChangeEmailEntity
import com.fentarix.data.account.changemyinformation.ChangeNameBody
import com.fentarix.data.account.changemyinformation.ChangeNameEntity
import com.fentarix.data.account.changemyinformation.ChangePasswordBody
import com.fentarix.data.account.changemyinformation.ConfirmChangeEmailBody
import com.fentarix.data.account.changemyinformation.ConfirmChangeEmailEntity
import com.fentarix.data.account.contactus.SupportDetailsEntity
import com.fentarix.data.account.contactus.SupportDetailsService
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordApi
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordCodeBody
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordCompleteBody
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordEntity
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordRequestBody
import com.fentarix.data.account.login.AuthApi
import com.fentarix.data.account.login.LoginBody
import com.fentarix.data.account.login.LogoutBody
import com.fentarix.data.account.marketingpreferences.MarketingBody
import com.fentarix.data.account.marketingpreferences.MarketingEntity
import com.fentarix.data.account.signup.SignUpBody
import com.fentarix.data.account.signup.SignUpEntity
import com.fentarix.data.account.signup.SignUpService
import com.fentarix.data.account.signupactivate.SignUpActivateBody
import com.fentarix.data.account.signupresend.SignUpResendActivationEntity
import com.fentarix.data.account.user.CheckEmailBody
import com.fentarix.data.account.user.GetUserEntity
import com.fentarix.data.account.user.UserApi
import com.fentarix.data.account.user.UserInfo
import com.fentarix.data.account.user.UserStore
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.wallet.ConnectedRecipientMapper
import com.fentarix.domain.wallet.RecipientMapper
import com.fentarix.domain.wallet.detail.ConnectedRecipient
import com.fentarix.domain.wallet.detail.Recipient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Converts the database user, when there is one, into the app-level User model field by field;
 * ownedTicket is always set to an empty list here.
 */
private object UserOptionalMapper : Function<Optional<com.fentarix.data.common.database.User>, Optional<User>> {
    override fun apply(optionalUser: Optional<com.fentarix.data.common.database.User>): Optional<User> {
        return when (val user = optionalUser.value) {
            // A null value in the incoming Optional (no user stored) gives Optional.Empty, so
            // callers read `value == null` as "not logged in".
            null -> Optional.Empty
            else -> Optional.Present(
                User(
                    id = user.id,
                    email = user.email,
                    firstName = user.firstName,
                    surname = user.surname,
                    displayName = user.displayName,
                    isBlocked = user.isBlocked,
                    isLoggedIn = user.isLoggedIn,
                    isRegistered = user.isRegistered,
                    isActivated = user.isActivated,
                    isTermsAccepted = user.isTermsAccepted,
                    isNewsAccepted = user.isNewsAccepted,
                    isTravelUpdatesAccepted = user.isTravelUpdatesAccepted,
                    isWalletUpdatesAccepted = user.isWalletUpdatesAccepted,
                    isOverSixteen = user.isOverSixteen,
                    notificationPrompt = user.notificationPrompt,
                    lastOfflineDate = user.lastOfflineDate,
                    installId = user.installId,
                    customerId = user.customerId,
                    accountId = user.accountId,
                    ownedTicket = emptyList()
                )
            )
        }
    }
}

/**
 * Each dependency is injected and only read, never replaced, so the user stream and the token in
 * preferences are the only state the methods share.
 */
class AccountManager(
    private val signUpApi: SignUpService,
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val supportApi: SupportDetailsService,
    private val forgottenPasswordApi: ForgottenPasswordApi,
    private val preferences: PreferencesStore,
    private val userDb: UserStore,
    private val recipientDatabaseMapper: ConnectedRecipientMapper,
    private val recipientEntityMapper: RecipientMapper
) {

    /**
     * replay(1) with refCount lets every subscriber share one database subscription and get the
     * latest user at once. When the last subscriber leaves, the upstream is disposed, and the next
     * subscriber starts it again.
     */
    @get:JvmName("userObservable")
    val userObservable = userDb.observeUser()
            .map(UserOptionalMapper)
            .replay(1)
            .refCount()

    /**
     * The Single is built once, on first access, so the header is read at that moment and reused
     * on every later subscribe. A null blocked flag and any error both give false.
     */
    val userIsBlockedSingle: Single<Boolean> by lazy {
        userApi.getUser(preferences.getAuthorizationHeader())
                .map { it.userInfo.blocked ?: false }
                .onErrorReturn { false }
    }

    /**
     * Returns the same shared stream as the property, not a new database query.
     */
    fun getUserObservable(): Observable<Optional<User>> = userObservable

    fun getSupportDetails(): Single<SupportDetailsEntity> = supportApi.getSupportDetails()

    /**
     * The return type is whatever userApi.changePassword returns; the local store is not touched.
     */
    fun changePassword(currentPassword: String, newPassword: String) = userApi
            .changePassword(preferences.getAuthorizationHeader(), ChangePasswordBody(currentPassword, newPassword))

    /**
     * Order matters: the server logout needs accountId from the cached user, so it runs before
     * clearUser. A 401 there means the server no longer knows the token, so the local user and
     * token are cleared all the same. If the server call fails otherwise, the chain stops, the
     * local user and token are kept, and the error is logged and passed on.
     */
    fun logout(): Completable {
        // firstOrError takes the user cached at this moment and then unsubscribes, so logout does
        // not keep the shared stream alive.
        return userObservable.firstOrError()
                .flatMapCompletable {
                    val user = it.value
                    if (user != null) {
                        authApi.logout(preferences.getAuthorizationHeader(), LogoutBody(user.accountId))
                            .onErrorComplete { it is retrofit2.HttpException && it.code() == 401 }
                    } else {
                        // With no cached user there is no accountId to send, so the server call is
                        // skipped but the local clear below still runs.
                        Completable.complete()
                    }
                }
                .andThen(userDb.clearUser())
                .andThen(
                        Completable.fromAction {
                            // Onboarding is reset so the next session starts from it again.
                            preferences.isOnboardingComplete = false
                            preferences.clearToken()
                        })
                .subscribeOn(Schedulers.io())
                .doOnError(ErrorReporting::logException)
    }

    /**
     * Without a stored token nothing is fetched and the Completable completes at once.
     */
    fun persistLoggedInUser(): Completable {
        return when (preferences.hasToken()) {
            true -> fetchLoggedInUser().flatMapCompletable { persistUser(it.userInfo) }
            false -> Completable.complete()
        }
    }

    fun resendActivation(): Single<SignUpResendActivationEntity> {
        return signUpApi.resendActivation(preferences.getAuthorizationHeader())
    }

    private fun fetchLoggedInUser(): Single<GetUserEntity> {
        return userApi.getUser(preferences.getAuthorizationHeader())
    }

    /**
     * Runs only on subscribe. Any `!!` on a null server field throws inside fromAction, which
     * fails the Completable before the store is written. Registered, logged-in and terms-accepted
     * are always stored as true, whatever the server says. Offline date, device id and display
     * name get fixed defaults; a null blocked flag becomes false and a null customerId is stored
     * as "".
     */
    private fun persistUser(userInfo: UserInfo): Completable {
        return Completable.fromAction {
            userDb.saveUser(
                    email = userInfo.email!!,
                    name = userInfo.firstName!!,
                    surname = userInfo.lastName!!,
                    displayName = null,
                    isRegistered = true,
                    isLoggedIn = true,
                    isTermsAccepted = true,
                    isActivated = userInfo.activated,
                    isTravelUpdatesAccepted = userInfo.disruptionNotifications!!,
                    isNewsAccepted = userInfo.marketingNotifications!!,
                    isWalletUpdatesAccepted = userInfo.walletNotifications!!,
                    isBlocked = userInfo.blocked ?: false,
                    isOverSixteen = userInfo.overSixteen!!,
                    outdatedNotificationPrompt = userInfo.notificationPrompt!!.toLong(),
                    lastOfflineMessageDate = 0L,
                    userDeviceId = "",
                    customerId = userInfo.customerId ?: "",
                    accountId = userInfo.id
            )
        }
    }

    /**
     * The returned Single succeeds as soon as the server does, without waiting for the local email
     * update.
     */
    fun confirmChangeEmail(email: String, confirmEmailCode: String): Single<ConfirmChangeEmailEntity> {
        return userApi.confirmChangeEmail(preferences.getAuthorizationHeader(), ConfirmChangeEmailBody(email, confirmEmailCode))
                .doOnSuccess {
                    // The local update runs as a separate detached chain. If no user is cached,
                    // UserNotLoggedInException is thrown there and passed to
                    // ErrorReporting::logException, not to the caller.
                    getUserObservable().firstOrError().doOnSuccess { user ->
                        userDb.setEmail(user.value?.id ?: throw UserNotLoggedInException, email)
                    }.fireAndForget(ErrorReporting::logException)
                }
    }

    fun changeEmail(newEmail: String): Single<ChangeEmailEntity> {
        return userApi.requestEmailChange(preferences.getAuthorizationHeader(), ChangeEmailBody(newEmail))
    }

    fun checkEmail(email: String) : Single<Optional<Recipient>> {
        return userApi.checkEmail(preferences.getAuthorizationHeader(), CheckEmailBody(email))
                .map {recipient ->
                    val mappedRecipient = recipient.data?.let { recipientEntityMapper.toDomain(it) }
                    // Empty covers two cases: the response has no data, or the mapper returns null
                    // for it.
                    if (mappedRecipient != null) {
                        Optional.Present(mappedRecipient)
                    } else {
                        Optional.Empty
                    }
                }
    }

    /**
     * Sends no authorization header, like the other forgotten-password calls, since the user is
     * not logged in yet.
     */
    fun verifyForgottenPasswordCode(email: String, code: String) = forgottenPasswordApi.sendForgotPasswordCode(ForgottenPasswordCodeBody(email, code))

    /**
     * Follows the same pattern as confirmChangeEmail: the server change is awaited and the local
     * name is updated in a detached chain.
     */
    fun changeName(firstName: String, lastName: String): Single<ChangeNameEntity> {
        return userApi.changeName(preferences.getAuthorizationHeader(), ChangeNameBody(firstName, lastName))
                .doOnSuccess {
                    getUserObservable().firstOrError().doOnSuccess { user ->
                        userDb.setName(user.value?.id ?: throw UserNotLoggedInException, firstName, lastName)
                    }.fireAndForget(ErrorReporting::logException)
                }
    }

    /**
     * The result is the entity from the server; nothing is stored locally.
     */
    fun requestForgottenPassword(email: String): Single<ForgottenPasswordEntity> = forgottenPasswordApi
            .requestForgotPassword(ForgottenPasswordRequestBody(email))

    /**
     * The order is required. The token is saved in doOnSuccess before flatMap runs, so the getUser
     * call builds its header from the new token. A null token is saved as an empty string.
     */
    fun login(email: String, password: String): Completable {
        return authApi.login(LoginBody(email, password, ""))
                .doOnSuccess { preferences.saveToken(it.userInfo.token.orEmpty()) }
                .flatMap { userApi.getUser(preferences.getAuthorizationHeader()) }
                .flatMapCompletable { persistUser(it.userInfo) }
    }

    /**
     * Only the token is saved here; the user row is written later by signUpActivate, not by this
     * call.
     */
    fun signUp(email: String, password: String, firstName: String, lastName: String, acceptNewsAndMarketing: Boolean, allowDisruptionNotifications: Boolean, overSixteen: Boolean): Single<SignUpEntity> {
        return signUpApi.signUp(SignUpBody(firstName, lastName, email, password, acceptNewsAndMarketing, allowDisruptionNotifications, overSixteen))
                .doOnSuccess { preferences.saveToken(it.userInfo.token.orEmpty()) }
    }

    /**
     * The activation response itself is ignored. After it succeeds, the full user is fetched with
     * the token saved at sign-up and persisted as logged in.
     */
    fun signUpActivate(activationCode: String): Completable {
        return signUpApi.signUpActivate(preferences.getAuthorizationHeader(), SignUpActivateBody(activationCode))
                .flatMap { userApi.getUser(preferences.getAuthorizationHeader()) }
                .flatMapCompletable { persistUser(it.userInfo) }
    }

    /**
     * Sends email, code and new password together in one unauthenticated call; the local store is
     * not changed.
     */
    fun completeForgottenPassword(email: String, code: String, password: String): Single<ForgottenPasswordEntity> {
        return forgottenPasswordApi
                .completeForgotPassword(ForgottenPasswordCompleteBody(email, code, password))
    }

    fun updateMarketingPreferences(
        overSixteen: Boolean?,
        travelUpdate: Boolean?,
        newsUpdate: Boolean?
    ): Single<MarketingEntity> {
        // The logged-in user is fetched first; only then are the preferences sent.
        return fetchLoggedInUser().flatMap { fetched ->
            userObservable.firstOrError().flatMap { user ->
                val cachedUser = user.value ?: throw UserNotLoggedInException
                // Only the values passed are sent, so two changes in flight (turning "over 16" off
                // also withdraws promotions) don't undo each other with stale cached values.
                // walletNotifications comes from the fetched user, else the cache, and travelUpdate
                // is sent as disruptionNotifications. A missing cached user fails the Single with
                // UserNotLoggedInException before any request is made.
                userApi.updateMarketing(
                    preferences.getAuthorizationHeader(),
                    MarketingBody(
                        marketingNotifications = newsUpdate,
                        walletNotifications = fetched.userInfo.walletNotifications ?: cachedUser.isWalletUpdatesAccepted,
                        disruptionNotifications = travelUpdate,
                        overSixteen = overSixteen
                    )
                ).doOnSuccess {
                    // Each flag is written locally only if it was passed and only after the server
                    // accepted it. An exception thrown here turns the success into an error for
                    // the caller.
                    newsUpdate?.let { userDb.setNewsAccepted(cachedUser.id, it) }
                    travelUpdate?.let { userDb.setTravelUpdatesAccepted(cachedUser.id, it) }
                    overSixteen?.let { userDb.setOverSixteen(cachedUser.id, it) }
                }
            }
        }
    }

    /**
     * Reads the current cached user once and inserts the recipient under that user's accountId,
     * converted with toLong. With no user, UserNotLoggedInException fails the stream.
     * ignoreElement turns the Single into a Completable.
     */
    fun addRecipient(recipient: Recipient) = userObservable.firstOrError()
            .doOnSuccess { user ->
                val connectedRecipient = ConnectedRecipient(user.value?.accountId?.toLong() ?: throw UserNotLoggedInException, recipient
                )
                // The insert runs synchronously on the thread that delivers the user, and nothing
                // here switches schedulers.
                userDb.insertRecipient(recipientDatabaseMapper.toData(connectedRecipient))
            }
            .ignoreElement()
}
