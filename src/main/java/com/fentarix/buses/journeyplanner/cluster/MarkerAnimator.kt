/*
 * Fades a map marker in by animating its alpha from 0 to 1 over 200 milliseconds.
 */
package com.fentarix.buses.journeyplanner.cluster

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

fun Marker.animateIn() {
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
        addUpdateListener { this@animateIn.alpha = it.animatedValue as Float }
        start()
    }
}
