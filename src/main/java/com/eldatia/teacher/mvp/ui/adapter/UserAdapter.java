/*
 * Shows a list of User entries, inflating recycle_list for every view type and binding each row
 * through a UserItemHolder created from the inflated view.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.User;
import com.eldatia.teacher.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
