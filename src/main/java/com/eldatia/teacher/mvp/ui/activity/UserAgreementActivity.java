/*
 * Shows the service agreement page in a WebView, with a progress dialog over it until the page
 * finishes loading. initData shows the dialog, starts the load, then installs a WebViewClient
 * whose onPageFinished dismisses the dialog.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.utils.CommonUtils;

/**
 * 服务协议
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    private Dialog processDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        processDialog = CommonUtils.showProcessDialog(this);
        processDialog.show();
        String url = "http://www.agreement-site.example/page/contract.html";
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is closed only here, so a page that never finishes loading leaves it
                // showing.
                processDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
    }
}
