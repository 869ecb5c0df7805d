/*
 * Drives the ticket category list and turns category taps into purchase events. A journey id
 * switches it to a stream that combines the filter configuration with an on/off toggle and reloads
 * journey tickets on each change. Without an id, it loads popular tickets once instead. Both paths
 * publish Loading, Error or Success to viewState, and an empty list stays Loading. Selecting a
 * category looks up its zone options and fires either productPurchaseEvent or
 * categoryPurchaseEvent. initSubscriptions also starts a background ticket refresh whose errors go
 * to onError.
 */
package com.fentarix.buses.tickets.purchase.categories

import androidx.lifecycle.MutableLiveData
import com.fentarix.data.util.ErrorReporting
import app.cart2.CartRepository
import app.tickets.repo.TicketRepository
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams
import app.location.LocationRepository
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.tickets.purchase.base.BasePurchaseViewModel
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TicketCategoriesViewModel(
  private val ticketsRepository: TicketRepository,
  private val categoryItemComposer: TicketCategoryListBuilder,
  private val getZonesUseCase: ZonePurchaseViewModel,
  remoteConfiguration: SettingsResolver,
  cartRepository: CartRepository,
  locationUseCase: LocationRepository,
  accountRepository: AccountManager,
  userStateUseCase: UserStateProvider,
  logoutUseCase: UserStateStreams
): BasePurchaseViewModel(
  cartRepository,
  locationUseCase,
  remoteConfiguration,
  accountRepository,
  userStateUseCase,
  logoutUseCase
) {

  val viewState = MutableLiveData<TicketCategoriesState>()

  val categoryPurchaseEvent = SingleLiveEvent<CategoryPurchaseParameter>()

  val productPurchaseEvent = SingleLiveEvent<ProductPurchaseParameter>()

  /**
   * Empty until onJourneyChanged gets a non-null id; its latest value also supplies the journey id
   * for onCategorySelected.
   */
  private var filterSubject = BehaviorSubject.create<FilterConfiguration>()
  /**
   * Starts as true, so combineLatest emits as soon as the first filter configuration arrives.
   */
  private var filterOnSubject = BehaviorSubject.createDefault(true)

  override fun initSubscriptions() {
    super.initSubscriptions()
    ticketsRepository.updateTickets()
      .subscribeOn(Schedulers.io())
      .fireAndForget(::onError)
  }

  fun onJourneyChanged(journeyId: Int?) {
    if (journeyId != null) {
      // Subscribes before pushing the configuration; each call with an id adds another
      // subscription to the same subjects.
      observeFilteredCategories()
      filterSubject.onNext(FilterConfiguration(journeyId, FilterType.STATIC))
    } else {
      loadPopularCategories()
    }
  }

  fun onCategorySelected(categoryId: Int, categoryLabel: String?) {
    // Null when onJourneyChanged has never received an id.
    val journeyId = filterSubject.value?.journeyId
    getZonesUseCase.observeZoneOptions(categoryId, journeyId)
      .subscribeOn(Schedulers.io())
      .observeOn(postExecutionThread.scheduler)
      .firstOrError()
      .subscribe({ options ->
        // Exactly one zone with products goes straight to product purchase
        val productZone = options.singleOrNull { it.zoneProductCount > 0 }
        // singleOrNull gives null both when no zone and when two or more zones have products; for
        // example, counts [0, 3, 2] fall through to the category event.
        if (productZone != null) {
          val firstZone = options.first()
          productPurchaseEvent.value = ProductPurchaseParameter(
            firstZone.zoneWithMapData.zone.zoneId,
            firstZone.zoneWithMapData.zone.label,
            journeyId
          )
        } else {
          // The journey id is passed on only while the filter toggle is on; otherwise the next
          // screen gets null.
          categoryPurchaseEvent.value = CategoryPurchaseParameter(
            categoryId = categoryId,
            categoryLabel = categoryLabel,
            journeyId = if (filterOnSubject.value == true) journeyId else null
          )
        }
      }, ::onError)
      .disposeOnCleared()
  }

  fun setFilterOn(on: Boolean) {
    filterOnSubject.onNext(on)
  }

  /**
   * Reads neither subject, so the filter toggle has no effect on this list.
   */
  private fun loadPopularCategories() {
    categoryItemComposer.getPopularTickets()
      .observeOn(postExecutionThread.scheduler)
      .doOnSubscribe { viewState.value = TicketCategoriesState.Loading }
      .doOnError {
        // After this runs, the subscriber's error handler also receives the same exception and
        // logs it.
        viewState.value = TicketCategoriesState.Error
        onError(it)
      }
      .subscribe({ items ->
        viewState.value = if (items.isEmpty()) {
          // An empty result keeps the loading state rather than reporting Success or Error.
          TicketCategoriesState.Loading
        } else {
          TicketCategoriesState.Success(items)
        }
      }, ErrorReporting::logException)
      .disposeOnCleared()
  }

  private fun observeFilteredCategories() {
    // Emits once both subjects have a value and again on each change; for example,
    // setFilterOn(false) queries the same journey again with filtered = false.
    Observable.combineLatest(
      filterSubject,
      filterOnSubject,
      BiFunction(::SubjectResult)
    )
      .flatMap {
        // flatMap keeps earlier inner streams subscribed, so each earlier query can keep emitting
        // alongside the newest one.
        categoryItemComposer.getJourneyTickets(
          journeyId = it.filterConfiguration.journeyId,
          filtered = it.filterOn,
          type = it.filterConfiguration.type
        )
      }
      .observeOn(postExecutionThread.scheduler)
      .doOnSubscribe {
        viewState.value = TicketCategoriesState.Loading
      }
      .doOnError {
        viewState.value = TicketCategoriesState.Error
        onError(it)
      }
      .subscribe({ items ->
        viewState.value = if (items.isEmpty()) {
          TicketCategoriesState.Loading
        } else {
          TicketCategoriesState.Success(items)
        }
      }, ErrorReporting::logException)
      .disposeOnCleared()
  }

  /**
   * Pairs the latest filter configuration with the latest toggle value, in the order combineLatest
   * passes them.
   */
  private data class SubjectResult(
    val filterConfiguration: FilterConfiguration,
    val filterOn: Boolean = true
  )

  private data class FilterConfiguration(
    val journeyId: Int,
    val type: FilterType
  )

  enum class FilterType {
    STATIC,
    NONE
  }

}
