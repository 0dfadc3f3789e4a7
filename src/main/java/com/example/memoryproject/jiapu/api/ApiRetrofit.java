/*
 * Builds the single Retrofit ApiService on first use and runs its calls. Every request passes
 * through an interceptor that adds the stored token header. subscribe() is the shared way the
 * screens run a call and hand the answer to a SubscriberCallBack.
 */
package com.example.memoryproject.jiapu.api;

import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.utils.DataHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiRetrofit {

    private static ApiService mApiService;

    /** Every request carries header token = pref "token". */
    public static synchronized ApiService getApiService() {
        // Built once; the method is synchronized, so two threads cannot build two services.
        if (mApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", DataHelper.getStringSF(MyApp.getInstance(), "token"))
                            .build()))
                    .build();
            mApiService = new Retrofit.Builder()
                    .baseUrl(ApiConstant.BASE_SERVER_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return mApiService;
    }

    /** Sends the call off the main thread and answers callBack on it. */
    public static <T> Subscription subscribe(Observable<BaseResponse<T>> observable, SubscriberCallBack<T> callBack) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
