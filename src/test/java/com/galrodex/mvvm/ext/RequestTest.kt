/*
 * Checks that BaseViewModel.request and parseState route each kind of backend answer to the right
 * branch. outcome runs one call into a LiveData and idles the main looper until a state lands.
 * Then parseState on a throwaway Activity names the branch as a string. The test compares a
 * success, a server error with its code and message, and the network error after the backend
 * stops.
 */
package com.galrodex.mvvm.ext

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import backend.Backend
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.network.BaseNetworkApi
import com.galrodex.mvvm.network.Error
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.ApiService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A backend answer goes through ApiService, request() and parseState to the branch it belongs to. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    private val backend = Backend()

    /**
     * Leaves the client as built and adds only a Gson converter; backend.start gives the base
     * address.
     */
    private val api = object : BaseNetworkApi() {
        override fun configClient(builder: OkHttpClient.Builder) = builder
        override fun configRetrofit(builder: Retrofit.Builder) =
            builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    }.getApi(ApiService::class.java, backend.start(0))

    @After
    fun stop() = backend.stop()

    private fun <T> outcome(block: suspend () -> ApiResponse<T>): String {
        val state = MutableLiveData<ResultState<T>>()
        BaseViewModel().request(block, state)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper, where the state is expected to land, giving up after 10 s; after
        // a timeout, state.value!! throws.
        while (state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Stays "none" if neither callback runs, so the assertion shows that.
        var result = "none"
        Robolectric.buildActivity(Activity::class.java).get().parseState(state.value!!,
            { result = "success" }, { result = "error:${it.errCode}:${it.errorMsg}" })
        return result
    }

    @Test
    fun serverAnswersReachTheirBranches() {
        assertEquals("success", outcome { api.getVisitorToken() })
        assertEquals("error:400:请输入正确的手机号", outcome { api.sendVerifyCode("12345") })
        backend.stop()
        assertEquals("error:${Error.NETWORK_ERROR.code}:${Error.NETWORK_ERROR.message}", outcome { api.getVisitorToken() })
    }
}
