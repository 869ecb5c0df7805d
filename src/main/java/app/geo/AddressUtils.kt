/*
 * Address extensions: one lists every address line, the other splits those lines at commas into
 * trimmed parts.
 */
package app.geo

import android.location.Address

val Address.addressLines get() = (0..maxAddressLineIndex).map(::getAddressLine)

val Address.subAddresses
  get() = addressLines
    .map { it.split(",") }
    .flatten()
    .map(String::trim)
