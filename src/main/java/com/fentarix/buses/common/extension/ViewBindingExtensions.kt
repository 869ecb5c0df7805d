package com.fentarix.buses.common.extension

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.ViewProperty

/**
 * Property delegates that look a view up by id, e.g. `val toolbar: Toolbar by bindView(R.id.toolbar)`.
 * A fragment's view is cached until its view is destroyed; the others are cached on first access.
 */
fun <T : View> Fragment.bindView(@IdRes id: Int): ViewProperty<T> = findView(id)

inline fun <reified T : View> Activity.bindView(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> View.bindView(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ViewProperty<T> = itemView.findView(id)

inline fun <reified T : View> Activity.bindActivityView(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> Fragment.bind(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> Fragment.view(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> Fragment.viewProperty(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> Fragment.viewById(@IdRes id: Int): ViewProperty<T> = findView(id)

fun <T : View> View.viewById(@IdRes id: Int): ViewProperty<T> = findView(id)

/** Looks the view up on every access, so it follows the fragment's current view. */
fun <T : View> Fragment.viewByIdLazy(@IdRes id: Int): ViewProperty<T> = findView(id, null)
