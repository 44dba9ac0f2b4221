package com.eldatia.teacher.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.GlideImageLoaderStrategy;
import com.eldatia.teacher.mvp.model.api.Api;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.module.GlobalConfigModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;

import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;

/**
 * The application: configures the MVPArms base (API address, OkHttp client, error handling, image
 * loading), has Glide load through that client, registers with WeChat and sets up the shared
 * toolbar of IActivityToolBar screens.
 */
public class EldaTiaApplication extends BaseApplication {
    /** WeChat app id; the real one is not in the code (pay requests carry their appId from the server). */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Assigned in onCreate and null before it runs; every WeChat call in the app goes through this
     * one shared handle.
     */
    public static IWXAPI WXApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // The handle is created and registered with the same id, so WeChat accepts later requests
        // sent through it.
        WXApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WXApi.registerApp(WX_APP_ID);
        // This runs for every activity; ToolbarSetup itself skips those that do not implement
        // IActivityToolBar.
        registerActivityLifecycleCallbacks(new ToolbarSetup());
    }

    /**
     * One OkHttp client serves both Glide and the MVPArms network layer, so images and API calls
     * share its connections and ProgressManager's progress reporting.
     */
    @Override
    protected void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // ProgressManager reports the client's downloads, such as AnswerDetailActivity's pages.
        OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        // replace, not append, so every GlideUrl is fetched through this client instead of Glide's
        // default loader.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        // The start and the tests point the app at the stand-in backend with this property.
        builder.baseurl(System.getProperty("eldatia.api.url", Api.APP_DOMAIN))
                .okhttpClient(client)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .imageLoaderStrategy(new GlideImageLoaderStrategy());
    }

    /** Applies IActivityToolBar to the activity's toolbar views once its layout is set. */
    private static class ToolbarSetup implements Application.ActivityLifecycleCallbacks {
        /**
         * Runs on every start, including a return from another screen, so the toolbar is applied
         * again each time. By then the layout is set and its views can be found. Views missing
         * from the layout are skipped.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            if (!(activity instanceof IActivityToolBar))
                return;
            IActivityToolBar bar = (IActivityToolBar) activity;
            View toolbar = activity.findViewById(R.id.toolbar);
            // 0 keeps the layout's background. Any other value must be a colour resource id, or
            // ContextCompat.getColor throws.
            if (toolbar != null && bar.getToolbarBackgroudColor() != 0)
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, bar.getToolbarBackgroudColor()));
            TextView title = activity.findViewById(R.id.toolbar_title);
            if (title != null) {
                title.setText(bar.getToolbarTitle());
                if (bar.getToolbarTitleColor() != 0)
                    title.setTextColor(ContextCompat.getColor(activity, bar.getToolbarTitleColor()));
            }
            View back = activity.findViewById(R.id.toolbar_back);
            if (back != null) {
                // The button goes through onBackPressed, so an activity's own override of it still
                // applies.
                back.setVisibility(bar.getToolbarBackVisible() ? View.VISIBLE : View.GONE);
                back.setOnClickListener(v -> activity.onBackPressed());
            }
        }

        /**
         * The remaining callbacks are unused; the interface requires them.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
