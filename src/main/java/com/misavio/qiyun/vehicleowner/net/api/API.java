/*
 * Builds the ApiService once, on first use, and wraps it so that every call's Observable is
 * delivered through the main looper. An OkHttp interceptor stamps each request with the stored
 * owner id, and upload packs a file into the multipart form that the service's upload method
 * takes.
 */
package com.misavio.qiyun.vehicleowner.net.api;

import android.os.Handler;
import android.os.Looper;

import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.data.DataManager;
import com.misavio.qiyun.vehicleowner.data.UserManager;
import com.misavio.qiyun.vehicleowner.net.model.net.user.ImageUploadBean;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The one ApiService. Requests run on the io scheduler and every reply reaches its subscriber on
 * the main thread.
 */
public class API {

    /**
     * Null until the first getService; after that, every caller shares this proxy.
     */
    private static ApiService sService;

    public static String getBaseUrl() {
        // Needs DataManager.init to have run, because getContext returns null before then.
        return DataManager.getContext().getString(R.string.api_url);
    }

    /**
     * synchronized so that two first callers cannot each build a service.
     */
    public static synchronized ApiService getService() {
        if (sService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                // Runs for every request, so the id is read anew each time and a later sign-in
                // takes effect without rebuilding the client.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The server knows the signed-in owner by this header.
                    return chain.proceed(chain.request().newBuilder().header("UserId", UserManager.getUserId()).build());
                }
            }).build();
            // createWithScheduler(io) makes each returned Observable subscribe on the io
            // scheduler, so requests never run on the caller's thread.
            final ApiService service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
            final Handler handler = new Handler(Looper.getMainLooper());
            // A Scheduler that posts each task to the main looper's Handler; observeOn uses it
            // below.
            final Scheduler mainThread = Schedulers.from(new Executor() {
                @Override
                public void execute(Runnable runnable) {
                    handler.post(runnable);
                }
            });
            sService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Forwards the call to the real service and adds observeOn, so every
                    // ApiService method must return an Observable for this cast to hold.
                    return ((Observable<?>) method.invoke(service, args)).observeOn(mainThread);
                }
            });
        }
        return sService;
    }

    /**
     * Sends one picture as the multipart body that filedata/upload takes.
     */
    public static Observable<ImageUploadBean> upload(File file) {
        // One form part named file, typed image/jpeg and carrying the file's own name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        return getService().upload(body);
    }
}
