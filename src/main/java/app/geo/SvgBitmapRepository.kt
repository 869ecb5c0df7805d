/*
 * Loads SVG images by name from a remote bucket, caches them and rasterizes them into bitmap
 * drawables. loadSvg checks an LRU cache, then a weak map, then a shared in-flight request, and
 * only then calls fetchSvgData. A successful fetch fills both caches, and a 404 stores an empty
 * marker so that name is not fetched again. Each SvgData is then rasterized at a height derived
 * from SIZE_DP by SvgToResultMapper.
 */
package app.geo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.collection.LruCache
import app.di.util.Optional
import app.di.util.Resource
import app.di.util.RxErrorHandler
import app.network.HealthApi
import com.caverock.androidsvg.SVG
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.wrapResult
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.util.WeakHashMap

class SvgBitmapRepository(
    private val context: Context,
    private val urlApi: HealthApi,
    private val remotePreferences: InitDataPreferences
) {

    /**
     * Holds up to 32 names; Optional.Empty marks a name whose fetch returned 404.
     */
    private val memoryCache = LruCache<String, Optional<SvgData>>(32)
    /**
     * Checked after the LRU; an entry may drop out once its key string is no longer strongly
     * reachable.
     */
    private val weakCache = WeakHashMap<String, Optional<SvgData>>()
    // Requests still in flight, shared between subscribers
    private val pendingCache = LruCache<String, Observable<SvgData>>(32)

    /**
     * A null or empty name emits a single Success(null) with no lookup.
     */
    fun loadSvg(name: String?): Observable<Resource<SvgResult?>> {
        return if (name.isNullOrEmpty()) {
            Observable.just<Resource<SvgResult?>>(Resource.Success(null))
        } else {
            // Memory cache, then weak cache, then a pending request, else a new fetch
            Observable.defer<Resource<SvgData?>> {
                // Runs inside defer, so the lookups happen at each subscription rather than when
                // loadSvg is called.
                val svgData: Observable<Resource<SvgData?>> = memoryCache[name]?.let {
                    Observable.just<Resource<SvgData?>>(Resource.Success(it.value))
                } ?: weakCache[name]?.let {
                    Observable.just<Resource<SvgData?>>(Resource.Success(it.value))
                } ?: pendingCache[name]?.map<SvgData?> { it }?.wrapResult(
                    errorBlock = FetchErrorLogger
                ) ?: fetchSvgData(name).doOnSuccess {
                    val optionalData: Optional<SvgData> = Optional.Present(it)
                    memoryCache.put(name, optionalData)
                    weakCache.put(name, optionalData)
                }.doOnError {
                    // Only a 404 is cached as empty; other errors, such as a missing bucket URL,
                    // leave both caches unchanged.
                    if (it is HttpException && it.code() == 404) {
                        memoryCache.put(name, Optional.Empty)
                        weakCache.put(name, Optional.Empty)
                    }
                }.toObservable().replay(1).refCount().also {
                    // replay(1).refCount() lets concurrent subscribers share one fetch and gives
                    // late subscribers the last value; it is stored before anyone subscribes so
                    // that later calls can join it.
                    pendingCache.put(name, it)
                }.map<SvgData?> { it }.wrapResult(
                    errorBlock = CacheErrorLogger
                )
                svgData
            }.map { result ->
                result.map(SvgToResultMapper())
            }
        }
    }

    private fun fetchSvgData(name: String): Single<SvgData> {
        // The name is appended to the bucket URL as is; with no bucket URL the Single fails at
        // once.
        return remotePreferences.s3BucketUrl?.let { bucketUrl ->
            urlApi.ping("$bucketUrl$name")
                .map(SvgDataMapper(name))
        } ?: Single.error(RuntimeException("No bucket url specified"))
    }

    private fun rasterize(svgData: String, targetHeight: Int, resources: Resources): BitmapDrawable? {
        return try {
            val svg = SVG.getFromString(svgData)
            var width = svg.documentWidth
            var height = svg.documentHeight
            // Used when the SVG declares no usable size: targetHeight 120 with aspect ratio 1.5
            // gives a 180 x 120 bitmap.
            if (width <= 0 || height <= 0) {
                height = targetHeight.toFloat()
                width = height * svg.documentAspectRatio
            }
            val image = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            svg.renderToCanvas(Canvas(image))
            BitmapDrawable(resources, image)
        } catch (e: Exception) {
            // Parse or bitmap errors are reported and become null, which the mapper turns into a
            // null result.
            RxErrorHandler.reportError(e)
            null
        }
    }

    private data class SvgData(val name: String, val data: String)

    private class SvgDataMapper(
        private val name: String
    ) : Function<ResponseBody, SvgData> {

        override fun apply(it: ResponseBody): SvgData {
            // Reads the whole body into memory as UTF-8.
            val data = String(it.bytes(), Charsets.UTF_8)
            return SvgData(name, data)
        }
    }

    /**
     * Reports errors from joining a pending request; CacheErrorLogger does the same for a new
     * fetch.
     */
    private object FetchErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            RxErrorHandler.reportError(p1)
        }
    }

    private object CacheErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            RxErrorHandler.reportError(p1)
        }
    }

    /**
     * Inner so it can reach context; yields null when there is no data or rasterizing fails.
     */
    private inner class SvgToResultMapper : (SvgData?) -> SvgResult? {
        override fun invoke(p1: SvgData?): SvgResult? {
            if (p1 == null) {
                return null
            }
            val data = p1.data
            val resources = context.resources
            val height = dpToPx(
                resources,
                SIZE_DP
            ).toInt()
            val rasterizeSvg = rasterize(
                data,
                height,
                resources
            ) ?: return null
            return SvgResult(rasterizeSvg)
        }

    }

    private companion object {
        /**
         * Fallback height in dp, used only when the SVG has no size of its own.
         */
        const val SIZE_DP = 40f
    }

}
