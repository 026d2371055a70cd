package com.galrodex.mvvm.ext

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.network.BaseNetworkApi
import com.galrodex.mvvm.network.Error
import com.galrodex.mvvm.state.ResultState
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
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
import retrofit2.http.GET
import java.net.InetSocketAddress

/** A server answer goes through Retrofit/Gson, request() and parseState to the branch it belongs to. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    interface Api {
        @GET("ok") suspend fun ok(): ApiResponse<String>
        @GET("refused") suspend fun refused(): ApiResponse<String>
        @GET("dropped") suspend fun dropped(): ApiResponse<String>
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        fun reply(path: String, body: String) = createContext(path) { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        reply("/ok", """{"code":200,"msg":"","data":"hello"}""")
        reply("/refused", """{"code":412,"msg":"join the circle first","data":null,"reason":"GROUP_MEMBER_NOT_FOUND"}""")
        createContext("/dropped") { ex -> ex.close() }
        start()
    }

    private val api = object : BaseNetworkApi() {
        override fun configClient(builder: OkHttpClient.Builder) = builder
        override fun configRetrofit(builder: Retrofit.Builder) =
            builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    }.getApi(Api::class.java, "http://127.0.0.1:${server.address.port}/")

    @After
    fun stop() = server.stop(0)

    private fun outcome(block: suspend () -> ApiResponse<String>): String {
        val state = MutableLiveData<ResultState<String>>()
        BaseViewModel().request(block, state)
        val deadline = System.currentTimeMillis() + 10_000
        while (state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        var result = "none"
        Robolectric.buildActivity(Activity::class.java).get().parseState(state.value!!,
            { result = "success:$it" }, { result = "error:${it.errCode}:${it.errorMsg}:${it.errorKey}" })
        return result
    }

    @Test
    fun serverAnswersReachTheirBranches() {
        assertEquals("success:hello", outcome { api.ok() })
        assertEquals("error:412:join the circle first:GROUP_MEMBER_NOT_FOUND", outcome { api.refused() })
        assertEquals("error:${Error.NETWORK_ERROR.code}:${Error.NETWORK_ERROR.message}:null", outcome { api.dropped() })
    }
}
