/*
 * A search screen where the user types a place or stop query, sees the results in a list, and
 * returns a chosen location to the host activity. The starting query and journey context come from
 * a parcelable SearchParameter in the fragment arguments. onViewCreated builds the views and the
 * adapter, and onActivityCreated then subscribes to the view model's state and feeds it text
 * changes. This order matters because applyViewState uses the adapter. Three request codes tie the
 * flows together: 2 for the location permission, 1 for resolving location settings, and 3 for the
 * map picker. Every selection ends in finishWithLocation, which sets the activity result and
 * closes the activity.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.build.di.MyPlacesTypeWithIndex
import app.di.factories.repository.FavoriteItem
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.isLocationEnabled
import com.fentarix.buses.common.extension.setupLinearLayout
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ContentLoadingProgressBar
import com.fentarix.buses.common.util.DebouncedTextWatcher
import com.fentarix.buses.common.util.PermissionHelper
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableStopItem
import com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationActivity
import com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationMapMarker
import com.fentarix.buses.journeyplanner.chooselocation.ParcelableAddress
import com.fentarix.buses.journeyplanner.selectroute.NewLocationParameter
import com.fentarix.domain.common.LatLng
import com.oxford.bus.R
import timber.log.Timber

/**
 * Implements SearchResultsListener so that list rows call back into this fragment, which passes
 * work to SearchViewModel or finishes with a location.
 */
class SearchFragment : ViewModelFragment<SearchViewModel>(), SearchResultsAdapter.SearchResultsListener {

  private val layoutResId = R.layout.fragment_search
  override val layoutId get() = layoutResId

  override val viewModelClass = SearchViewModel::class.java

  private val searchList: RecyclerView by bindView(R.id.search_list)
  private val backButton: View by bindView(R.id.back_button)
  private val clearButton: View by bindView(R.id.clear)
  private val progressBar: ContentLoadingProgressBar by bindView(R.id.progress_bar)
  private val searchInput: EditText by bindView(R.id.search_input)
  private val searchIcon: View by bindView(R.id.search_icon)
  private val searchButtonLabel: View by bindView(R.id.search_button_label)
  /**
   * Attached to searchInput in onActivityCreated; its textChanges stream is the only source of
   * query updates given to the view model after start-up.
   */
  private val searchTextWatcher = DebouncedTextWatcher()

  /**
   * Assigned in onViewCreated; applyViewState reads it, so no view state can be applied before the
   * views are created.
   */
  private lateinit var searchAdapter: SearchResultsAdapter

