/*
 * Holds the ID name and ID number inputs and passes them on only when setData receives a Message.
 * It has no presenter or injection setup. The values go out through EventBus under tag "2" in a
 * fresh UserInfo that carries only those two fields, so no other profile data travels with them.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import org.simple.eventbus.EventBus;

public class InputIDCardsFragment extends BaseFragment {

    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_cert_notice)
    TextView tv_cert_notice;

    public InputIDCardsFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_input_idcards, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

        // Reacts only to a Message: what 0 switches to the student view, and what 1 posts a new
        // UserInfo with the typed ID name and number under tag "2". Any other value does nothing.
        if (data != null && data instanceof Message){
            UserInfo userInfo = new UserInfo();
            switch (((Message) data).what){
                case 0:
                    setStudentView();
                    break;
                case 1:
                    // Values are sent as typed, including empty strings; no validation happens
                    // here.
                    userInfo.setIdName(et_name.getText().toString());
                    userInfo.setIdNo(et_id.getText().toString());
                    EventBus.getDefault().post(userInfo, "2");

                    break;
            }
        }
    }

    /**
     * Has no body, so a what 0 message leaves the screen unchanged.
     */
    public void setStudentView() {
    }
}
