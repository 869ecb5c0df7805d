package app.di.core.util

import app.di.util.Optional

/**
 * A null receiver gives Empty, any other value is wrapped as Present.
 */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) Optional.Empty else Optional.Present(this)
