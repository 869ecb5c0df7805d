// Stand-in for the Places SDK's PlacesClient (Google's Places server can't be had here): predictions and place details come at once from the small place list in PlaceList.
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private static final int MAX_RESULTS = 5;

    public PlacesClient(Context context) {
    }

    /**
     * Places whose name or address has a word starting with each word of the query, inside the
     * restriction and country; those matched by their name first.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        if (request.getCancellationToken() != null && request.getCancellationToken().isCancellationRequested()) {
            return Tasks.forException(new IOException("Request cancelled"));
        }
        // Only the restriction and country filter here; the request's bias is never read, unlike
        // the Places SDK, which ranks predictions by it.
        LatLngBounds bounds = request.getLocationRestriction() != null ? request.getLocationRestriction().getBounds() : null;
        List<AutocompletePrediction> byName = new ArrayList<>(), byAddress = new ArrayList<>();
        for (Place place : PlaceList.PLACES) {
            if (bounds != null && !bounds.contains(place.getLatLng())) continue;
            if (request.getCountry() != null && !PlaceList.COUNTRY.equalsIgnoreCase(request.getCountry())) continue;
            if (matches(request.getQuery(), place.getName())) {
                byName.add(new AutocompletePrediction(place.getId()));
            } else if (matches(request.getQuery(), place.getName() + " " + place.getAddress())) {
                byAddress.add(new AutocompletePrediction(place.getId()));
            }
        }
        byName.addAll(byAddress);
        // The task is already complete when returned, as matching runs over PlaceList in memory
        // instead of the Places SDK's network round trip.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(
                new ArrayList<>(byName.subList(0, Math.min(MAX_RESULTS, byName.size())))));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PlaceList.PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(place.only(request.getPlaceFields())));
            }
        }
        return Tasks.forException(new IOException("Unknown place id " + request.getPlaceId()));
    }

    private static boolean matches(String query, String text) {
        List<String> words = words(text);
        for (String q : words(query)) {
            boolean found = false;
            for (String w : words) found |= w.startsWith(q);
            if (!found) return false;
        }
        return !words(query).isEmpty();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.UK).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) words.add(w);
        }
        return words;
    }
}
