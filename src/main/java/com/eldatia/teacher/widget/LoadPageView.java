/*
 * Covers content with one of five placeholder panels (loading, no network, timeout, parse failed,
 * no data), or hides itself once content has loaded. Every public state method funnels into
 * setLoadPageStatus, which records the status and switches visibilities so that exactly one panel
 * shows while the view is visible. Each constructor inflates the view_load_page layout into this
 * view and looks up the panels, so they exist before any status call.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.teacher.R;

public class LoadPageView extends LinearLayout {

    FrameLayout fl_root;
    LinearLayout ll_loading;
    LinearLayout ll_load_no_network;
    LinearLayout ll_load_timeout;
    LinearLayout ll_load_parse_failed;
    LinearLayout ll_load_no_data;
    TextView tv_no_data;

    private final int STATUS_LOADED = 0;
    private final int STATUS_LOADING = 1;
    private final int STATUS_NO_NETWORK = 2;
    private final int STATUS_TIMEOUT = 3;
    private final int STATUS_PARSE_FAILED = 4;
    private final int STATUS_NO_DATA = 5;

    /**
     * Holds the last status set. Before any call it reads 0, the same value as STATUS_LOADED.
     */
    private int status;


    public LoadPageView(Context context) {
        super(context);
        init();
    }

    public LoadPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_load_page, this, true);
        fl_root = view.findViewById(R.id.fl_root);
        ll_loading = view.findViewById(R.id.ll_loading);
        ll_load_no_network = view.findViewById(R.id.ll_load_no_network);
        ll_load_timeout = view.findViewById(R.id.ll_load_timeout);
        ll_load_parse_failed = view.findViewById(R.id.ll_load_parse_failed);
        ll_load_no_data = view.findViewById(R.id.ll_load_no_data);
        tv_no_data = view.findViewById(R.id.tv_no_data);
    }

    /**
     * 页面加载完成
     */
    public void loaded() {
        setLoadPageStatus(STATUS_LOADED);
    }

    /**
     * 加载中
     */
    public void loading() {
        setLoadPageStatus(STATUS_LOADING);
    }

    /**
     * 检查网络
     */
    public void loadNoNetwork() {
        setLoadPageStatus(STATUS_NO_NETWORK);
    }

    /**
     * 超时
     */
    public void loadTimeout() {
        setLoadPageStatus(STATUS_TIMEOUT);
    }

    /**
     * 解析失败
     */
    public void loadParseFailed() {
        setLoadPageStatus(STATUS_PARSE_FAILED);
    }

    /**
     * 没有数据
     */
    public void loadNoData() {
        setLoadPageStatus(STATUS_NO_DATA);
    }

    /**
     * 没有数据，显示指定文本
     */
    public void loadNoData(String text) {
        // The custom text stays in tv_no_data, so a later plain loadNoData also shows it.
        setLoadPageStatus(STATUS_NO_DATA);
        tv_no_data.setText(text);
    }

    /**
     * Each visible state sets all five panels, so nothing from the previous state stays on screen.
     * The loaded state only hides the whole view and leaves the panels as they were; the next call
     * overwrites them. Error and empty states make the view clickable so it takes taps itself,
     * while loading does not. Values outside 0 to 5 only update the field.
     */
    private void setLoadPageStatus(int status) {
        this.status = status;
        switch (status) {
            case STATUS_LOADED:
                setVisibility(GONE);
                break;
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                setClickable(false);
                ll_loading.setVisibility(VISIBLE);
                ll_load_no_network.setVisibility(GONE);
                ll_load_timeout.setVisibility(GONE);
                ll_load_parse_failed.setVisibility(GONE);
                ll_load_no_data.setVisibility(GONE);
                break;
            case STATUS_NO_NETWORK:
                setVisibility(VISIBLE);
                setClickable(true);
                ll_loading.setVisibility(GONE);
                ll_load_no_network.setVisibility(VISIBLE);
                ll_load_timeout.setVisibility(GONE);
                ll_load_parse_failed.setVisibility(GONE);
                ll_load_no_data.setVisibility(GONE);
                break;
            case STATUS_TIMEOUT:
                setVisibility(VISIBLE);
                setClickable(true);
                ll_loading.setVisibility(GONE);
                ll_load_no_network.setVisibility(GONE);
                ll_load_timeout.setVisibility(VISIBLE);
                ll_load_parse_failed.setVisibility(GONE);
                ll_load_no_data.setVisibility(GONE);
                break;
            case STATUS_PARSE_FAILED:
                setVisibility(VISIBLE);
                setClickable(true);
                ll_loading.setVisibility(GONE);
                ll_load_no_network.setVisibility(GONE);
                ll_load_timeout.setVisibility(GONE);
                ll_load_parse_failed.setVisibility(VISIBLE);
                ll_load_no_data.setVisibility(GONE);
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                setClickable(true);
                ll_loading.setVisibility(GONE);
                ll_load_no_network.setVisibility(GONE);
                ll_load_timeout.setVisibility(GONE);
                ll_load_parse_failed.setVisibility(GONE);
                ll_load_no_data.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Returns the last value from 0 to 5. The STATUS_ names are private, so callers compare
     * against the raw numbers.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Colours the inner fl_root rather than this view, so the panels' backdrop changes while this
     * outer layout keeps its own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        fl_root.setBackgroundColor(color);
    }

}
