/*
 * Maps a bus operator to the name of its startup JSON file and to the timetable search pages it
 * offers. Both lookups accept a null operator and fall through to a default: the shared
 * "init.json" name or an empty map.
 */
package com.fentarix.domain.common

object BusRouteUrls {

    /**
     * Only the C2R_ operators get their own file name; every other operator, and null, share
     * "init.json".
     */
    fun initFileNameFor(operator: BusOperator?): String = when (operator) {
        BusOperator.C2R_BLUESTAR -> "bluestar_init.json"
        BusOperator.C2R_MORE -> "more_init.json"
        BusOperator.C2R_SALISBURY -> "salisbury_init.json"
        BusOperator.C2R_SOUTHERN_VECTIS -> "southern_vectis_init.json"
        BusOperator.C2R_SWINDON -> "swindon_init.json"
        BusOperator.C2R_UNIBUS -> "unibus_init.json"
        BusOperator.C2R_UNILINK -> "unilink_init.json"
        else -> "init.json"
    }

    /**
     * Returns an empty map for null or any operator without a case, so callers must cope with
     * having no search page at all.
     */
    fun searchUrlsFor(operator: BusOperator?) : Map<String, String>
    = when (operator) {
        // Single-page operators key their one entry by their own displayName.
        BusOperator.CAROUSEL -> mapOf(
            operator.displayName to "http://timetables.example/roundabout/search"
        )

        BusOperator.CORNWALL -> mapOf(
            operator.displayName to "https://timetables.example/westpeninsula/search"
        )

        // This is the only case with several entries, keyed by fixed labels; mapOf keeps insertion
        // order, so iteration follows the order listed here.
        BusOperator.GO_EAST_ANGLIA -> mapOf(
            "Linkway" to "http://timetables.example/linkway/search",
            "Fenmoor" to "http://timetables.example/fenmoor/search",
            "Bellhouse" to "https://timetables.example/bellhouse/search",
            "Riverside Shuttle" to "https://timetables.example/riversideshuttle/search"
        )

        BusOperator.GO_NORTH_EAST -> mapOf(operator.displayName to "https://timetables.example/coastline/search")

        BusOperator.GO_NORTH_WEST -> mapOf(operator.displayName to "https://timetables.example/fellrunner/search")

        BusOperator.METROBUS -> mapOf(operator.displayName to "https://timetables.example/swiftlink/search")

        BusOperator.OXFORD -> mapOf(operator.displayName to "https://timetables.example/spireway/search")

        BusOperator.PLYMOUTH -> mapOf(operator.displayName to "http://timetables.example/harbourline/search")

        BusOperator.BRIGHTON -> mapOf(operator.displayName to "https://timetables.example/seafront/search")

        else -> emptyMap()

    }

}
