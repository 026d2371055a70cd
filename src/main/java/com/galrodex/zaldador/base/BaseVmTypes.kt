package com.galrodex.zaldador.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a BaseActivity/BaseFragment subclass names as its first type argument (the
 * nearest one that names a class, as a generic page base passes its own on), got from the owner's
 * ViewModelProvider so that it lives as long as the screen.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.createViewModel(base: Class<*>): VM {
    var type: Class<*> = javaClass
    while (type != base) {
        val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        val cls = (if (arg is ParameterizedType) arg.rawType else arg) as? Class<*>
        if (cls != null && BaseViewModel::class.java.isAssignableFrom(cls)) return ViewModelProvider(this)[cls as Class<VM>]
        type = type.superclass
    }
    return ViewModelProvider(this)[BaseViewModel::class.java as Class<VM>]
}
