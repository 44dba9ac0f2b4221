/*
 * Binds a list of image buckets to the folder rows of the media picker. Each bind sets the name
 * and the count, reloads the cover from the first item's file, and installs a click listener for
 * that row's bucket. The listener can be set or replaced at any time, because each click reads the
 * current one.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageBucket;

import java.io.File;
import java.util.List;

/**
 * Folder list of the media picker: each row shows the folder's first picture, its name and how
 * many items it holds; a tap reports the folder.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context.
     */
    private Context mContext;
    /**
     * Read directly by position, so changes to it show only after the adapter is notified.
     */
    private List<ImageBucket> datas;
    private OnFolderSelectListener mListener;

    public FolderAdapter(Context mContext, List<ImageBucket> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        ImageBucket bucket = datas.get(position);
        holder.tv_folder_name.setText(bucket.bucketName);
        // imageList is the truth; the count field is not kept up to date.
        int size = bucket.imageList == null ? 0 : bucket.imageList.size();
        holder.tv_folder_count.setText(String.valueOf(size));
        if (size > 0) {
            // The cover is loaded from the file without Glide's disk cache, so a changed file
            // shows its new content.
            GlideArms.with(mContext)
                    .load(new File(bucket.imageList.get(0).getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.iv_folder_cover);
        } else {
            // Clearing the image keeps a recycled row from showing the previous folder's cover.
            holder.iv_folder_cover.setImageDrawable(null);
        }
        // The lambda captures this row's bucket, so a tap reports the folder on screen. Taps made
        // before a listener is set are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.OnFolderSelect(bucket);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnFolderSelectListener {
        void OnFolderSelect(ImageBucket pic);
    }

    /**
     * Holds the three views, found once per row, so binding does not search the layout each time.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_folder_cover;
        TextView tv_folder_name;
        TextView tv_folder_count;

        FolderViewHolder(View itemView) {
            super(itemView);
            iv_folder_cover = itemView.findViewById(R.id.iv_folder_cover);
            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);
            tv_folder_count = itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
