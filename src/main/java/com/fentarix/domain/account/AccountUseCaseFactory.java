/*
 * Assembles an AccountManager from nine collaborators: the sign-up, login, user, support-details
 * and forgotten-password services, the preferences and user stores, and two recipient mappers. The
 * constructor and create only keep the providers, and nothing is resolved until get(). get() pulls
 * one value from each provider and passes them in a fixed order. Each get() call constructs a
 * separate AccountManager.
 */
package com.fentarix.domain.account;

import com.fentarix.data.account.contactus.SupportDetailsService;
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordApi;
import com.fentarix.data.account.login.AuthApi;
import com.fentarix.data.account.signup.SignUpService;
import com.fentarix.data.account.user.UserApi;
import com.fentarix.data.account.user.UserStore;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.wallet.ConnectedRecipientMapper;
import com.fentarix.domain.wallet.RecipientMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountUseCaseFactory implements Factory<AccountManager> {
  private final Provider<SignUpService> signUpProvider;

  private final Provider<AuthApi> loginProvider;

  private final Provider<UserApi> userProvider;

  private final Provider<SupportDetailsService> contactUsProvider;

  private final Provider<ForgottenPasswordApi> forgottenPasswordProvider;

  private final Provider<PreferencesStore> commonProvider;

  /**
   * Supplies the UserStore, which is the seventh AccountManager argument.
   */
  private final Provider<UserStore> userSettingsProvider;

  /**
   * Supplies the ConnectedRecipientMapper, which is the eighth AccountManager argument.
   */
  private final Provider<ConnectedRecipientMapper> walletProvider;

  /**
   * Supplies the RecipientMapper, which is the last AccountManager argument.
   */
  private final Provider<RecipientMapper> walletSettingsProvider;

  public AccountUseCaseFactory(Provider<SignUpService> signUpProvider,
      Provider<AuthApi> loginProvider, Provider<UserApi> userProvider,
      Provider<SupportDetailsService> contactUsProvider,
      Provider<ForgottenPasswordApi> forgottenPasswordProvider,
      Provider<PreferencesStore> commonProvider, Provider<UserStore> userSettingsProvider,
      Provider<ConnectedRecipientMapper> walletProvider,
      Provider<RecipientMapper> walletSettingsProvider) {
    this.signUpProvider = signUpProvider;
    this.loginProvider = loginProvider;
    this.userProvider = userProvider;
    this.contactUsProvider = contactUsProvider;
    this.forgottenPasswordProvider = forgottenPasswordProvider;
    this.commonProvider = commonProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.walletProvider = walletProvider;
    this.walletSettingsProvider = walletSettingsProvider;
  }

  public static AccountUseCaseFactory create(Provider<SignUpService> signUpProvider,
      Provider<AuthApi> loginProvider, Provider<UserApi> userProvider,
      Provider<SupportDetailsService> contactUsProvider,
      Provider<ForgottenPasswordApi> forgottenPasswordProvider,
      Provider<PreferencesStore> commonProvider, Provider<UserStore> userSettingsProvider,
      Provider<ConnectedRecipientMapper> walletProvider,
      Provider<RecipientMapper> walletSettingsProvider) {
    // create and the constructor take the same parameters in the same order, and both only store
    // the providers.
    return new AccountUseCaseFactory(signUpProvider, loginProvider, userProvider, contactUsProvider,
        forgottenPasswordProvider, commonProvider, userSettingsProvider, walletProvider,
        walletSettingsProvider);
  }

  @Override
  public AccountManager get() {
    // The argument order must follow the AccountManager constructor's parameter order. Java
    // evaluates arguments left to right, so each provider is called once per get(), in the order
    // listed.
    return new AccountManager(signUpProvider.get(), loginProvider.get(), userProvider.get(),
        contactUsProvider.get(), forgottenPasswordProvider.get(), commonProvider.get(),
        userSettingsProvider.get(), walletProvider.get(), walletSettingsProvider.get());
  }
}
