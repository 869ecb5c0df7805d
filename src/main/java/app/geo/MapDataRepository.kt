/*
 * Loads map overlays for ticket categories and zones by key. Each key is looked up first in a
 * bounded LRU cache, then in a weak map, then among shared in-flight requests, and only then
 * fetched from the bucket URL in preferences. Fetched text is run through the KML converter, and
 * successful results fill both caches.
 */
package app.geo

import androidx.collection.LruCache
import app.di.util.Optional
import app.network.HealthApi
import app.ticket.product.TicketsCategory
import app.ticket.product.TicketsGrouping
import com.fentarix.buses.common.util.KmlStyleConverter
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import java.util.WeakHashMap

class MapDataRepository(
  private val fetchUrlApi: HealthApi,
  private val kmlParser: KmlStyleConverter,
  private val remotePreferences: InitDataPreferences,
) {
  /**
   * Holds up to 32 entries strongly; the weak map below can still serve entries evicted from here
   * until they are garbage-collected.
   */
  private val memoryCache = LruCache<String, MapData>(32)
  private val weakCache = WeakHashMap<String, MapData>()

  /**
   * Lets concurrent callers asking for the same key share one network fetch instead of each
   * starting their own.
   */
  private val pendingRequests = LruCache<String, Observable<MapData>>(32)

  fun loadCategory(category: TicketsCategory): Single<Optional<MapData>> {
    return loadCached(category.areaMap)
  }

  fun loadZone(zone: TicketsGrouping): Single<Optional<MapData>> {
    return loadCached(zone.areaMap)
  }

  private fun loadCached(key: String?): Single<Optional<MapData>> {
    // A null or empty key yields Optional.Empty at once, with no cache or network access.
    if (key.isNullOrEmpty()) return Single.just(Optional.Empty)
    return Single
      .defer {
        val memoryCached = memoryCache[key]
          ?.let { Single.just(it) }

        val weakCached = memoryCached ?: weakCache[key]
          ?.let { Single.just(it) }

        weakCached ?: pendingRequests[key].let {
          // replay(1).refCount() shares one upstream fetch among all subscribers and replays its
          // value to late ones.
          it?.firstOrError() ?: fetchFromNetwork(key).toObservable().replay(1).refCount().also { fetch ->
            pendingRequests.put(key, fetch)
          }.firstOrError()
        }
      }
      .map(PresentOptionalMapper)
  }

  private fun fetchFromNetwork(key: String): Single<MapData> {
    // Without a bucket URL, the load fails with an error rather than returning Empty.
    val url = remotePreferences.s3BucketUrl ?: return Single.error(RuntimeException("No bucket url specified"))
    // The key is appended verbatim, so the bucket URL must already end with any separator it
    // needs.
    val fullUrl = url + key
    return fetchUrlApi.ping(fullUrl)
      .map(ResponseBody::bytes)
      .map(::String)
      .map { kmlParser.convertExtendedData(it) ?: it }
      .map(::MapData)
      .doOnSuccess { data ->
        memoryCache.put(key, data)
        // The caches are filled only on success, so a failed key is fetched again on the next
        // request.
        weakCache[key] = data
      }
  }

  private object PresentOptionalMapper : Function<MapData, Optional<MapData>> {
    override fun apply(it: MapData): Optional<MapData> {
      return Optional.Present(it)
    }
  }
}
