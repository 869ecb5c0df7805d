// Stand-in for the Places SDK's LocationBias: an area that predictions favour.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
