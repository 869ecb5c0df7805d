/*
 * Gives domain code the Android main-thread scheduler through ReactiveProvider, so results can be
 * delivered on the UI thread.
 */
package app.di

import com.fentarix.domain.common.rx.ReactiveProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class AndroidUiThread : ReactiveProvider {
  override fun uiScheduler(): Scheduler {
    return AndroidSchedulers.mainThread()
  }
}
