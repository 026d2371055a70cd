package com.galrodex.zaldador.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.navigation.NavHostFragmentHideShow
import com.galrodex.mvvm.network.manager.NetState
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils

/**
 * Base of the app's fragments: inflates the data binding for getLayoutId() (or layoutId()), gets
 * the ViewModel named by VM, calls the set-up hooks once the view exists, and the lazy-load hooks
 * on the first resume. Every hook is open with an empty default.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    val viewModel: VM get() = mViewModel
    val binding: DB get() = mDatabind
    val mBinding: DB get() = mDatabind
    val viewDataBinding: DB get() = mDatabind
    fun binding(): DB = mDatabind
    fun vm(): VM = mViewModel

    private var firstResume = true

    /** This page's analytics data (page id and name as JSON), handed to the pages it opens as their previous page. */
    private var pageEntity: String = ""
    fun setPageEntity(entity: String) {
        pageEntity = entity
    }
    fun getPageEntity(): String = pageEntity
    fun setPageProperties(entity: String) = setPageEntity(entity)
    val pageName: String get() = pageEntity
    fun sourcePage(): String = pageEntity
    fun getPageSource(): String = pageEntity
    /** This page, as the entrance of the page it opens. */
    fun originEntrance(): String = pageEntity

    open fun getLayoutId(): Int = layoutId()
    open fun layoutId(): Int = 0
    open fun isLazyEnabled(): Boolean = true

    open fun initStatusBar() {}
    /** Sets this page's status bar again, when it shows after another page changed it. */
    open fun resetStatusBar() = initStatusBar()
    open fun initTitleBar() {}
    open fun setupTitleBar() {}
    /** Keeps a page's own title bar below the status bar. */
    open fun setupTitleBar(titleBar: View) = fitStatusBar(titleBar)
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initView() {}
    open fun onViewInit(savedInstanceState: Bundle?) {}
    open fun setupView() {}
    open fun initScrollView() {}
    open fun initPageState() {}
    private var backCallback: OnBackPressedCallback? = null
    /** While enabled, the back key goes to onBack, for a page that leaves its own way. */
    fun applyPageState(isEnabled: Boolean) {
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() = onBack()
        }
        backCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun createObserver() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun loadData() {}
    open fun lazyLoadData() {}
    open fun onLazyLoad() {}
    open fun reloadData() {}
    open fun showLoading() {}
    open fun onNetworkStateChanged(netState: NetState) {}
    open fun clearViews() {}
    open fun clearViewCache() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (context as? AppCompatActivity)?.let { mActivity = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel(BaseFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayoutId()
        if (layout == 0) return super.onCreateView(inflater, container, savedInstanceState)
        val db: DB? = DataBindingUtil.inflate(inflater, layout, container, false)
        if (db == null) return inflater.inflate(layout, container, false)
        mDatabind = db
        db.lifecycleOwner = viewLifecycleOwner
        return db.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstResume = true
        initStatusBar()
        initTitleBar()
        setupTitleBar()
        initView(savedInstanceState)
        initView()
        onViewInit(savedInstanceState)
        setupView()
        initScrollView()
        initPageState()
        initListeners()
        bindListeners()
        bindClickListeners()
        createObserver()
        observeViewModel()
        observeData()
        initData(savedInstanceState)
        initData()
        loadData()
        if (!isLazyEnabled()) runLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        if (isLazyEnabled()) runLazyLoad()
    }

    private fun runLazyLoad() {
        if (!firstResume) return
        firstResume = false
        lazyLoadData()
        onLazyLoad()
    }

    override fun onDestroyView() {
        clearViews()
        clearViewCache()
        super.onDestroyView()
    }

    // screens: going back in the navigation graph, and a screen's page view for analytics.
    fun navigateBack() {
        Navigation.findNavController(requireView()).navigateUp()
    }
    open fun onBack() = navigateBack()
    /** Closes this page: a page of the graph goes back, a page alone in its activity closes it. */
    fun finishPage() {
        if (parentFragment is NavHostFragmentHideShow) navigateBack() else activity?.finish()
    }
    fun showLoadingView(cancelable: Boolean) = showLoading("", cancelable)
    /** Keeps the input focused in the page's scroll view in sight when the page is laid out anew (the keyboard shows). */
    fun bindScrollView(scrollView: ScrollView) {
        scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollView.findFocus()?.let { focused -> scrollView.post { scrollView.requestChildFocus(scrollView.getChildAt(0), focused) } }
        }
    }
    val hostActivity: FragmentActivity? get() = activity
    /** This page's analytics data, handed to a page it opens. */
    fun getPageParams(): String = pageEntity
    /** Opens a link as the app does (openScheme), from this page. */
    fun openUrl(url: String?, pageParams: String? = pageEntity) = openScheme(requireActivity(), url, pageParams)
    fun trackPageEvent(entity: String) = setPageEntity(entity)
    fun trackPage(entity: String) = setPageEntity(entity)
    fun trackEvent(eventKey: String, pageId: String?, pageName: String?, data: String?) =
        ThinkingDataUtils.trackEvent(eventKey, pageId, pageName, null, null, data)
    fun trackViewScreen(previousPage: String?, pageId: String?, pageName: String?) =
        ThinkingDataUtils.trackPageView(pageId, pageName)
    fun trackPage(previousPage: String?, pageName: String?, pageId: String?) = trackViewScreen(previousPage, pageId, pageName)
    // shell
    /** Pads the view's top by the status bar's height, for a page drawn under the bar. */
    open fun fitStatusBar(view: View) {
        view.setPadding(view.paddingLeft, BarUtils.getStatusBarHeight(), view.paddingRight, view.paddingBottom)
    }

    /** The status bar's colour (a colour resource). */
    fun setStatusBar(statusBarColorRes: Int) {
        requireActivity().window.statusBarColor = requireContext().getColor(statusBarColorRes)
    }

    // web: a page's status and navigation bar colours (colour resources)
    fun setStatusBarColor(statusBarColorRes: Int, navigationBarColorRes: Int) {
        requireActivity().window.statusBarColor = requireContext().getColor(statusBarColorRes)
        requireActivity().window.navigationBarColor = requireContext().getColor(navigationBarColorRes)
    }
}