  /**
   * Read lazily from the arguments written by newInstance; throws NullPointerException if the
   * arguments are missing or the parameter was null, for example newInstance(null).
   */
  private val searchParameter: SearchParameter by lazy {
    arguments!!.getParcelable(KEY_SEARCH_PARAMETER) ?: throw NullPointerException()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    searchList.setupLinearLayout()
    // Uses the fragment as lifecycle owner, so updates arrive only while it is started and stop
    // when it is destroyed.
    viewModel.viewState.observe(this, Observer {
      applyViewState(it)
    })

    val parameter = searchParameter

    // The initial query is sent directly because observeQueryChanges is only called after setText
    // below.
    viewModel.updateSearchQuery(parameter.query)

    searchInput.showKeyboard()
    // The watcher is added before setText, so the prefilled query also passes through it.
    searchInput.addTextChangedListener(searchTextWatcher)
    searchInput.setText(parameter.query)
    // Places the cursor at the end of the prefilled text; for the query "Oxf" (length 3) it lands
    // after the "f".
    searchInput.setSelection(parameter.query.length)
    viewModel.observeQueryChanges(searchTextWatcher.textChanges())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Switches the shared search bar from its collapsed icon-and-label look to an editable field
    // with a back button.
    searchIcon.visibility = View.GONE
    searchButtonLabel.visibility = View.GONE
    searchInput.visibility = View.VISIBLE
    backButton.visibility = View.VISIBLE

    searchAdapter = SearchResultsAdapter(this, requireContext())
    searchList.adapter = searchAdapter
    (searchList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    backButton.setOnClickListener {
      requireActivity().onBackPressed()
    }

    // Emptying the field triggers the attached text watcher, so the cleared query takes the same
    // path as typed input.
    clearButton.setOnClickListener {
      searchInput.setText("")
    }
  }

  /**
   * Only RESULT_OK is handled. Code 1 comes from the settings resolution in
   * checkLocationAndResolve, and code 3 from the map picker in onChooseOnMapClick. Other codes and
   * cancellations are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        1 -> {
          viewModel.requestRefresh()
        }
        3 -> {
          // If the picker returns no address under this key, nothing happens and the screen stays
          // open.
          val parcelableExtra = data?.getParcelableExtra<ParcelableAddress>("ParcelableAddress.key")
          if (parcelableExtra != null) {
            // The eighth argument is false here, while onRequestLocation passes true when it
            // returns the device's current location.
            finishWithLocation(
                NewLocationParameter(
                    parcelableExtra.name,
                    parcelableExtra.description,
                    parcelableExtra.placeId,
                    null,
                    parcelableExtra.location.latitude,
                    parcelableExtra.location.longitude,
                    null,
                    false
                )
            )
          }
        }
      }
    }
  }

  /**
   * Code 2 comes from onRequestLocation. An empty result, as on a cancelled request, is ignored. A
   * denial that may still show a rationale is also ignored silently.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == 2 && grantResults.isNotEmpty()) {
      when {
        grantResults[0] == PackageManager.PERMISSION_GRANTED -> checkLocationAndResolve()
        // After a denial, a false rationale flag means the system will not ask again, so the user
        // is told through a dialog.
        grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), ACCESS_FINE_LOCATION) -> {
          AlertDialog.Builder(requireContext())
              .setTitle(getString(R.string.location_permission_dialog_title))
              .setMessage(getString(R.string.location_permission_dialog_message_general))
              .setPositiveButton(getString(R.string.common_label_ok), DismissPermissionListener)
              .show()
        }
      }
    }
  }

  /**
   * If location services are off, the user sees an explanatory dialog. Otherwise the location is
   * refreshed, and any resolvable error held by the view model starts its fix with code 1; an OK
   * result then refreshes again in onActivityResult.
   */
  private fun checkLocationAndResolve() {
    val activity = requireActivity()
    if (!activity.isLocationEnabled()) {
      AlertDialog.Builder(requireContext()).apply {
        setTitle(getString(R.string.location_services_dialog_title))
        setMessage(getString(R.string.location_services_dialog_message))
        setPositiveButton(getString(R.string.common_label_ok), DismissLocationServicesListener)
        show()
      }
    } else {
      Timber.d("checkResolvableLocation: reloading location")
      viewModel.requestRefresh()
      try {
        viewModel.resolvableException?.startResolutionForResult(requireActivity(), 1)
      } catch (e: IntentSender.SendIntentException) {
        // Ignore the error.
      }
    }
  }

  override fun onCurrentLocationClick() {
  }

  /**
   * Without permission, this only requests it. On a grant, onRequestPermissionsResult just runs
   * checkLocationAndResolve, so the location is returned on a later tap.
   */
  override fun onRequestLocation() {
    val activity = requireActivity()
    if (!PermissionHelper.hasPermission(activity, ACCESS_FINE_LOCATION)) {
      requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 2)
    } else {
      checkLocationAndResolve()
      // Read straight after a refresh was requested, so this is the location the view model
      // already holds; if it is null, a snackbar is shown instead.
      val currentLocation = viewModel.currentLocation
      if (currentLocation != null) {
        with(currentLocation) {
          finishWithLocation(NewLocationParameter(
              name,
              null,
              null,
              null,
              location.latitude,
              location.longitude,
              null,
              true
          ))
        }
      } else {
        SnackbarFactory.make(requireView(), getString(R.string.common_label_location_not_available), -1).show()
      }
    }
  }

  override fun onMoreFavoritesClick() {
    viewModel.showAllFavorites()
  }

  override fun onChooseOnMapClick() {
    val myPlacesName = searchParameter.myPlacesName
    val journeySearchType = searchParameter.journeySearchType
    val journeyOtherLocation = searchParameter.journeyOtherLocation
    // myPlacesName takes priority and is lowercased into the title, so "Home" becomes "home".
    // Otherwise the title follows the route end, and the destination text is the default.
    val title = when {
      myPlacesName != null -> getString(R.string.choose_location_choose_custom_location, myPlacesName.lowercase())
      journeySearchType == RoutePoint.START -> getString(R.string.choose_location_choose_staring_point)
      journeySearchType == RoutePoint.END -> getString(R.string.choose_location_choose_destination)
      else -> getString(R.string.choose_location_choose_destination)
    }

    // A marker for the other end of the journey is shown only when both the type and the other
    // location are known. When choosing the start, that marker is labelled "to", because the other
    // point is the destination.
    val mapMarker: ChooseLocationMapMarker? = if (journeySearchType != null && journeyOtherLocation != null) {
      val otherLocationTitle: String = when (journeySearchType) {
        RoutePoint.START -> getString(R.string.choose_location_to)
        RoutePoint.END -> getString(R.string.choose_location_from)
      }
      ChooseLocationMapMarker(
          latLng = journeyOtherLocation,
          title = otherLocationTitle,
          description = searchParameter.journeyOtherName
      )
    } else {
      null
    }
    // The picked address returns through onActivityResult under code 3.
    startActivityForResult(ChooseLocationActivity.newIntent(requireContext(), title, mapMarker), 3)
  }

