/*
 * Ranks stops against a query and, for queries of three or more characters when the journey
 * planner setting allows, mixes in address results. Stops get cheap text matches first, then an
 * edit-distance pass over unmatched stops if fewer than three matched; lower rank sorts earlier
 * and at most 100 are kept. combineLatest then places each address before the stops within 1000 m
 * of it, and reruns on each emission from either stream.
 */
package app.search

import app.address.AddressMapper
import app.address.PlacesAddressRepository
import app.search.StopSearchResult.SearchableAddress
import app.search.StopSearchResult.SearchableStop
import app.stop.mapping.StopModelMapper
import app.stop.mapping.StopRepository
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.distanceBetweenInMeters
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlin.math.min

class StopAddressSearcher(
    private val stopRepository: StopRepository,
    private val stopModelMapper: StopModelMapper,
    private val addressRepository: PlacesAddressRepository,
    private val addressModelMapper: AddressMapper,
    private val remoteConfiguration: SettingsResolver
) {
    companion object {
        // Ranks are grouped in quantities of 10, increasing by 10 represents lowering the importance by one rank.
        const val EXACT_MATCH_PRIORITY = 0
        const val STARTS_WITH_PRIORITY_FIRST_WORD = 1
        const val STARTS_WITH_PRIORITY_LESS_IMPORTANT_WORD = 2
        const val CONTAINS_PRIORITY = 3
        const val CONTAINS_WITHOUT_SPACES_PRIORITY = 4
        /**
         * Caps fuzzy matches at two edits, so a fuzzy rank is its offset plus 0 to 2 and stays
         * inside its group of ten; for example, 11 is a first-word prefix with one edit.
         */
        const val MAX_CHAR_EDITS = 2

        const val NAME_PREFIX_RANK_OFFSET = 30
        const val STARTS_WITH_RANK_BEGIN_OFFSET = 10
        const val STARTS_WITH_RANK_OFFSET = 20
    }

    data class SearchResult(val rank: Int, val stop: SearchableStop) {
        override fun toString() = "StopSearchResult(index=$rank, stop=$stop)"
    }

    private val delimiters = arrayOf(" ", "\n")

    fun clearAddressCache() = addressRepository.resetSessionToken()

    fun search(query: String): Observable<List<StopSearchResult>> {

        val stops = stopRepository.observeStops()
            .map(stopModelMapper::mapAll)
            .map { rankStops(query, it) }

        if (query.length < 3) return stops

        // The empty first emission lets combineLatest produce stop results before the address
        // search answers; with the setting off, addresses stay empty.
        val addresses = if (remoteConfiguration.isJourneyPlannerEnabled()) {
            addressRepository.searchAddresses(query)
                .map(addressModelMapper::mapAll)
                .startWith(Observable.just(emptyList()))
        } else Observable.just(emptyList())

        return Observable.combineLatest(
            addresses,
            stops,
            BiFunction { adr: List<SearchableAddress>, stp: List<StopSearchResult> -> mergeAddressesAndStops(adr, stp) }
        )
    }

    private fun rankStops(query: String, stops: List<SearchableStop>): List<StopSearchResult> {
        // Example: "Main, St" normalizes to "main st" and joins to "mainst"; split never returns
        // an empty list, so the null branch is not reached.
        val queryNormalized = normalize(query)
        val split = queryNormalized.split(*delimiters)
        val queryWithoutSpaces = if (split.isNotEmpty()) split.joinToString("") { it } else null

        val results = ArrayList<SearchResult>()
        val nonMatchedStops = ArrayList<SearchableStop>()

        for (stop in stops) {

            val wordMatch = matchWord(queryNormalized, stop)
            // An exact normalized name match gets rank 0; otherwise the word match and then the
            // spaceless contains match are tried, and stops matching neither are kept for the
            // fuzzy pass.
            val result = if (queryNormalized == normalize(stop.name)) {
                    SearchResult(EXACT_MATCH_PRIORITY, stop)
                }
                else {
                    wordMatch ?: matchContains(queryWithoutSpaces!!, stop)
                        ?: run {
                            nonMatchedStops += stop
                            null
                        }
                }

            if (result != null) {
                results += result
            }
        }

        // try expensive permutations if does not have enough results and query is long enough
        if (results.size < 3 && queryNormalized.length > 3) {
            // Only stops that missed every cheap match are scored here, so no stop is added twice;
            // word-level fuzzy matching is tried before whole-name prefix matching.
            for (stop in nonMatchedStops) {
                val result = matchWordPrefix(queryNormalized, stop)
                    ?: matchPrefix(queryWithoutSpaces!!, stop)
                if (result != null) {
                    results += result
                }
            }
        }

        // sortedBy is stable, so stops with equal rank keep the repository order before the list
        // is cut to 100.
        return results.sortedBy { it.rank }
            .map { it.stop }.take(100)
    }

    /**
     * Returns on the first word that starts with the query, rank 1 for the first word and 2 for
     * later ones; e.g. "sta" in "central station" gives 2. A query containing a space cannot start
     * a single word, so it can only reach the contains check.
     */
    private fun matchWord(query: String, stop: SearchableStop): SearchResult? {
        val name = normalize(stop.name)

        name.split(*delimiters).forEachIndexed { index, word ->
            if (word.startsWith(query))
                // word starting with the query in the first word of the stop name is considered better match than a word matching the query in one of the lesser importance words
                return SearchResult(if (index == 0) STARTS_WITH_PRIORITY_FIRST_WORD else STARTS_WITH_PRIORITY_LESS_IMPORTANT_WORD, stop)
        }

        return if (name.contains(query)) SearchResult(CONTAINS_PRIORITY, stop) else null
    }

    /**
     * Compares the query with the name's first query-length characters, or with the whole name
     * when it is shorter, giving rank 30 plus up to two edits.
     */
    private fun matchPrefix(query: String, stop: SearchableStop): SearchResult? {
        val name = normalize(stop.name)

        val compareString = if (name.length > query.length)
            name.subSequence(0, query.length).toString() else name
        val editDistance = editDistance(compareString, query)

        return if (editDistance <= MAX_CHAR_EDITS) {
            SearchResult(NAME_PREFIX_RANK_OFFSET + editDistance, stop)
        } else return null
    }

    private fun matchContains(query: String, stop: SearchableStop): SearchResult? {
        return if (normalize(stop.name).contains(query)) {
            SearchResult(CONTAINS_WITHOUT_SPACES_PRIORITY, stop)
        } else null
    }

    /**
     * Words shorter than three characters are dropped before indexing, so index 0 is the first
     * word of at least three characters. The first word within two edits wins, not the closest;
     * e.g. "centrl" against "central" compares "centra", one edit, rank 11.
     */
    private fun matchWordPrefix(query: String, stop: SearchableStop): SearchResult? {
        val name = normalize(stop.name)

        name.split(*delimiters)
            .filter { it.length >= 3 }.forEachIndexed { index, word ->
                val initialOffset = if (index == 0) STARTS_WITH_RANK_BEGIN_OFFSET else STARTS_WITH_RANK_OFFSET
                var compareString = word
                if (word.length > query.length) compareString = word.subSequence(0, query.length).toString()

                val editDistance = editDistance(compareString, query)

                if (editDistance <= MAX_CHAR_EDITS)
                    return SearchResult(editDistance + initialOffset, stop)

            }
        return null
    }

    /**
     * Each address is followed by the not yet placed stops within 1000 m of it, in ranked order;
     * the contains check keeps a stop near two addresses from appearing twice, and stops near no
     * address are appended at the end.
     */
    private fun mergeAddressesAndStops(addresses: List<SearchableAddress>, stops: List<StopSearchResult>): List<StopSearchResult> {

        val ordered = ArrayList<StopSearchResult>()

        val mutableStops = stops.toMutableList()

        addresses.forEach { address ->
            ordered += address

            stops.forEach { stop ->

                val close = (address.location.distanceBetweenInMeters(stop.location) < 1000)

                if (close && !ordered.contains(stop))  {
                    ordered += stop
                    mutableStops.remove(stop)
                }
            }
        }

        ordered += mutableStops
        return ordered
    }

    /**
     * Lowercases with the default locale, turns commas and slashes into spaces and collapses
     * whitespace runs to one space; leading and trailing spaces are kept.
     */
    private fun normalize(query: String): String {
        val lower = query.lowercase(java.util.Locale.getDefault())
        val normalized= lower.replace(',', ' ').replace('/', ' ')
        return normalized.replace(Regex("\\s+"), " ")
    }

    /**
     * Keeps two rows of the table: costPrevious[i] is the distance between the first i chars of
     * left and the chars of right handled so far. An empty right returns the length of left; e.g.
     * "abc" and "abd" give 1.
     */
    private fun editDistance(left: CharSequence, right: CharSequence): Int {
        // Implementation of Levenshtein distance
        val m = left.length
        val n = right.length

        if (n < 1) return m

        var costPrevious = IntArray(m + 1) { it }
        var costCurrent = IntArray(m + 1)

        for (j in 1..n) {
            costCurrent[0] = j
            // Fill remaining columns
            for (i in 1..m) {
                costCurrent[i] = min(min(costPrevious[i] + 1,
                                         costCurrent[i - 1] + 1),
                                     costPrevious[i - 1] + (if (left[i - 1] == right[j - 1]) 0 else 1))
            }

            costPrevious = costCurrent.also { costCurrent = costPrevious } // swap rows instead of allocating a new one
        }

        // The last swap leaves the final computed row in costPrevious, so its cell m is the
        // distance for the full strings.
        return costPrevious[m]
    }
}
