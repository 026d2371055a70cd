package com.galrodex.zaldador.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a BaseActivity/BaseFragment subclass names as its first type argument, got
 * from the owner's ViewModelProvider so that it lives as long as the screen.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.createViewModel(base: Class<*>): VM {
    var type: Class<*> = javaClass
    while (type.superclass != base) type = type.superclass
    val arg = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    val cls = (if (arg is ParameterizedType) arg.rawType else arg) as? Class<VM>
        ?: BaseViewModel::class.java as Class<VM>
    return ViewModelProvider(this)[cls]
}
