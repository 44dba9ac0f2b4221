/*
 * Holds one user row: the avatar and name views are looked up once when the holder is made, and
 * setData fills them for each user the row is bound to.
 */
package com.eldatia.teacher.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.User;

/**
 * Row of R.layout.recycle_list: the user's avatar and login name.
 */
public class UserItemHolder extends BaseHolder<User> {

    private final ImageView mAvatar;
    private final TextView mName;
    private final ImageLoader mImageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        mAvatar = itemView.findViewById(R.id.iv_avatar);
        mName = itemView.findViewById(R.id.tv_name);
        // Fetched once per holder rather than on every bind.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
    }

    @Override
    public void setData(@NonNull User data, int position) {
        mName.setText(data.getLogin());
        // The loader puts the image at the user's avatar URL into mAvatar, using the row view's
        // context.
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl
                .builder()
                .url(data.getAvatar_url())
                .imageView(mAvatar)
                .build());
    }
}
