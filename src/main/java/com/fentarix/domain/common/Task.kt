/*
 * Defines a single unit of work that callers run through execute.
 */
package com.fentarix.domain.common

interface Task {

  fun execute()
}
