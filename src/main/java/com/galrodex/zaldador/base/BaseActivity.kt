package com.galrodex.zaldador.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrodex.mvvm.base.activity.DkAppCompatActivity
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils

/**
 * Base of the app's screens: builds the data binding for getLayoutId() (or layoutId()) and the
 * ViewModel named by VM, then calls the set-up hooks. Every hook is open with an empty default, as
 * the screens override different sets of them: views first, then listeners, observers and data.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : DkAppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    val viewModel: VM get() = mViewModel
    val binding: DB get() = mDatabind
    val mBinding: DB get() = mDatabind
    val mDataBinding: DB get() = mDatabind
    val dataBinding: DB get() = mDatabind
    fun binding(): DB = mDatabind

    open fun getLayoutId(): Int = layoutId()
    open fun layoutId(): Int = 0
    open fun getThemeRes(): Int = 0

    /** A logged-in user has a token; a visitor has only the visitor token. */
    fun isLogined(): Boolean = CacheUtil.getToken().isNotEmpty()

    /** The analytics data of the page in front, for the page a link opens from here. */
    fun getCurPageReportData(): String =
        (GApp.instance.currentResumeNavigationFragment as? BaseFragment<*, *>)?.getPageEntity() ?: ""

    open fun readIntentExtras(savedInstanceState: Bundle?) {}
    open fun initParam(savedInstanceState: Bundle?) {}
    open fun initStatusBar() {}
    open fun initToolbar() {}
    open fun initTitleBar() {}
    open fun initTitle() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initView() {}
    open fun initViews() {}
    open fun onInitView(savedInstanceState: Bundle?) {}
    open fun initActivity(savedInstanceState: Bundle?) {}
    open fun initialize(savedInstanceState: Bundle?) {}
    open fun initEvents(savedInstanceState: Bundle?) {}
    open fun applyTypeLayout() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun initClick() {}
    open fun createObserver() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observeData() {}
    open fun observeLiveData() {}
    open fun initObserver() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun loadData() {}
    open fun reloadUrl() {}
    open fun clearViews() {}
    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        getThemeRes().let { if (it != 0) setTheme(it) }
        super.onCreate(savedInstanceState)
        val layout = getLayoutId()
        if (layout != 0) {
            val db: DB? = DataBindingUtil.setContentView(this, layout)
            if (db != null) {
                db.lifecycleOwner = this
                mDatabind = db
            }
        }
        mViewModel = createViewModel(BaseActivity::class.java)
        readIntentExtras(savedInstanceState)
        initParam(savedInstanceState)
        initStatusBar()
        initToolbar()
        initTitleBar()
        initTitle()
        initView(savedInstanceState)
        initView()
        initViews()
        applyTypeLayout()
        onInitView(savedInstanceState)
        initActivity(savedInstanceState)
        initialize(savedInstanceState)
        initEvents(savedInstanceState)
        initListener()
        initListeners()
        initClick()
        createObserver()
        observeViewModel()
        observeViewModels()
        observeData()
        observeLiveData()
        initObserver()
        initData(savedInstanceState)
        initData()
        loadData()
    }

    override fun onDestroy() {
        clearViews()
        clearViewCache()
        super.onDestroy()
    }

    // screens: the page's analytics data (element id and page entity), set by a screen in initView.
    private var pageElementId = ""
    private var pageEntity = ""
    fun setElementId(id: String) { pageElementId = id }
    fun setPageInfo(previousPage: String?, pageId: String?, pageName: String?) {
        pageEntity = ConversionEntityUtils.createPageEntity(pageId, pageName)
    }

    // web: the page's analytics data, handed on as the previous page of what it opens (WebActivity)
    fun getPageData(): String = pageEntity
    fun getPageName(): String = pageEntity
}
