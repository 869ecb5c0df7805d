/*
 * Dagger Android injector for OnboardingActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public interface OnboardingSubcomponent extends AndroidInjector<OnboardingActivity> {
    interface  Builder extends AndroidInjector.Factory<OnboardingActivity> {}
}
