/*
 * Assigns dependencies directly onto an AllowLocationActivity's fields: one static method writes
 * the preferences store and the other writes the location repository.
 */
package com.fentarix.buses.signin.accesslocation;

import com.fentarix.domain.common.PreferencesStore;

import app.location.LocationRepository;

import dagger.MembersInjector;

public final class AllowLocationActivityMembersInjector implements MembersInjector<AllowLocationActivity> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(AllowLocationActivity instance) {
  }

  public static void injectAppPreferences(AllowLocationActivity instance, PreferencesStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Writes the given LocationRepository into the activity's locationUseCase field.
   */
  public static void injectLocationPermissionChecker(AllowLocationActivity instance,
      LocationRepository locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }
}
