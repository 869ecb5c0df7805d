/*
 * Builds the ordered list of rows for the ticket category screen as Rx streams. Category icons are
 * loaded as SVG bitmaps and the categories sorted by position, while promoted tickets are paired
 * with the latest cart state. getJourneyTickets reads a journey's end names and chooses either
 * journey-filtered data or the builder-wide shared popular data. Both paths combine categories
 * with promoted tickets through buildSectionItems, which lays out the rows, so each output list is
 * rebuilt whenever any source emits.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.content.Context
import androidx.annotation.StringRes
import app.geo.SvgBitmapRepository
import app.cart2.CartRepository
import app.cart2.CartState
import app.journey2.JourneyRepository
import app.tickets.repo.JourneyTicketsProvider
import app.tickets.repo.TicketRepository
import app.ticket.product.PromotedTicketItem
import app.ticket.product.TicketsCategory
import com.fentarix.buses.common.extension.combineLatestToList
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesViewModel.FilterType
import com.fentarix.domain.common.InitDataPreferences
import com.oxford.bus.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class TicketCategoryListBuilder(
    private val context: Context,
    private val remotePreferences: InitDataPreferences,
    private val remoteSvgRepository: SvgBitmapRepository,
    private val getFilteredTicketsUseCase: JourneyTicketsProvider,
    private val journeyRepository: JourneyRepository,
    private val cartRepository: CartRepository,
    ticketRepository: TicketRepository
) {

    /**
     * Built once per builder, so every getPopularTickets caller shares this promoted stream; an
     * upstream error becomes one empty list through createPromotedTickets.
     */
    private val promotedTickets = createPromotedTickets(ticketRepository.observeCatalogue().share())

    /**
     * The share before switchMap subscribes the category source once, and the share after it keeps
     * a single set of SVG loads for all subscribers; switchMap drops icon loads for a superseded
     * category list.
     */
    private val categories = ticketRepository.observeCategories()
        .share()
        .switchMap { createCategoryListItem(it) }
        .share()

    fun getJourneyTickets(
        journeyId: Int,
        filtered: Boolean,
        type: FilterType
    ): Observable<List<CategoryListItem>> {
        // The journey becomes a stream of its endpoint name pair, and switchMap cancels the
        // previous ticket stream when a new pair arrives. Pair first goes in as stationB, which
        // buildSectionItems receives as origin, and second likewise ends up as destination.
        return journeyRepository.getJourney(journeyId)
            .toObservable()
            .map { it.busEndpointNames }
            .switchMap {
                if (filtered) {
                    loadFilteredTickets(journeyId, it.second, it.first, type)
                } else {
                    getPopularTickets(it.second, it.first, type)
                }
            }
    }

    fun getPopularTickets(
        stationA: String? = null,
        stationB: String? = null,
        filterType: FilterType = FilterType.NONE
    ): Observable<List<CategoryListItem>> {
        return Observable
            .combineLatest(
                categories,
                promotedTickets,
                BiFunction { categories, recommendedTickets ->
                    buildSectionItems(
                        categoryItems = categories,
                        recommendedTickets = recommendedTickets,
                        origin = stationB,
                        destination = stationA,
                        filterType = filterType,
                        sectionTitleStringRes = R.string.ticket_products_popular_tickets_label
                    )
                }
            )
    }

    private fun loadFilteredTickets(
        journeyId: Int,
        stationA: String?,
        stationB: String?,
        filterType: FilterType
    ): Observable<List<CategoryListItem>> {
        // These streams are created per call and not shared, so each subscription to the result
        // fetches the journey's categories and products again.
        val categoryItems = getFilteredTicketsUseCase
            .getTicketCategories(journeyId)
            .toObservable()
            .switchMap { createCategoryListItem(it) }
        val recommended = createPromotedTickets(
            getFilteredTicketsUseCase.getTicketsWithProducts(journeyId).toObservable()
        )
        return Observable
            .combineLatest(
                categoryItems,
                recommended,
                BiFunction { categories, recommendedTickets ->
                    buildSectionItems(
                        categoryItems = categories,
                        recommendedTickets = recommendedTickets,
                        origin = stationB,
                        destination = stationA,
                        filterType = filterType,
                        sectionTitleStringRes = R.string.ticket_products_suggested_tickets_label
                    )
                }
            )
    }

    /**
     * combineLatest emits only after both the tickets and the cart have emitted, then again on any
     * change of either, so a cart update rebuilds every promoted item. An error from either source
     * ends the stream with one empty list instead of an error.
     */
    private fun createPromotedTickets(tickets: Observable<List<PromotedTicketItem>>) =
        Observable
            .combineLatest(
                tickets,
                cartRepository.observeCartState().share(),
                BiFunction { promotedList: List<PromotedTicketItem>, cart: CartState ->
                    promotedList.map {
                        CategoryListItem.PromotedTicketItem(
                            ticket = it,
                            cart = cart
                        )
                    }
                }
            )
            .onErrorReturnItem(emptyList())

    /*
     * Here we build the UI items for the screen.
     * Static (optional) filter item (source and destination) -> section label item
     * -> promoted ticket items (recommendations or popular tickets) -> ticket text item
     * -> (divider if there are promoted tickets) single browse all tickets item
     * OR -> section label item -> (if multiple categories) category items
     * */
    private fun buildSectionItems(
        categoryItems: List<CategoryListItem.CategoryItem>,
        recommendedTickets: List<CategoryListItem.PromotedTicketItem>,
        origin: String?,
        destination: String?,
        filterType: FilterType,
        @StringRes sectionTitleStringRes: Int
    ): List<CategoryListItem> {
        val list = mutableListOf<CategoryListItem>()

        // Missing station names become empty strings, so the filter row is still added.
        if (filterType == FilterType.STATIC) {
            list.add(
                CategoryListItem.StaticFilterItem(
                    origin = origin ?: "",
                    destination = destination ?: ""
                )
            )
        }

        if (recommendedTickets.isNotEmpty()) {
            list.add(CategoryListItem.SectionTitleItem(context.getString(sectionTitleStringRes)))
            list.addAll(recommendedTickets)
        }

        // Only the first non-null ticket text is shown, placed after the promoted items; with no
        // promoted tickets firstOrNull finds nothing and no text row is added.
        recommendedTickets.firstOrNull { it.ticketText != null }?.ticketText?.let {
            list.add(
                CategoryListItem.TicketTextItem(
                    ticketText = it
                )
            )
        }

        // Example: one category yields a divider (only when promoted tickets exist) and a single
        // browse-all row for that category; three categories yield a browse-all title followed by
        // all three category rows; zero categories add nothing.
        if (categoryItems.size == 1) {
            categoryItems.first().let {
                if (recommendedTickets.isNotEmpty()) {
                    list.add(CategoryListItem.DividerItem)
                }
                list.add(
                    CategoryListItem.BrowseAllTicketsItem(
                        categoryId = it.categoryId,
                        categoryLabel = it.label
                    )
                )
            }
        } else if (categoryItems.size > 1) {
            list.add(
                CategoryListItem.SectionTitleItem(
                    title = context.getString(R.string.common_label_browse_all)
                )
            )
            list.addAll(categoryItems)
        }

        return list
    }

    /**
     * Each category turns into its own SVG load stream, combineLatestToList joins these into one
     * list, and sorting by position fixes the row order regardless of input order.
     */
    private fun createCategoryListItem(ticketsCategories: List<TicketsCategory>): Observable<List<CategoryListItem.CategoryItem>> {
        return ticketsCategories.map { category ->
            val remoteBaseUrl = remotePreferences.s3BucketUrl + category.icon

            // iconUrl is the bucket URL joined with the icon path, while the bitmap comes from
            // loading the bare icon path; a missing label or area description becomes an empty
            // string.
            remoteSvgRepository.loadSvg(category.icon).map {
                CategoryListItem.CategoryItem(
                    categoryId = category.categoryId,
                    label = category.label ?: "",
                    description = category.areaDescription ?: "",
                    position = category.position,
                    iconUrl = remoteBaseUrl,
                    bitmapResult = it
                )
            }
        }.combineLatestToList()
            .map { list -> list.sortedBy { it.position } }
    }
}
