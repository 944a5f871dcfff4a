/*
 * Builds a KanaViewModel bound to the given application when asked for that class or one of its
 * supertypes. Any other class throws IllegalArgumentException.
 */
package com.zalratec.kanaorigin.wear

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class KanaViewModelFactory (
    val app: KanaOriginWearApplication
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(KanaViewModel::class.java)) {
            return KanaViewModel(app) as T
        }
        throw IllegalArgumentException("Unable to construct KanaViewModel")
    }
}
