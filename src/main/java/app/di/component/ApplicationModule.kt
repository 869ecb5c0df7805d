/*
 * Dagger bindings for app-wide services. The platform context, preferences, location, geocoding,
 * KML styling, places and UI scheduler all come from the application instance bound in the
 * component. Providers sit in a companion object with @JvmStatic so Dagger can call them as static
 * methods of this abstract module. Bindings marked @Singleton are created once per component; the
 * others run on every injection.
 */
package app.di.component

import android.content.Context
import android.location.Geocoder
import app.build.di.BuildType
import app.build.di.StringPreferences
import app.di.AndroidUiThread
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.buses.common.util.KmlStyleConverter
import com.fentarix.buses.common.util.toDpConverter
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.BusRouteUrls
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.rx.ReactiveProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton

@Module
abstract class ApplicationModule {
  companion object Providers {
    @Provides
    @JvmStatic
    fun provideContext(application: BaseApplication): Context = application

    @Provides
    @JvmStatic
    fun provideBuildType(): BuildType {
      // Branches are tried in order, so a name containing ".qa" yields QA even if it also contains
      // ".debug"; any other name gives RELEASE.
      return when {
        "org.example.app".contains(".qa") -> BuildType.QA
        "org.example.app".contains(".debug") -> BuildType.DEBUG
        else -> BuildType.RELEASE
      }
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppPreferences(context: Context) = PreferencesStore(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideAppSettings(context: Context): StringPreferences = PreferencesStore(context)

    @Provides
    @JvmStatic
    fun provideRegion(): BusOperator {
      // The !! throws a NullPointerException whenever this binding is requested and fromCode
      // returns null.
      return BusOperator.fromCode("oxford")!!
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
      return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideGeocoder(context: Context): Geocoder {
      // Geocoder results are requested in the UK locale, whatever the device locale.
      return Geocoder(context, Locale.UK)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideKmlParser(context: Context): KmlStyleConverter {
      return KmlStyleConverter(context.toDpConverter())
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providePlacesClient(context: Context): PlacesClient {
      return Places.createClient(context)
    }

    @Provides
    @JvmStatic
    fun provideAuthToken(appPreferences: PreferencesStore): String {
      // Not scoped, so every injection reads the current opco and derives the string again.
      return BusRouteUrls.initFileNameFor(appPreferences.opco)
    }

    @Provides
    @JvmStatic
    fun provideUiThread(uiThread: AndroidUiThread): ReactiveProvider {
      // Exposes AndroidUiThread as the ReactiveProvider that domain code depends on.
      return uiThread
    }
  }
}
