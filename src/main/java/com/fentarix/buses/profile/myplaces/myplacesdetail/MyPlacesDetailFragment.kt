/*
 * Lets the user edit one saved place, its name and its address. The fragment reads a place index
 * from its arguments, gives it to the view model, and renders the view model's place resource as a
 * loading view, an error view or filled-in fields. Tapping the address opens a search activity for
 * a result. The chosen location comes back through onActivityResult, fills the address field and
 * is passed to the view model. Tapping done sends the typed name to the view model, which answers
 * with a missing-name error, a missing-address snackbar, or a save-completed event that finishes
 * the host activity. The fragment must be built with newInstance so that the index argument exists
 * by onActivityCreated.
 */
package com.fentarix.buses.profile.myplaces.myplacesdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.di.util.Resource
import app.di.factories.repository.FavoriteItem.MyPlace
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.journeyplanner.selectroute.NewLocationParameter
import com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity
import com.fentarix.buses.journeyplanner.selectroute.search.SearchParameter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class MyPlacesDetailFragment : ViewModelFragment<MyPlacesDetailViewModel>() {

    companion object {
        private const val ARG_MY_PLACES_INDEX = "my_places_index"
        private const val REQUEST_CODE_LOCATION_SEARCH = 1

        /**
         * Stores the index in the arguments bundle so it survives recreation; onActivityCreated
         * requires it.
         */
        fun newInstance(myPlacesIndex: Int) = MyPlacesDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MY_PLACES_INDEX, myPlacesIndex) }
        }
    }

    override val viewModelClass: Class<MyPlacesDetailViewModel>
        get() = MyPlacesDetailViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_my_places_detail

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val nameLayout: TextInputLayout by bindView(R.id.name_layout)

    private val nameInput: EditText by bindView(R.id.name_input)

    private val addressInput: EditText by bindView(R.id.address_input)

    private val doneButton: View by bindView(R.id.done_button)

    private val root: View by bindView(R.id.root)

    private val loadingView: View by bindView(R.id.loading_view)

    private val errorView: View by bindView(R.id.error_view)

    /**
     * Text watcher for the name input that clears any existing error. Note: listener is set in
     * onViewCreated() and unset in onDestroyView().
     */
    private val nameTextWatcher = NameTextWatcher()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument reads as -1, which takeIf turns into null, so the !! throws instead
        // of loading a place with no index.
        val index = arguments?.getInt(ARG_MY_PLACES_INDEX, -1).takeIf { it != -1 }!!
        viewModel.setMyPlacesIndex(index)
        // The observer gets the index so it can choose the default name when the stored place has
        // no name.
        viewModel.myPlaces.observe(this, MyPlacesDetailFragment.MyPlacesDetailObserver(this, index))
        viewModel.emptyNameEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit?) {
                // Stays on the field until the user edits the name, because NameTextWatcher clears
                // it.
                nameLayout.error = getString(R.string.my_places_name_missing_error)
            }
        })
        viewModel.locationMissingEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit?) {
                SnackbarFactory.make(root, R.string.my_places_address_missing_error, Snackbar.LENGTH_SHORT)
                    .show()
            }
        })

        viewModel.saveCompletedEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit?) {
                // Finishing the activity rather than popping the fragment closes the whole editing
                // screen.
                activity?.finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val role = REQUEST_CODE_LOCATION_SEARCH
        // Only results from the address search started by SearchClickListener are handled; a
        // cancelled search changes nothing.
        if (requestCode == role && resultCode == Activity.RESULT_OK) {
            val location = data?.getParcelableExtra<NewLocationParameter>("extra_new_location")
            if (location != null) {
                val description = location.description
                // For name "Home" and description "1 High St\nOxford" the field shows "Home, 1
                // High St, Oxford"; with a null or empty description it shows just "Home".
                addressInput.setText(
                    if (description.isNullOrEmpty()) {
                        location.name
                    } else {
                        "${location.name}, ${description.replace("\n", ", ")}"
                    }
                )

                // Only the field text is built here; the location object itself goes to the view
                // model, which uses it when the place is saved.
                viewModel.setLocationParameter(location)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the watcher matches the add in onViewCreated, so a recreated view does not add
        // a second listener.
        nameInput.removeTextChangedListener(nameTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                nameInput.hideKeyboard()
                activity?.finish()
            }
        })

        nameInput.addTextChangedListener(nameTextWatcher)

        doneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.saveMyPlaceName(nameInput.text.toString())
            }
        })
    }

    private inner class NameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            nameLayout.error = null
        }
    }

    private class MyPlacesDetailObserver(val fragment: MyPlacesDetailFragment, private val index: Int) :
        Observer<Resource<MyPlace?>> {

        override fun onChanged(resource: Resource<MyPlace?>?) {
            fragment.loadingView.hide()
            fragment.errorView.hide()

            if (resource is Resource.Success<MyPlace?>) {
                // Only indexes 0 and 1 have default names; any other index throws once data
                // arrives.
                val nameRes = when (index) {
                    0 -> R.string.my_places_name_default_first
                    1 -> R.string.my_places_name_default_second
                    else -> throw IllegalArgumentException("Invalid my places index: $index")
                }

                val myPlace = resource.data
                // With no stored place or no stored type, the name falls back to the default, so
                // index 1 with no data shows the second default string.
                val myPlacesName = myPlace?.myPlacesTypeWithIndex?.myPlacesType ?: fragment.getString(nameRes)
                fragment.nameInput.setText(myPlacesName)
                // setText puts the cursor back at the start, so a focused field moves it to the
                // end of the new text.
                if (fragment.nameInput.hasFocus()) {
                    fragment.nameInput.setSelection(fragment.nameInput.length())
                }

                fragment.addressInput.setText(myPlace?.displayName())
                // A new listener is set on each successful load, so a search always starts from
                // the latest place and name.
                fragment.addressInput.setOnClickListener(SearchClickListener(myPlace, myPlacesName, this))
            } else if (resource is Resource.Loading<MyPlace?>) {
                fragment.loadingView.show()
            } else if (resource is Resource.Error) {
                fragment.errorView.show()
            }
        }

        private class SearchClickListener(
            private val myPlace: MyPlace?,
            private val myPlacesName: String,
            private val observer: MyPlacesDetailFragment.MyPlacesDetailObserver
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                // The search opens pre-filled with the current place's name, or empty when there
                // is no place yet.
                val query = myPlace?.name ?: ""
                val parameter = SearchParameter(query = query, myPlacesName = myPlacesName)
                val context = observer.fragment.requireContext()
                val role = REQUEST_CODE_LOCATION_SEARCH
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult with the same request code.
                observer.fragment.startActivityForResult(
                    SearchActivity.createIntent(context, parameter),
                    role
                )
            }
        }
    }
}
