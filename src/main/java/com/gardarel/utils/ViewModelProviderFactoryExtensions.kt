package com.gardarel.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Inline function that specifies we are looking for ViewModel (VM) and accepts
 * a lambda function factory() with no arguments that creates and returns VM.
 *
 * ViewModel return type is provided and explicit return class is used to get the viewModel.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(
    noinline factory: () -> VM
) = viewModelFactory(factory).let { factory ->
    ViewModelProvider(this, factory).get(VM::class.java)
}

/**
 * Inline function that specifies we are looking for ViewModel (VM) and accepts
 * a lambda function factory() with no arguments that creates and returns VM.
 *
 * ViewModel return type is provided and explicit return class is used to get the viewModel.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(
    noinline factory: () -> VM
) = viewModelFactory(factory).let { factory ->
    ViewModelProvider(this, factory).get(VM::class.java)
}

/**
 * Creates a ViewModelProvider.Factory from the given function f(), whose result
 * is returned with an unchecked cast to the requested type.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> viewModelFactory(f: () -> VM) = object : ViewModelProvider.Factory {
    // modelClass is ignored and f() is returned for any request. ViewModelProvider calls this only
    // when its store has no instance for that class. A wrong type is not caught here; it fails
    // later as a ClassCastException where the result is used.
    override fun <T : ViewModel> create(modelClass: Class<T>): T = f() as T
}
