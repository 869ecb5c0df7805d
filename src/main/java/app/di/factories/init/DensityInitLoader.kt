/*
 * Picks an Android screen density bucket name from the device's dpi and hands it, with the
 * "android" user agent, to InitRepository.init.
 */
package app.di.factories.init

import android.content.Context
import io.reactivex.Completable

class DensityInitLoader(
    private val context: Context,
    private val initRepository: InitRepository,
) {
    fun initForDevice(forceRefresh: Boolean = false): Completable = initRepository.init("android", densityFolder(context), forceRefresh)

    /**
     * A 420 dpi screen falls in 320..479 and gives "xhdpi"; exactly 160 gives "mdpi".
     */
    private fun densityFolder(context: Context): String =
        when (context.resources.displayMetrics.densityDpi) {
            in Int.MIN_VALUE..159 -> "ldpi"
            in 160..239 -> "mdpi"
            in 240..319 -> "hdpi"
            in 320..479 -> "xhdpi"
            in 480..639 -> "xxhdpi"
            in 640..Int.MAX_VALUE -> "xxxhdpi"
            else -> "xhdpi"
        }
}
