// Stand-in for the Places SDK's FindAutocompletePredictionsRequest and its builder.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    private String query;
    private String country;
    private RectangularBounds locationRestriction;
    private LocationBias locationBias;
    private AutocompleteSessionToken sessionToken;
    private CancellationToken cancellationToken;

    private FindAutocompletePredictionsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public RectangularBounds getLocationRestriction() {
        return locationRestriction;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        private Builder() {
        }

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            request.country = country;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds bounds) {
            request.locationRestriction = bounds;
            return this;
        }

        public Builder setLocationBias(LocationBias bias) {
            request.locationBias = bias;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            request.sessionToken = token;
            return this;
        }

        public Builder setCancellationToken(CancellationToken token) {
            request.cancellationToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            // Hands out the builder's single request, so setters called afterwards still change
            // that request.
            return request;
        }
    }
}
