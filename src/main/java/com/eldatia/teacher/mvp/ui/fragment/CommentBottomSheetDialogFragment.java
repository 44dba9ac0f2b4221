/*
 * Shows the comments of one feed in a bottom-sheet dialog and lets the user post comments, reply
 * to a comment, reply to a reply, and like or unlike a comment. onViewCreated reads the "feeds"
 * and "type" arguments, builds the adapter over feedsCommentList and asks the presenter for the
 * first page. The presenter answers through refreshCommentList and refreshCommentReplyList. The
 * cursor field carries paging state between those answers and loadMore. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy, and receives reply-input and like events
 * in between.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.teacher.mvp.model.CommentBottomSheetDialogModel;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;
import com.eldatia.teacher.mvp.model.entry.ReplyPosition;
import com.eldatia.teacher.mvp.presenter.CommentBottomSheetDialogPresenter;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoCommentAdapter;
import com.eldatia.teacher.mvp.ui.holder.ShortViewCommentHolder;
import com.eldatia.teacher.widget.CommonLoadMoreViewSmall;
import com.eldatia.teacher.widget.CustomHeightBottomSheetDialog;
import com.eldatia.teacher.widget.InputBottomDialog;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements FragmentLifecycleable, CommentBottomSheetDialogContract.View {


    @BindView(R.id.tv_comment_total)
    TextView tvCommentTotal;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_comment_input)
    LinearLayout llCommentInput;

    /**
     * Handed out by provideLifecycleSubject to satisfy FragmentLifecycleable.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    Unbinder unbinder;
    private CommentBottomSheetDialogPresenter mPresenter;
    private ShortVideoCommentAdapter commentAdapter;
    /**
     * Passed to the adapter as its backing list, so adapter positions index straight into it and
     * adapter addData calls show up here.
     */
    private List<FeedsAction> feedsCommentList = new ArrayList<>();
    private Feeds mFeeds;
    private String type;
    /**
     * Paging cursor: -1 means no page has loaded yet, 0 makes loadMore end paging, and any other
     * value is sent as the next page's cursor. It is overwritten by every successful list
     * response.
     */
    private long cursor = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The presenter gets this fragment as its view, so its results come back through the
        // contract methods below.
        mPresenter = new CommentBottomSheetDialogPresenter(new CommentBottomSheetDialogModel(ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the background of the view hosting the inflated layout so only the layout's own
        // background shows inside the sheet.
        View parent = (View) rlRoot.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requires arguments holding a serializable "feeds" entry and a "type" string. If the feed
        // is missing, the early return leaves the adapter unset.
        mFeeds = (Feeds) getArguments().getSerializable("feeds");
        type = getArguments().getString("type");
        if (mFeeds == null || getContext() == null)
            return;


        ViewGroup.LayoutParams layoutParams = loadPageView.getLayoutParams();
        // Two thirds of screen height, e.g. a 1920 px screen gives 1280 px, matching the dialog
        // height set in onCreateDialog.
        layoutParams.height = (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3;
        loadPageView.setLayoutParams(layoutParams);

        showLoading();

        commentAdapter = new ShortVideoCommentAdapter(R.layout.item_short_video_comment, feedsCommentList);
        commentAdapter.setLoadMoreView(new CommonLoadMoreViewSmall());
        commentAdapter.setOnLoadMoreListener(loadMoreListener, rvComment);
        commentAdapter.setOnItemChildClickListener(onItemChildClickListener);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(commentAdapter);

        // Fetches comments only when the feed reports at least one. Otherwise it shows the empty
        // view straight away and skips the network call.
        if (mFeeds.getFeedsNum() != null && mFeeds.getFeedsNum().getWordsNum() > 0) {

            tvCommentTotal.setVisibility(View.VISIBLE);
            tvCommentTotal.setText(mFeeds.getFeedsNum().getWordsNum() + "条评论");

            // -1 asks for the first page, which refreshCommentList handles as a fresh load rather
            // than a load-more.
            mPresenter.requestCommentList(mFeeds.getFeedsDetail().getFeedsId(), -1);
        } else {
            loadPageView.loadNoData("暂无评论，来抢沙发");
            tvCommentTotal.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both height arguments use the same two-thirds-of-screen value as the loading view.
        Dialog dialog = new CustomHeightBottomSheetDialog(getActivity(), (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3, (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // The keyboard does not resize or pan the sheet; typing happens in the separate
        // InputBottomDialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @OnClick({R.id.ll_comment_input, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_comment_input:
                showCommentInputDialog(40, -1, -1);
                break;
        }
    }

    // commentType: 40 = new comment, 41 = reply to a comment, 42 = reply to a reply
    private void showCommentInputDialog(int commentType, int position, int replyPosition) {

        // The hint names the user being answered. For 41 it is the comment's author at position;
        // for 42 it is the author of reply replyPosition inside that comment.
        InputBottomDialog dialog = InputBottomDialog.newInstance(commentType == 41 ? "回复 @" + feedsCommentList.get(position).getFromPassportInfo().getName() + " :" :
                commentType == 42 ? "回复 @" + feedsCommentList.get(position).getWordsReplyWithin().get(replyPosition).getFromPassportInfo().getName() + " :" :
                        "留下你的精彩评论吧");

        dialog.setOnSendListener(replyContent -> {
            // Empty input only shows a message and leaves the input dialog open; no request is
            // sent.
            if (TextUtils.isEmpty(replyContent)) {

                if (commentType == 40)
                    showMessage("评论内容不能为空");
                else if (commentType == 41)
                    showMessage("回复内容不能为空");
                return;
            }

            // A reply to a comment goes to that comment's author, and a reply to a reply goes to
            // the inner reply's author. Both carry the parent comment's action id and list
            // position so the result can be placed under that row.
            if (commentType == 40) {
                mPresenter.requestAddComment(mFeeds.getFeedsDetail().getFeedsId(), replyContent);
            } else if (commentType == 41 && feedsCommentList.get(position) != null) {
                mPresenter.requestAddCommentReply(feedsCommentList.get(position).getActionText().getActionId(), feedsCommentList.get(position).getActionText().getFromPassportId(), replyContent, position);
            } else if (commentType == 42) {
                mPresenter.requestAddReplyReply(feedsCommentList.get(position).getActionText().getActionId(), feedsCommentList.get(position).getWordsReplyWithin().get(replyPosition).getActionText().getFromPassportId(), replyContent, position);
            }

            // Closes the input as soon as the request is sent, before any response arrives.
            if (dialog != null)
                dialog.dismiss();
        });
        dialog.show(getFragmentManager());
    }

    /**
     * EventBus delivers objects posted with this tag; the positions select the comment and the
     * inner reply to answer.
     */
    @Subscriber(tag = "10002")
    public void showCommentReplyInput(ReplyPosition replyPosition) {
        if (replyPosition != null)
            showCommentInputDialog(42, replyPosition.getCommentPostion(), replyPosition.getReplyPosition());
    }

    @Subscriber(tag = "10003")
    public void likeListener(FeedsAction commentBean) {
        // A current-praise value of 1 means the comment is already liked, so the event toggles it
        // off; any other value likes it.
        if (commentBean.getActionNum().getPariseNumCurr() == 1) {
            //取消赞
            mPresenter.requestCommentPraiseCancel(commentBean.getActionText().getActionId());
        } else {
            mPresenter.requestCommentPraiseFire(commentBean.getActionText().getActionId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields so the views are not held after the view is
        // destroyed.
        this.unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no further tagged events reach this fragment.
        EventBus.getDefault().unregister(this);
        this.unbinder = null;
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }


    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void refreshCommentList(BaseResponse<List<FeedsAction>> response, boolean isAddParent) {

        if (response != null && response.getSuccess()) {

            // A load-more page: it appends rows, or with empty data marks the end of paging.
            if (cursor != -1 && !isAddParent) {

                if (response.getData() != null && response.getData().size() > 0) {

                    commentAdapter.addData(response.getData());
                    commentAdapter.loadMoreComplete();
                } else
                    commentAdapter.loadMoreEnd();
            } else {

                // First page or new comment. An empty first page shows the no-comments view.
                if (response.getData() != null && response.getData().size() > 0) {

                    if (isAddParent) {
                        // Stamps the new comment with the local clock, then inserts it at the top.
                        response.getData().get(0).getActionText().setCreateTime(System.currentTimeMillis());
                        commentAdapter.addData(0, response.getData());
                    } else
                        commentAdapter.addData(response.getData());
                    rvComment.scrollToPosition(0);
                    hideLoading();
                } else {
                    getLoadPageView().loadNoData("暂无评论，来抢沙发");
                }
            }

            // Taken from every successful response, including add-comment responses.
            cursor = response.getCursor();

            // Counts the new comment in the header, e.g. 5 becomes 6.
            if (isAddParent) {
                // A feed without its counts starts them here, so its first comment counts as 1.
                if (mFeeds.getFeedsNum() == null) {
                    mFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                mFeeds.getFeedsNum().setWordsNum(mFeeds.getFeedsNum().getWordsNum() + 1);
                tvCommentTotal.setVisibility(View.VISIBLE);
                tvCommentTotal.setText(mFeeds.getFeedsNum().getWordsNum() + "条评论");

                // Posts the new count under a tag chosen by the type argument. Other types post
                // nothing.
                if ("SuggestedVideo".equals(type)) {
                    EventBus.getDefault().post(mFeeds.getFeedsNum().getWordsNum(), "10004");
                } else if ("PersonalHomeDynamically".equals(type)) {
                    EventBus.getDefault().post(mFeeds.getFeedsNum().getWordsNum(), "10009");
                }
            }

        } else {
            // A failed first load shows the server message; a failed later page shows the
            // adapter's load-more failure state instead.
            if (cursor == -1)
                showMessage(response.getMsg());
            else
                commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void refreshCommentReplyList(List<FeedsAction> commentReplayList, int position, boolean isAddParent) {
        // Only returns a holder while that row is on screen; holder calls are skipped otherwise.
        ShortViewCommentHolder holder = (ShortViewCommentHolder) rvComment.findViewHolderForAdapterPosition(position);
        if (commentReplayList != null && commentReplayList.size() > 0) {
            if (isAddParent) {

                // The reply count on the model rises even when the row is off screen, so it is
                // correct once the row is rebound.
                feedsCommentList.get(position).getActionNum().setWordsReplyNum(feedsCommentList.get(position).getActionNum().getWordsReplyNum() + 1);

                commentReplayList.get(0).getActionText().setCreateTime(System.currentTimeMillis());
                if (holder != null)
                    holder.getReplyAdapter().addData(0, commentReplayList);
            } else if (holder != null) {
                holder.getReplyAdapter().addData(commentReplayList);
            }

            // Redraws every row so reply counts and reply lists reflect the new data.
            commentAdapter.notifyDataSetChanged();
        }

        // Restores the more-replies arrow and hides its spinner, undoing what the
        // ll_comment_reply_more click set, even when no replies came back.
        if (holder != null) {
            holder.setGone(R.id.iv_comment_reply_more_down, true);
            holder.setGone(R.id.pb_comment_reply_more_loading,false);
        }
    }

    /**
     * Handles taps on child views inside a comment row.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {

            case R.id.ll_comment_reply_more:
                ShortViewCommentHolder holder = (ShortViewCommentHolder) rvComment.findViewHolderForAdapterPosition(position);
                // Swaps the more-replies arrow for a progress spinner until
                // refreshCommentReplyList restores it.
                holder.setGone(R.id.iv_comment_reply_more_down, false);
                holder.setGone(R.id.pb_comment_reply_more_loading, true);

                List<FeedsAction> mcommentList = feedsCommentList;
                Timber.e("回复加载更多 -- position + " + position + " feedsCommentList.size = " + feedsCommentList.size());
                // Uses the id of the last reply already shown as the reply cursor. For a comment
                // with 3 inline replies, that is the id of the reply at index 2.
                mPresenter.requestCommentReplyList(mcommentList.get(position).getActionText().getActionId(), mcommentList.get(position).getWordsReplyWithin().get(mcommentList.get(position).getWordsReplyWithin()
                        .size() - 1).getActionText().getId(), position);
                break;

            case R.id.rl_detaile:
                // Tapping the comment body opens a reply to that comment.
                showCommentInputDialog(41, position, -1);
                break;
        }
    };


    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        loadMore();
    };

    public void loadMore() {
        // Nothing to page past before any comment has loaded.
        if (feedsCommentList == null || feedsCommentList.size() == 0)
            return;

        // A cursor of 0 means the server has no further pages.
        if (cursor == 0)
            commentAdapter.loadMoreEnd();
        else
            mPresenter.requestCommentList(mFeeds.getFeedsDetail().getFeedsId(), cursor);
    }


    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

}
