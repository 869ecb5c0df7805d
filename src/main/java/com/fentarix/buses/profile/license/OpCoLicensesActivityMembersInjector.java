/*
 * Sets the license activity's remotePreferences field from outside the class; the static
 * injectLicenses writes whatever value it receives, null included.
 */
package com.fentarix.buses.profile.license;

import dagger.MembersInjector;

import com.fentarix.domain.common.InitDataPreferences;

public final class OpCoLicensesActivityMembersInjector implements MembersInjector<OpCoLicensesActivity> {
    // Fields are set through the static inject methods.
    @Override
    public void injectMembers(OpCoLicensesActivity instance) {
    }

    public static void injectLicenses(OpCoLicensesActivity instance, InitDataPreferences remotePreferences) {
        instance.remotePreferences = remotePreferences;
    }
}
