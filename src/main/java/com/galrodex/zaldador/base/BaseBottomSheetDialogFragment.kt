/*
 * Fragment version of the bottom sheet base. onCreateView builds the subclass binding and ties it
 * to this fragment's lifecycle. onViewCreated then makes the parent sheet container transparent
 * and passes control to initView.
 */
package com.galrodex.zaldador.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = createBinding(inflater, container)
        // Setting the lifecycle owner lets LiveData expressions in the bound layout observe this
        // fragment and refresh while it is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((view.parent as? View))?.setBackgroundColor(Color.TRANSPARENT)
        // Subclass setup runs only after the container background is changed and the view
        // hierarchy exists.
        initView(savedInstanceState)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    abstract fun initView(savedInstanceState: Bundle?)
}
