/*
 * Fragment screen that shows the top answers on a wheel picker and opens an answer's detail screen
 * when one is clicked. Dagger injects the presenter, initData asks it for the top answers, and the
 * result is shown through refreshTopAnswer, which fills and styles the wheel. The presenter also
 * drives a loading dialog through showLoading and hideLoading; the fragment creates that dialog
 * once and dismisses it on destroy. Button clicks either open the answer list or post an event on
 * the default EventBus.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerAnswerComponent;
import com.eldatia.teacher.di.module.AnswerModule;
import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.presenter.AnswersPresenter;
import com.eldatia.teacher.mvp.ui.activity.AnswerDetailActivity;
import com.eldatia.teacher.mvp.ui.activity.AnswerListActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.wheelview.adapter.ArrayWheelAdapter;
import com.eldatia.teacher.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AnswerFragment extends BaseFragment<AnswersPresenter> implements AnswerContract.View {

    @BindView(R.id.wv_new)
    WheelView wv_new;
    @BindView(R.id.iv_award)
    ImageView iv_award;
    @BindView(R.id.btn_dialog)
    Button btnDialog;
    @BindView(R.id.cv_dialog)
    CardView cvDialog;

    private Dialog processDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, then injects
        // mPresenter, which initData relies on.
        DaggerAnswerComponent //如找不到该类,请编译一下项目
                .builder()
                .answerModule(new AnswerModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answers, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the load; refreshTopAnswer is the view method that fills the wheel with the
        // result.
        mPresenter.requestAnswerTop();
    }

    @OnClick({R.id.iv_award, R.id.btn_dialog, R.id.iv_search_answer, R.id.ll_zhezhao})
    public void onClick(View view) {
        switch (view.getId()) {
            // The award icon and the ll_zhezhao view are routed here but have no action, so clicks
            // on them do nothing.
            case R.id.iv_award:
                break;
            case R.id.iv_search_answer:
                launchActivity(new Intent(getActivity(), AnswerListActivity.class));
                break;
            case R.id.btn_dialog:
                // Posts a boxed Integer, so only subscribers for Integer events on the default bus
                // receive it.
                EventBus.getDefault().post(Integer.valueOf(2));
                break;
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards; hideLoading only hides it, so show brings
        // the same dialog back.
        if (processDialog == null) {
            processDialog = CommonUtils.showProcessDialog(getActivity());
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed and cleared here because hideLoading only hides the dialog and never releases
        // it.
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshTopAnswer(List<Answer> answers) {
        // Wheel row i shows the file name of answers.get(i), so a clicked position indexes
        // straight back into answers; an empty list gives an empty wheel.
        List<String> topTen = new ArrayList<>();
        for (Answer topAnswer : answers) {
            topTen.add(topAnswer.getFileName());
        }
        wv_new.setSkin(WheelView.Skin.Holo);
        wv_new.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wv_new.setWheelData(topTen);
        // Five rows are visible at a time; the selected row is drawn black and 1.15 times larger
        // than the gray rows.
        wv_new.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = ArmsUtils.getColor(getActivity(), R.color.gray);
        style.selectedTextColor = ArmsUtils.getColor(getActivity(), R.color.black);
        style.selectedTextZoom = (float) 1.15;
        style.textSize = 30;
        wv_new.setStyle(style);
        wv_new.setWheelClickable(true);
        // The listener captures this call's answers list, so a position maps to the answer the
        // wheel was built from; each refresh replaces the adapter, data, style and listener.
        wv_new.setOnWheelItemClickListener((position, o) -> {
            Timber.e(answers.get(position).getFileName());
            // The detail screen receives "from" set to "answer" and the clicked answer's file id
            // under "file_id".
            launchActivity(new Intent(getActivity(), AnswerDetailActivity.class)
                    .putExtra("from", "answer").putExtra("file_id", answers.get(position).getFileId()
                    ));
        });
    }
}
