/*
 * Builds a plain-text device report from android.os.Build values, one "Label: value" line each,
 * with the version name and build version code lines filled with fixed text.
 */
package com.fentarix.buses.common.util

import android.os.Build

fun getDeviceInfo(): String =
    "Platform: Android\n" +
            "Model: ${Build.MODEL}\n" +
            "Manufacture: ${Build.MANUFACTURER}\n" +
            "Brand: ${Build.BRAND}\n" +
            "Incremental: ${Build.VERSION.INCREMENTAL}\n" +
            "Board: ${Build.BOARD}\n" +
            "Host: ${Build.HOST}\n" +
            "Version Code: ${Build.VERSION.RELEASE}\n" +
            "Version Name: \n" +
            "Build Version Code: -1\n" +
            "SDK: ${Build.VERSION.SDK_INT}\n" +
            "ID: ${Build.ID}\n"