  override fun onFavoriteStopRemoved(id: String) {
    viewModel.removeFavorite(id)
  }

  /**
   * Each state replaces the whole list and scrolls back to the top. While loading, the clear
   * button is hidden; afterwards it depends on the current input.
   */
  private fun applyViewState(viewState: SearchViewModel.ViewState) {
    searchAdapter.storeItems(viewState.searchResult)
    searchList.scrollToPosition(0)

    if (viewState.loadingSearchResult) {
      progressBar.show()
      clearButton.visibility = View.GONE
    } else {
      progressBar.hide()
      updateClearButtonVisibility(viewState.searchInput)
    }
  }

  private fun updateClearButtonVisibility(searchInput: CharSequence?) {
    // A null or "" input hides the button; any character, such as "a", shows it.
    clearButton.visibility = if (searchInput.isNullOrEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  override fun onRouteSelected(myPlace: FavoriteItem.MyPlace) {

  }

  override fun onMyPlacesTypeSelected(myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {

  }

  override fun onFavoriteStopAdded(id: String) {
    viewModel.addFavorite(id)
  }

  override fun onRecentJourneyFavoriteAdded(id: String) {

  }

  override fun onRecentJourneySelected(id: String) {

  }

  override fun onFavoriteAddressAdded(address: FavoriteAddressItem) {
    viewModel.addFavoriteAddress(address)
  }

  override fun onStopDepartureSelected(s: String, journeyRef: String) {

  }

  /**
   * Puts the parameter under "extra_new_location" with RESULT_OK on the host activity, then
   * finishes it after any shared-element transition.
   */
  private fun finishWithLocation(parameter: NewLocationParameter) {
    requireActivity().run { setResult(Activity.RESULT_OK, Intent().putExtra("extra_new_location", parameter)) }
    requireActivity().supportFinishAfterTransition()
  }

  override fun onFavoriteAddressSelected(address: FavoriteAddressItem) {
    with(address) {
      finishWithLocation(NewLocationParameter(name, description, placeId, null, location.latitude, location.longitude, addedAsFavoriteTs))
    }
  }

  /**
   * Stops pass localityName as the description and their code in the fourth slot; addresses use
   * description and placeId with no code.
   */
  override fun onFavoriteStopSelected(stop: FavoriteStopItem) {
    with(stop) {
      finishWithLocation(NewLocationParameter(name, localityName, null, code, location.latitude, location.longitude, addedAsFavoriteTs))
    }
  }

  override fun onRecentJourneyFavoriteRemoved(id: String) {
  }

  /**
   * Unlike the other selection paths shown, picking a searched address clears the recent searches
   * first.
   */
  override fun onAddressSelected(address: SearchableAddressItem) {
    viewModel.clearRecentSearches()
    with(address) {
      finishWithLocation(NewLocationParameter(name, description, placeId, null, location.latitude, location.longitude, addedAsFavoriteTs))
    }
  }

  override fun onStopSelected(stop: SearchableStopItem) {
    with(stop) {
      finishWithLocation(NewLocationParameter(name, localityName, null, code, location.latitude, location.longitude, addedAsFavoriteTs))
    }
  }

  override fun onFavoriteAddressRemoved(latLng: LatLng) {
    viewModel.removeFavoriteLocation(latLng)
  }

  companion object {
    private const val KEY_SEARCH_PARAMETER = "search_parameter"
    /**
     * Accepts null, but the fragment then fails the first time searchParameter is read, in
     * onActivityCreated.
     */
    fun newInstance(parameter: SearchParameter?): SearchFragment {
      val args = Bundle()
      args.putParcelable(KEY_SEARCH_PARAMETER, parameter)
      return SearchFragment().apply {
        arguments = args
      }
    }
  }
}
