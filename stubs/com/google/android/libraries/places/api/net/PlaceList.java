// Stand-in data for the Places SDK: the places that the PlacesClient stand-in knows, near the backend stand-in's seed stops.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.Arrays;
import java.util.List;

final class PlaceList {
    /**
     * Every listed place counts as being in this one country, so a request naming any other
     * country gets no predictions: PlacesClient skips each place then.
     */
    static final String COUNTRY = "GB";

    static final List<Place> PLACES = Arrays.asList(
            place("town-hall", "Town Hall", "12 High Street, City Centre", 51.7518, -1.2570),
            place("market-hall", "Market Hall", "Market Street, City Centre", 51.7523, -1.2583),
            place("central-library", "Central Library", "2 Library Square, City Centre", 51.7528, -1.2596),
            place("castle-museum", "Castle Museum", "1 Castle Gate, City Centre", 51.7515, -1.2641),
            place("station-hotel", "Station Hotel", "3 Station Road, West End", 51.7541, -1.2688),
            place("canal-wharf", "Canal Wharf", "Wharf Lane, Jericho", 51.7596, -1.2672),
            place("north-park-fields", "North Park Playing Fields", "Park Road, North Park", 51.7662, -1.2607),
            place("general-hospital", "General Hospital", "Hospital Way, Headington", 51.7637, -1.2181),
            place("hill-top-school", "Hill Top School", "14 Hill Top Road, Headington", 51.7606, -1.2313),
            place("riverside-cinema", "Riverside Cinema", "8 Bridge Street, East Bank", 51.7503, -1.2452),
            place("cowley-leisure-centre", "Cowley Leisure Centre", "Meadow Lane, Cowley", 51.7414, -1.2338),
            place("retail-park-superstore", "Retail Park Superstore", "Retail Park Way, Cowley", 51.7336, -1.2237),
            place("abbey-gardens", "Abbey Gardens", "Abbey Road, South Town", 51.7386, -1.2552),
            place("business-park-offices", "Business Park Offices", "1 Ring Road, Business Park", 51.7246, -1.2428));

    private PlaceList() {
    }

    private static Place place(String id, String name, String address, double latitude, double longitude) {
        return new Place(id, name, address, new LatLng(latitude, longitude));
    }
}
