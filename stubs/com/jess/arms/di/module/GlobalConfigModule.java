package com.jess.arms.di.module;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;

/**
 * Stand-in for MVPArms' GlobalConfigModule (com.jess.arms), written for this project from what the
 * app has to configure: the Retrofit base URL and OkHttp client, the ResponseErrorListener behind
 * the RxErrorHandler, and the image loader strategy. Filled in BaseApplication.applyOptions.
 */
public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final OkHttpClient mOkhttpClient;
    private final ResponseErrorListener mResponseErrorListener;
    private final BaseImageLoaderStrategy mImageLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mOkhttpClient = builder.okhttpClient;
        this.mResponseErrorListener = builder.responseErrorListener;
        this.mImageLoaderStrategy = builder.imageLoaderStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public OkHttpClient okhttpClient() {
        return mOkhttpClient;
    }

    public ResponseErrorListener responseErrorListener() {
        return mResponseErrorListener;
    }

    public BaseImageLoaderStrategy imageLoaderStrategy() {
        return mImageLoaderStrategy;
    }

    public static final class Builder {
        private String baseUrl;
        private OkHttpClient okhttpClient;
        private ResponseErrorListener responseErrorListener;
        private BaseImageLoaderStrategy imageLoaderStrategy;

        private Builder() {
        }

        /**
         * This stub stores any base URL as given, null or empty included, unlike MVPArms, which
         * throws on an empty one; a bad URL fails only later, when RepositoryManager passes it to
         * Retrofit.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okhttpClient(OkHttpClient okhttpClient) {
            this.okhttpClient = okhttpClient;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
