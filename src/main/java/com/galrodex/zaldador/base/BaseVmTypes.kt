package com.galrodex.zaldador.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a BaseActivity/BaseFragment subclass names as its first type argument, got
 * from the owner's ViewModelProvider so that it lives as long as the screen. Through a generic base
 * of its own (BaseDynamicListFragment<VM>), the class the screen names there counts.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.createViewModel(base: Class<*>): VM {
    var type: Class<*> = javaClass
    var cls: Class<VM>? = null
    while (type != base) {
        val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        val named = (if (arg is ParameterizedType) arg.rawType else arg) as? Class<*>
        if (cls == null && named != null && BaseViewModel::class.java.isAssignableFrom(named)) cls = named as Class<VM>
        type = type.superclass
    }
    return ViewModelProvider(this)[cls ?: BaseViewModel::class.java as Class<VM>]
}
