/*
 * Assembles the flat item list for the journey planner bottom sheet: an optional current-location
 * row, an optional choose-on-map row, then a favorites section and a recent-searches section. Each
 * section has its own header and is left out when its input list is empty. Both public overloads
 * add the location row first and pass the sections to buildItems. The shorter overload always
 * includes the top section and checks only showMyLocation.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

class BottomSheetListBuilder {

    fun buildList(
        favorites: List<Equatable>,
        recentSearches: List<Equatable>,
        showAllFavorites: Boolean,
        locationPermitted: Boolean,
        showMyLocation: Boolean,
        showTopSection: Boolean,
    ): List<Equatable> = mutableListOf<Equatable>().apply {
        // The location row needs both the permission and the caller's flag; if either is false,
        // the row is omitted.
        if (locationPermitted && showMyLocation) add(CurrentLocationItem)
        addAll(
            elements = buildItems(
                favorites = favorites,
                showAllFavorites = showAllFavorites,
                recentSearches = recentSearches,
                showTopSection = showTopSection,
            ),
        )
    }

    fun buildList(
        favorites: List<Equatable>,
        recentSearches: List<Equatable>,
        showAllFavorites: Boolean,
        showMyLocation: Boolean,
    ): List<Equatable> = mutableListOf<Equatable>().apply {
        if (showMyLocation) add(CurrentLocationItem)
        addAll(
            elements = buildItems(
                favorites = favorites,
                showAllFavorites = showAllFavorites,
                recentSearches = recentSearches,
                showTopSection = true,
            ),
        )
    }

    private fun buildItems(
        favorites: List<Equatable>,
        showAllFavorites: Boolean,
        recentSearches: List<Equatable>,
        showTopSection: Boolean,
    ): List<Equatable> = mutableListOf<Equatable>().apply {
        if (showTopSection) add(ChooseOnMapItem)
        if (favorites.isNotEmpty()) {
            add(FavoritesHeader)
            // Collapsed favorites show only the first entry followed by a trailing item
            if (!showAllFavorites && favorites.size > 2) {
                // With three favorites and showAllFavorites false, this yields the header, the
                // first favorite, then EmptyItem; with two favorites, both are shown in full.
                add(favorites.first())
                add(EmptyItem)
            } else {
                addAll(favorites)
            }
        }

        if (recentSearches.isNotEmpty()) {
            add(RecentSearchesHeader)
            addAll(recentSearches)
        }
    }.toList()

    companion object
}
