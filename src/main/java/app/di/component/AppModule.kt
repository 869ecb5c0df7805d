/*
 * An empty Dagger module whose constructor takes a Context but keeps none.
 */
package app.di.component

import android.content.Context
import dagger.Module

@Module
class AppModule(context: Context)
