/*
 * Base grid adapter that keeps a list of items together with a stable id for each item, so a
 * drag-to-reorder grid can track items as they move. Every add path records an id from a running
 * counter before inserting the item, removals and clears drop ids, and each change ends in
 * notifyDataSetChanged. That method reports an item count to an optional listener and then calls
 * the updateDragState hook. Public flags, along with isDragPic set by reorder, decide whether that
 * count is the real size or 0.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class EldaTiaDragBaseAdapter<T> extends BaseAdapter {
    public boolean isZfDrag;
    public boolean isEditHouse;
    public boolean isDragPic;
    public boolean haveDeletePic;
    private List<T> mItems;//资源集合
    /**
     * Maps each item, by equals/hashCode, to its stable id; equal items share one entry, and
     * adding an equal item again overwrites its id.
     */
    private HashMap<T, Integer> mIdMap;
    private static final int INVALID_ID = -1;//无效值
    /**
     * Next id to hand out; it only grows, so clear does not cause ids to be reused.
     */
    private int nextStableId;
    private Context mContext;
    public boolean firstImmovable;
    public boolean lastImmovable;//最后一个不能拖动标递
    private int mColumnCount;//列数
    public boolean isPicUploading;
    private onItemCountChange onItemCountChange;

    public EldaTiaDragBaseAdapter(Context context, List<T> list, int columnCount) {
        nextStableId = 0;
        mItems = new ArrayList<>();
        mIdMap = new HashMap<>();
        mContext = context;
        mColumnCount = columnCount;
        init(list);
    }

    private void init(List<T> list) {
        addAllStableId(list);
        // Keeps the caller's list itself rather than a copy, so later add, remove and reorder
        // calls change that list too.
        mItems = list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The range is checked against the number of id entries rather than the item count.
        if (position < 0 || position >= mIdMap.size()) {
            return INVALID_ID;
        }
        T item = getItem(position);
        return mIdMap.get(item);
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public boolean isUploading() {
        return isPicUploading;
    }

    private void addStableId(T item) {
        // Post-increment: the first item gets 0, the next 1, and so on.
        mIdMap.put(item, nextStableId++);
    }

    private void addAllStableId(List<T> list) {
        for (T item : list) addStableId(item);
    }

    private void removeStableID(T item) {
        mIdMap.remove(item);
    }

    private void clearStableIdMap() {
        mIdMap.clear();
    }

    public void add(T object) {
        addStableId(object);
        mItems.add(object);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        addStableId(item);
        mItems.add(position, item);
        notifyDataSetChanged();
    }

    public void add(List<T> list) {
        addAllStableId(list);
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        // Removes only the first equal item; the id mapping is dropped once no equal item remains.
        mItems.remove(object);
        if (!mItems.contains(object)) {
            removeStableID(object);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Ids are dropped but nextStableId keeps counting, so items added afterwards get fresh
        // ids.
        clearStableIdMap();
        mItems.clear();
        notifyDataSetChanged();
    }

    public boolean canReorder(int position) {
        return true;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void reorderItems(int originalPosition, int newPosition) {
        reorder(mItems, originalPosition, newPosition);
        notifyDataSetChanged();
    }

    private void reorder(List<T> list, int from, int to) {
        // Remove then insert: for [A, B, C] with from 0 and to 2, removing gives [B, C] and
        // inserting at 2 gives [B, C, A]; ids are keyed by item, so they follow the move.
        T item = list.remove(from);
        list.add(to, item);
        // Once set, this flag makes notifyDataSetChanged report 0 to the count listener.
        isDragPic = true;
    }

    public List<T> getItems() {
        return mItems;
    }

    protected Context getContext() {
        return mContext;
    }


    @Override
    public void notifyDataSetChanged() {
        if (onItemCountChange != null) {
            // The real size is reported only when not dragging and not in the edit-and-delete
            // state; otherwise the count is 0.
            if (!isDragPic && !isEditDeletePic()) {
                onItemCountChange.changeCount(mItems.size());
            } else {
                onItemCountChange.changeCount(0);
            }
        }
        super.notifyDataSetChanged();
        // Runs after the base notification so subclasses can update drag state against the new
        // data.
        updateDragState();
    }

    public void updateDragState() {

    }

    //是否修改拖动距离
    public boolean isModifyMoveDistance() {
        return isZfDrag;
    }

    public boolean isEditDeletePic() {
        return isEditHouse && haveDeletePic;
    }

    public void setOnItemCountChange(onItemCountChange onItemCountChange) {
        this.onItemCountChange = onItemCountChange;
    }

    public void hideCoverView() {

    }

    public interface onItemCountChange {
        void changeCount(int count);
    }
}
