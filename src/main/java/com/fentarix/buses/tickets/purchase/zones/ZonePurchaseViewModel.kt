/*
 * Builds RxJava streams that gather zone data for ticket purchase: groupings, zone and category
 * map data, SVG icons, ticket counts and an optional product. Public methods look up a grouping or
 * category in the ticket repository, then merge several inner streams with combineLatest, so each
 * result holds the latest map, icon and count values. Map loads emit Empty first and fall back to
 * Empty on error, so combined results can appear before a map arrives and outlive a failed load.
 * observeZoneOptions rebuilds its combined list whenever the grouping list changes.
 */
package com.fentarix.buses.tickets.purchase.zones

import app.di.util.Optional
import app.di.util.Resource
import app.geo.MapData
import app.geo.MapDataRepository
import app.geo.SvgBitmapRepository
import app.geo.SvgResult
import app.journey2.JourneyRepository
import app.ticket.product.TicketWithProduct
import app.ticket.product.TicketsGrouping
import app.tickets.repo.TicketRepository
import com.fentarix.buses.common.extension.combineLatestList
import com.fentarix.domain.wallet.detail.TicketColor
import io.reactivex.Observable

/**
 * Holds no mutable state, and each call returns a new stream built from the four repositories.
 */
class ZonePurchaseViewModel constructor(
  private val ticketRepository: TicketRepository,
  private val journeyRepository: JourneyRepository,
  private val remoteSvgRepository: SvgBitmapRepository,
  private val remoteMapRepository: MapDataRepository,
) {
  private fun observeTickets(
    ticketsProductCategoryId: Int,
    journeyId: Int?,
  ): Observable<List<TicketsGrouping>> {
    // With a journey, the groupings come from a single lookup by that journey's ticket ids.
    // Without one, the category's groupings are observed continuously, and repeated equal lists
    // are dropped.
    return if (journeyId != null) {
      journeyRepository.getTicketIdsForJourney(journeyId)
        .flatMap { ticketIds ->
          ticketRepository.getGroupingsForTickets(ticketsProductCategoryId, ticketIds)
        }.toObservable()
    } else {
      ticketRepository.observeGroupings(ticketsProductCategoryId).distinctUntilChanged()
    }
  }

  private fun observeZoneMapData(ticketGroupingId: Int): Observable<Optional<MapData>> {
    return ticketRepository
      .getGrouping(ticketGroupingId)
      .flatMapObservable { grouping -> observeGroupingMap(grouping) }
  }

  /**
   * Emits only when the number of ticket details changes, so edits that keep the size emit
   * nothing.
   */
  private fun observeTicketCount(ticketGroupingId: Int): Observable<Int> {
    return ticketRepository
      .observeTicketDetails(ticketGroupingId)
      .map { it.size }
      .distinctUntilChanged()
  }

  /**
   * startWith gives combineLatest a value at once. onErrorReturnItem then turns a failed load into
   * a second Empty and completes, so a map failure never errors the combined stream.
   */
  private fun observeGroupingMap(grouping: TicketsGrouping): Observable<Optional<MapData>> {
    return remoteMapRepository.loadZone(grouping)
      .toObservable()
      .startWith(Optional.Empty)
      .onErrorReturnItem(Optional.Empty)
  }

  private fun observeZoneSvg(iconPath: String?): Observable<Resource<SvgResult?>> {
    return remoteSvgRepository.loadSvg(iconPath)
  }

  private fun observeProduct(ticketId: Int?): Observable<Optional<Product>> {
    val optionalTicket = if (ticketId != null) {
      // A null ticketId or a null stream both become a single Empty, so observeZoneWithProduct
      // still emits with product null.
      ticketRepository.observeTicketWithProduct(ticketId) ?: Observable.just(Optional.Empty)
    } else {
      Observable.just(Optional.Empty)
    }

    return optionalTicket
      .map { productOptional ->
        val ticketWithProduct = productOptional.value
        val product = if (ticketWithProduct != null) buildProduct(ticketWithProduct) else null
        if (product != null) Optional.Present(product) else Optional.Empty
      }
      .distinctUntilChanged()
  }

  /**
   * Missing text fields become empty strings, while iconPath keeps its null.
   */
  private fun buildZone(
    grouping: TicketsGrouping,
    icon: Resource<SvgResult?>,
  ): Zone =
    Zone(
      zoneId = grouping.groupingId,
      label = grouping.label ?: "",
      groupingDescription = grouping.groupingDescription ?: "",
      areaDescription = grouping.areaDescription ?: "",
      position = grouping.position,
      iconPath = grouping.icon,
      zoneSvg = icon,
    )

  private fun buildProduct(ticketWithProduct: TicketWithProduct): Product =
    Product(
      price = ticketWithProduct.ticketPrice,
      productLabel = ticketWithProduct.productLabel,
      whenCanITravel = ticketWithProduct.whenCanITravel,
      description = ticketWithProduct.description,
      passengerLabel = ticketWithProduct.passengerLabel,
      ticketColor = ticketWithProduct.ticketColor,
    )

  fun observeCategoryMapData(ticketCategoryId: Int): Observable<Optional<MapData>> {
    return ticketRepository
      .getCategory(ticketCategoryId)
      .flatMapObservable { ticketsCategory ->
        remoteMapRepository.loadCategory(ticketsCategory)
          .toObservable()
          .startWith(Optional.Empty)
          .onErrorReturnItem(Optional.Empty)
      }
  }

  /**
   * combineLatest waits for each of the four sources to emit once. Both map streams start with
   * Empty, so the first result waits only on the icon and the ticket count. observeZoneMapData
   * fetches the grouping again by its id.
   */
  fun observeZoneWithMapData(ticketGroupingId: Int): Observable<ZoneWithMapData> {
    return ticketRepository.getGrouping(ticketGroupingId)
      .flatMapObservable { grouping ->
        Observable.combineLatest(
          observeZoneMapData(grouping.groupingId),
          observeCategoryMapData(grouping.categoryId),
          observeZoneSvg(grouping.icon),
          observeTicketCount(grouping.groupingId),
        ) { zoneMapData, categoryMapData, icon, ticketCount ->
          ZoneWithMapData(
            zone = buildZone(grouping, icon),
            zoneMapData = zoneMapData.value,
            categoryMapData = categoryMapData.value,
            ticketCount = ticketCount,
          )
        }
      }
  }

  fun observeZoneWithProduct(ticketGroupingId: Int, ticketId: Int?): Observable<ZoneWithProductDetails> {
    return Observable.combineLatest(
      observeZoneWithMapData(ticketGroupingId),
      observeProduct(ticketId),
    ) { zone, productOptional ->
      ZoneWithProductDetails(
        zoneWithMapData = zone,
        product = productOptional.value,
      )
    }
  }

  fun observeZoneOptions(
    ticketsProductCategoryId: Int,
    journeyId: Int?,
  ): Observable<List<ZoneOptionDetails>> {
    // switchMap disposes the previous per-grouping streams as soon as a new grouping list arrives.
    return observeTickets(ticketsProductCategoryId, journeyId).switchMap { ticketGroupings ->
      val zoneMapObservableList = ticketGroupings.map { grouping ->
        Observable.combineLatest(
          observeTicketCount(grouping.groupingId),
          observeZoneWithMapData(grouping.groupingId),
        ) { count, zone ->
          ZoneOptionDetails(
            zoneWithMapData = zone,
            zoneProductCount = count,
          )
        }
      }
      // For example, positions 3, 1, 2 with counts 0, 2, 5 yield the options at positions 1 and 2,
      // in that order.
      combineLatestList(zoneMapObservableList).map { zoneList ->
        // sort by zone position, then drop zones without products
        zoneList
          .sortedBy { it.zoneWithMapData.zone.position }
          .filter { it.zoneProductCount > 0 }
      }
    }
  }

  /**
   * Either map field is null while its load is pending or after it has failed, taken from the
   * Empty Optional.
   */
  data class ZoneWithMapData(
    val zone: Zone,
    val zoneMapData: MapData?,
    val categoryMapData: MapData?,
    val ticketCount: Int,
  )

  data class Zone(
    val zoneId: Int,
    val label: String,
    val groupingDescription: String,
    val areaDescription: String,
    val position: Int,
    val iconPath: String?,
    val zoneSvg: Resource<SvgResult?>,
  )

  data class Product(
    val price: Double,
    val productLabel: String?,
    val whenCanITravel: String?,
    val description: String?,
    val passengerLabel: String?,
    val ticketColor: TicketColor,
  )

  /**
   * zoneProductCount is the size of the grouping's ticket details. observeZoneOptions drops any
   * option whose count is zero.
   */
  data class ZoneOptionDetails(val zoneWithMapData: ZoneWithMapData, val zoneProductCount: Int)

  data class ZoneWithProductDetails(val zoneWithMapData: ZoneWithMapData, val product: Product?)
}
