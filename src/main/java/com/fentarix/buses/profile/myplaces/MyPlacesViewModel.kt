/*
 * Exposes the user's saved places as LiveData of Resource values, fed by a subscription to
 * MyPlacesListProvider.observeMyPlaces.
 */
package com.fentarix.buses.profile.myplaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.factories.repository.FavoriteItem
import app.di.factories.search.MyPlacesListProvider
import app.di.util.Resource
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.wrapResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyPlacesViewModel(private val myPlacesUseCase: MyPlacesListProvider) : BaseViewModel() {

    private val mutableResults = MutableLiveData<Resource<List<FavoriteItem.MyPlace>>>()
    val results: LiveData<Resource<List<FavoriteItem.MyPlace>>> = mutableResults

    override fun initSubscriptions() {
        super.initSubscriptions()
        // The stream is wrapped into Resource values with errors reported through RxErrorHandler,
        // loaded on the io scheduler and delivered on the main thread, where LiveData.value may be
        // set.
        val disposable = myPlacesUseCase.observeMyPlaces()
            .wrapResult(errorBlock = { RxErrorHandler.reportError(it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableResults.value = it }, RxErrorHandler::reportError)
        // Handed to addDisposable in the base class rather than kept here.
        addDisposable(disposable)
    }
}
