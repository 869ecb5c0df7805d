/*
 * Unchecked exception that wraps another Throwable as its cause, so callers need not declare it.
 */
package com.fentarix.data.common.database

class RealmMigrationException(throwable: Throwable) : RuntimeException(throwable)
