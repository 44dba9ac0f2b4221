/*
 * Shows local pictures and videos as square grid cells for a media picker, plus an optional
 * full-width footer row after the last item. refresh supplies the list, and getItemViewType maps
 * position datas.size() to the footer, video items to VIDEO_TYPE and the rest to NORMAL_TYPE.
 * onBindViewHolder sizes each cell, draws its mask and check icon, and wires clicks that report to
 * the OnImageSelectListener. The selection count and a path-to-position map live in the shared
 * LocalMediaLoader singleton, which binding reads and writes. A listener must be set before any
 * cell is tapped, since the click handlers call it directly.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.utils.LocalMediaLoader;
import com.eldatia.teacher.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class  SelectPicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType; in a grid, FOOTER_TYPE takes a whole row and the
     * other two take one cell each.
     */
    private static final int NORMAL_TYPE = 1,VIDEO_TYPE = 2,FOOTER_TYPE = 3;
    private Context mContext;
    private List<ImageItem> datas;
    public OnImageSelectListener mSelectListener;
    private int imageWidth;
    private int maxNum; //最大限制几张，单选无效
    private boolean isSingleChoice; //是否单选
    private boolean isVideoLoaded; //视频或者图片是否已选择，除全部，视频，图片，其他只能单选
    /**
     * Allowed video length in seconds, set by setViedoTimeZone; both start at 0, so until set, any
     * video of one second or longer fails the upper check.
     */
    private int minVideoTime,maxVideoTime;
    /**
     * Used only as a flag: while non-null, getItemCount adds one footer row. The view inflated
     * here is never shown, because onCreateViewHolder inflates its own footer layout.
     */
    private View footView;
    /**
     * Every bind of a video row appends its holder and nothing here removes entries, so the list
     * can hold the same holder more than once.
     */
    private ArrayList<PickerViewHolder> videoHolderList = new ArrayList<>();
    private RecyclerView recyclerView;

    public SelectPicsAdapter(Context mContext,RecyclerView recyclerView, int imageWidth, int maxNum, boolean isSingleChoice, boolean isVideoLoaded) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.imageWidth = imageWidth;
        this.maxNum = maxNum;
        this.isSingleChoice = isSingleChoice;
        this.isVideoLoaded = isVideoLoaded;
    }

    public void setViedoTimeZone(int minVideoTime,int maxVideoTime) {
        this.minVideoTime = minVideoTime;
        this.maxVideoTime = maxVideoTime;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows get their own layout, and onBindViewHolder returns before touching them.
        if (viewType == FOOTER_TYPE) {
            return new PickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_pics_footer, parent, false));
        }
        return new PickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker, parent, false));
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup. With a span count of 4, the footer takes all 4
        // spans and each media cell takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == FOOTER_TYPE) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void addFooter(boolean needScroll){
        // The null check stops a second insert. The footer's position is datas.size(), the slot
        // right after the last media item. With needScroll, the list scrolls down 70dp to bring it
        // into view.
        if (footView==null) {
            footView = LayoutInflater.from(mContext).inflate(R.layout.select_pics_footer, null);
            notifyItemInserted(datas.size());
            if(needScroll)
                recyclerView.smoothScrollBy(0,ArmsUtils.dip2px(mContext,70));
        }
    }

    public void removeFooter(){
        if (footView!=null) {
            footView = null;
            notifyItemRemoved(datas.size());
            // Scrolls back up 70dp unless the list already sits within one cell of its end.
            if(!isSlideToBottom(recyclerView)){
                recyclerView.smoothScrollBy(0, ArmsUtils.dip2px(mContext, -70));
            }
        }
    }

    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Counts as "at bottom" within one imageWidth of the end. Example: extent 1000 + offset
        // 1800 = 2800, which is at least range 3000 − width 250 = 2750, so it returns true.
        if ((recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= (recyclerView.computeVerticalScrollRange()-imageWidth)){
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        if(getItemViewType(position) == FOOTER_TYPE){
            return;
        }
        final ImageItem imageItem = datas.get(position);
        final PickerViewHolder holder = (PickerViewHolder) holder_;
        // Records this row's adapter position under the item's file path in the shared map, so a
        // row can later be found by its path.
        LocalMediaLoader.getInstance().posMap.put(imageItem.getPath(),holder.getAdapterPosition());
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // Forces a square cell; the mask gets the same params so it covers the image exactly.
        layoutParams.height = layoutParams.width = imageWidth;
        holder.iv_image.setLayoutParams(layoutParams);
        holder.view_mask.setLayoutParams(layoutParams);

        //是否显示mask
        if (imageItem.isLoaded()) {
            // A loaded item always shows the mask and the loaded icon, whatever its checked flag
            // says.
            holder.view_mask.setVisibility(View.VISIBLE);
            holder.iv_checked.setImageResource(R.mipmap.pic_is_load);
        } else {
            holder.view_mask.setVisibility(View.GONE);
            if (imageItem.isChecked()) {
                holder.iv_checked.setImageResource(R.mipmap.pic_select);
            } else {
                holder.iv_checked.setImageResource(R.mipmap.select_no);
            }
        }
        if (getItemViewType(position) == NORMAL_TYPE) {
            //是否显示CheckBox
            if (isSingleChoice) {
                holder.iv_checked.setVisibility(View.GONE);
            } else {
                holder.iv_checked.setVisibility(View.VISIBLE);
            }
            //点击整个条目（显示大图）
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single choice, a tap commits the item at once. Otherwise the tap is
                    // reported with its current adapter position.
                    if (isSingleChoice) {
                        mSelectListener.commit(imageItem);
                    } else {
                        mSelectListener.onItemClick(imageItem, holder.getAdapterPosition());
                    }
                }
            });

            //加载图片
            GlideArms.with(mContext)
                    .load(new File(imageItem.getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.iv_image);

            holder.ll_duration.setVisibility(View.GONE);
            //点击RelativeLayout 勾选
            holder.rl_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refuses to select a file that no longer exists on disk.
                    if (!new File(imageItem.getPath()).exists()) {
                        ArmsUtils.makeText(mContext, "图片已损坏，请选择其他图片");
                        return;
                    }
                    //viewHolder.getAdapterPosition() 为adapter的position,不用因为checkBox被删除而重新刷新页面！！
                    if (!imageItem.isLoaded()) {
                        // The limit applies only when checking an item, so unchecking still works
                        // while the shared checked list is full.
                        if (!imageItem.isChecked()) {
                            //已经选满提示
                            if (LocalMediaLoader.getInstance().checkedList.size() == maxNum) {
                                ArmsUtils.makeText(mContext, "已经选中" + maxNum + "张图片了");
                                return;
                            }
                            imageItem.setChecked(true);
                            holder.iv_checked.setImageResource(R.mipmap.pic_select);
                        } else {
                            imageItem.setChecked(false);
                            holder.iv_checked.setImageResource(R.mipmap.select_no);
                        }

                        // The third argument carries the adapter position. This adapter does not
                        // change checkedList itself; it only reports the new checked state.
                        mSelectListener.onImageSelect(imageItem, imageItem.isChecked(), holder.getAdapterPosition(), false);
                    }
                }
            });
        } else if(getItemViewType(position) == VIDEO_TYPE){
            videoHolderList.add(holder);
            // A video is masked if one is already loaded, this item is loaded, or any picture is
            // checked, so videos cannot be picked alongside pictures.
            if (isVideoLoaded||imageItem.isLoaded() || LocalMediaLoader.getInstance().checkedList.size()>0) {
                imageItem.setMaskShow(true);
            } else {
                imageItem.setMaskShow(false);
            }
            if(imageItem.isMaskShow())
                holder.view_mask.setVisibility(View.VISIBLE);
            else
                holder.view_mask.setVisibility(View.GONE);
            //是否显示CheckBox
            holder.iv_checked.setVisibility(View.GONE);
            //加载图片
            GlideArms.with(mContext)
                    .load(imageItem.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.iv_image);
            holder.ll_duration.setVisibility(View.VISIBLE);
            // The duration is in milliseconds. It is turned into text, parsed back to an int and
            // divided to get seconds: 65000 gives 65. A value outside int range makes parseInt
            // throw.
            holder.tv_duration.setText(TimeUtils.formateTimeNew(Integer.parseInt(""+imageItem.getDuration())/1000));
            //点击视频条目，时长符合要求则直接提交
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocked videos ignore taps entirely.
                    if (isVideoLoaded||LocalMediaLoader.getInstance().checkedList.size()>0) {
                        return;
                    }else {
                        // Integer division truncates, so 2999 ms counts as 2 s and fails a
                        // 3-second minimum.
                        if(imageItem.getDuration()/1000<minVideoTime){
                            ArmsUtils.makeText(mContext, "视频时长小于"+minVideoTime+"秒，请重新选择");
                            return;
                        }else if(imageItem.getDuration()/1000>maxVideoTime){
                            ArmsUtils.makeText(mContext, "视频时长大于"+maxVideoTime+"秒，请重新选择");
                            return;
                        }
                        mSelectListener.commit(imageItem);
                    }
                    // Reached only after commit, because every rejection path returns earlier.
                    imageItem.setChecked(true);
                    imageItem.setMaskShow(true);
                }
            });
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * mask of every recorded video holder.
     */
    public void refreshVideoList(int visible){
        for(PickerViewHolder holder:videoHolderList){
            holder.view_mask.setVisibility(visible);
        }
    }

    /**
     * Swaps in the list reference and redraws everything; the footer flag is left as it was.
     */
    public void refresh(List<ImageItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return (footView==null?datas.size():datas.size()+1);
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position datas.size() exists only while the footer is counted, so it always means the
        // footer row.
        if(position == datas.size())
            return FOOTER_TYPE;
        else if(datas.get(position).isVideo())
            return VIDEO_TYPE;
        else
            return NORMAL_TYPE;
    }

    /**
     * One holder class serves both the media cell layout and the footer layout.
     */
    public class PickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image, iv_checked;
        private View view_mask;
        private View view_maxcheck_mask;
        private LinearLayout ll_duration;
        private TextView tv_duration;
        private RelativeLayout rl_check;

        private PickerViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_checked = (ImageView) view.findViewById(R.id.iv_checked);
            ll_duration = (LinearLayout) view.findViewById(R.id.ll_duration);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
            view_mask = view.findViewById(R.id.view_mask);
            view_maxcheck_mask = view.findViewById(R.id.view_maxcheck_mask);
        }
    }

    public interface OnImageSelectListener {
        /**
         * This adapter calls onImageSelect from one place, always passing false as the fourth
         * argument.
         */
        void onImageSelect(ImageItem imageItem, boolean isSelect, int selectLimit, boolean PEG);

        void onItemClick(ImageItem imageItem, int position);

        void commit(ImageItem item);
    }

    public void setOnImageSelectListener(OnImageSelectListener imageSelectListener) {
        this.mSelectListener = imageSelectListener;
    }
}
