/*
 * Wraps a Context to answer package questions through the platform PackageManager. It covers
 * application and package info lookups, an app's display label, a permission check on the calling
 * side, and whether a uid owns a named package. The lookups that take a package name pass
 * PackageManager's NameNotFoundException straight to the caller instead of returning null.
 */
package com.google.android.gms.common.h;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

public class a_2 {
    private final Context a;

    public a_2(Context context) {
        this.a = context;
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }

    // Checks that the given uid owns the package: via AppOpsManager where available, else by scanning the uid's packages.
    @TargetApi(19)
    public final boolean a(int uid, String packageName) {
        // From KitKat on, the AppOpsManager check alone decides. checkPackage throws
        // SecurityException when the uid does not own the package, and that maps to false.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.a.getSystemService("appops")).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }
        String[] packagesForUid = this.a.getPackageManager().getPackagesForUid(uid);
        // A null package name, or a uid with no packages, yields false. Otherwise the name must
        // exactly equal one of the uid's package names.
        if (!(packageName == null || packagesForUid == null)) {
            for (String candidate : packagesForUid) {
                if (packageName.equals(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    public CharSequence b(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up ApplicationInfo with flags 0 and asks PackageManager for its label, so a
        // missing package throws NameNotFoundException.
        return this.a.getPackageManager().getApplicationLabel(this.a.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public int a(String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. The check applies to the
        // current IPC caller, or to this process when no IPC call is in progress.
        return this.a.checkCallingOrSelfPermission(permission);
    }
}
