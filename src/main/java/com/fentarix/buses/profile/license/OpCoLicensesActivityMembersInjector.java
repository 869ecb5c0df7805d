package com.fentarix.buses.profile.license;

import c.b_2;

import com.fentarix.domain.common.InitDataPreferences;

/**
 * injectLicenses is static, so no instance of this class is needed to use it.
 */
public final class OpCoLicensesActivityMembersInjector implements b_2<OpCoLicensesActivity> {
    public static void injectLicenses(OpCoLicensesActivity instance, InitDataPreferences remotePreferences) {
        // Writes the field directly, so remotePreferences must stay visible to this package.
        instance.remotePreferences = remotePreferences;
    }
}
