// Stand-in for the Places SDK's PlacesClient: predictions and place details come from android.location.Geocoder.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final int MAX_RESULTS = 5;

    private final Geocoder geocoder;
    private final Executor executor = Executors.newSingleThreadExecutor();
    // Places found by predictions, by their id, so fetchPlace can answer for them.
    private final Map<String, Place> places = new ConcurrentHashMap<>();

    public PlacesClient(Context context) {
        this.geocoder = new Geocoder(context, Locale.UK);
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        return Tasks.call(executor, () -> {
            if (request.getCancellationToken() != null && request.getCancellationToken().isCancellationRequested()) {
                throw new IOException("Request cancelled");
            }
            LatLngBounds bounds = request.getLocationRestriction() != null ? request.getLocationRestriction().getBounds() : null;
            List<Address> found = bounds == null
                    ? geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS)
                    : geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS,
                    bounds.southwest.latitude, bounds.southwest.longitude,
                    bounds.northeast.latitude, bounds.northeast.longitude);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (found != null) {
                for (Address address : found) {
                    if (request.getCountry() != null && address.getCountryCode() != null
                            && !request.getCountry().equalsIgnoreCase(address.getCountryCode())) {
                        continue;
                    }
                    Place place = toPlace(address);
                    places.put(place.getId(), place);
                    predictions.add(new AutocompletePrediction(place.getId()));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        return Tasks.call(executor, () -> {
            Place place = places.get(request.getPlaceId());
            if (place == null) {
                throw new IOException("Unknown place id " + request.getPlaceId());
            }
            return new FetchPlaceResponse(place.only(request.getPlaceFields()));
        });
    }

    private static Place toPlace(Address address) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (lines.length() > 0) {
                lines.append(", ");
            }
            lines.append(address.getAddressLine(i));
        }
        String name = address.getFeatureName() != null ? address.getFeatureName() : lines.toString();
        LatLng latLng = address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
        String id = String.format(Locale.ROOT, "%s|%s", name, latLng);
        return new Place(id, name, lines.toString(), latLng);
    }
}
