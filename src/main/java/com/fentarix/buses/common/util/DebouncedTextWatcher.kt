package com.fentarix.buses.common.util

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Listens to a text field for changes and maps them through [textChanges].
 */
class DebouncedTextWatcher(
    private val debounceMillis: Long = 500
) : TextWatcher {
    private val textChangeSubject = BehaviorSubject.create<String>()

    override fun afterTextChanged(s: Editable?) {
        when {
            // Null and empty text both emit an empty string.
            s == null || s.isEmpty() -> {
                textChangeSubject.onNext("")
            }

            else -> {
                textChangeSubject.onNext(s.toString())
            }
        }
    }

    /**
     * Only afterTextChanged feeds the subject. This callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    init {
        // Emit an event early for the initial query
        textChangeSubject.onNext("")
    }

    /**
     * switchMap drops the pending inner stream whenever newer text arrives, so only the latest
     * change counts. distinctUntilChanged suppresses consecutive equal values.
     */
    fun textChanges(): Observable<String> =
        textChangeSubject
            .switchMap { text ->
                if (text.isEmpty()) {
                    Observable.just(text)
                } else {
                    // Non-empty text is held back by the debounce interval
                    Observable.just(text)
                        .delay(debounceMillis, TimeUnit.MILLISECONDS)
                }
            }
            .distinctUntilChanged()
}
