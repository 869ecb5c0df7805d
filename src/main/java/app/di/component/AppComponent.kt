/*
 * Root Dagger component: its builder takes an AppModule and binds the BaseApplication instance,
 * and inject then fills that application's fields.
 */
package app.di.component

import com.fentarix.buses.common.base.BaseApplication
import dagger.BindsInstance
import dagger.Component

@Component(modules = [AppModule::class])
interface AppComponent {
  @Component.Builder
  interface Builder {
    fun setModule(module: AppModule): Builder
    fun setApplication(@BindsInstance application: BaseApplication): Builder
    fun build(): AppComponent
  }

  fun inject(application: BaseApplication)
}
