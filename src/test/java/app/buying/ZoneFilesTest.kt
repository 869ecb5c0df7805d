package app.buying

import android.app.Application
import app.build.di.BuildType
import app.build.di.PreferenceEnvironmentStore
import app.di.network.NetworkModule
import app.di.util.Optional
import app.di.util.Resource
import app.geo.MapDataRepository
import app.geo.SvgBitmapRepository
import app.ticket.product.TicketsGrouping
import backend.Backend
import com.fentarix.buses.common.util.KmlStyleConverter
import com.fentarix.buses.common.util.toDpConverter
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter
import com.fentarix.domain.common.InitDataPreferences
import com.fentarix.domain.common.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Paths

/** A zone's map and icon (jobs 40-42), named by the catalogue and fetched from the init's bucket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoneFilesTest {
    private val backend = Backend(Paths.get("stubs/backend/seed")).start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun theZoneMapAndItsIconComeFromTheBucketTheInitNames() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesStore(context).also { it.storedUrl = backend.url() }
        val retrofit = NetworkModule.provideRetrofit(PreferenceEnvironmentStore(preferences, BuildType.DEBUG),
            NetworkModule.provideOkHttpClient(context, emptySet(), emptySet()), NetworkModule.provideMoshi(LocalDateTimeAdapter()))
        val bucket = InitDataPreferences(context).also { it.s3BucketUrl = backend.url() + "files/" }
        val files = NetworkModule.createFetchUrlApi(retrofit)
        // Takes the first grouping of the first category in the ordered tickets response.
        val zone = NetworkModule.createTicketApi(retrofit).getOrderedTickets("", "").blockingGet().data[0].ticketsGroupings[0]

        // Only the id, label, area map and icon come from the response; the other constructor
        // arguments are fixed values.
        val grouping = TicketsGrouping(zone.groupingId, 1, zone.label, null, zone.areaMap, null, zone.icon, 1)
        val map = MapDataRepository(files, KmlStyleConverter(context.toDpConverter()), bucket).loadZone(grouping).blockingGet()
        assertTrue(map is Optional.Present)

        // Loading emissions are skipped, and the first other one is taken; the cast below fails on
        // anything but success.
        val icon = SvgBitmapRepository(context, files, bucket).loadSvg(zone.icon).filter { it !is Resource.Loading }.blockingFirst()
        // The icon file decodes to a bitmap 48 pixels wide.
        assertEquals(48, (icon as Resource.Success).data!!.bitmap.bitmap.width)
    }
}
