/*
 * Drives the comment sheet for a medium: it loads comments and replies, posts comments and
 * replies, and sends praise and cancel requests. Each request is a map of fields handed to the
 * model. Every call subscribes on the IO scheduler, delivers on the main thread and is bound to
 * the view's lifecycle, then reports through the view's refreshCommentList or
 * refreshCommentReplyList. The posting paths wrap the single returned FeedsAction in a one-item
 * list, so the view gets the same list shape as a fetch, with the boolean flag true where fetches
 * pass false.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.ResponseErrorListenerImpl;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentBottomSheetDialogPresenter extends BasePresenter<CommentBottomSheetDialogContract.Model, CommentBottomSheetDialogContract.View> {

    /**
     * Shared by the reply fetch, reply posts and praise calls. As a field initializer it runs only
     * after super(model, view) returns, so mRootView is read at that point, and the activity it
     * wraps stays fixed for the presenter's lifetime.
     */
    RxErrorHandler rxErrorHandler = RxErrorHandler
            .builder().with(mRootView.getActivity())
            .responseErrorListener(new ResponseErrorListenerImpl())
            .build();

    public CommentBottomSheetDialogPresenter(CommentBottomSheetDialogContract.Model model,CommentBottomSheetDialogContract.View view) {
        super(model,view);
    }

    /**
     * Fetches one page of comments keyed by mediumId and cursor, and passes the whole
     * BaseResponse, not just its data, to the view with flag false.
     */
    public void requestCommentList(String createMediumId, long cursor){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId",createMediumId);
        map.put("cursor",cursor);
        mModel.feedsCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<FeedsAction>>>(mRootView.getLoadPageView()) {

                    @Override
                    public void onNext(BaseResponse<List<FeedsAction>> baseResponse) {
                        mRootView.refreshCommentList(baseResponse,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cursor of -1 lets the superclass subscriber handle the error using the
                        // load-page view it was given. Any other cursor reports a null response to
                        // the view instead; for example, cursor 20 failing calls
                        // refreshCommentList(null, false).
                        if (cursor == -1) {
                            super.onError(e);
                        } else {
                            mRootView.refreshCommentList(null,false);
                        }
                    }
                });
    }

    /**
     * Fetches replies for one comment; commentPosition is handed back to the view unchanged with
     * the result.
     */
    public void requestCommentReplyList(String createMediumId, long cursor, int commentPosition){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId", createMediumId);
        map.put("cursor",cursor);
        mModel.feedsCommentReplyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FeedsAction>>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<FeedsAction>> baseResponse) {
                        mRootView.refreshCommentReplyList(baseResponse.getData(),commentPosition,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handler reports the error first, and the view still gets a null list
                        // for the same position, so a failure also ends in a
                        // refreshCommentReplyList call.
                        super.onError(e);
                        mRootView.refreshCommentReplyList(null,commentPosition,false);
                    }
                });
    }

    public void requestAddComment(String mediumId, String text){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId",mediumId);
        map.put("text",text);
        mModel.addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(RxErrorHandler
                .builder().with(mRootView.getActivity())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build()) {

                    @Override
                    public void onNext(BaseResponse<FeedsAction> baseResponse) {
                        // A response whose success flag is false is dropped without calling the
                        // view.
                        if (baseResponse.getSuccess()){
                            // Rewraps the single new comment into a successful response holding a
                            // list, so refreshCommentList receives the same shape as a fetched
                            // page; true is passed where the fetch passes false.
                            BaseResponse<List<FeedsAction>> baseResponses = new BaseResponse<>();
                            baseResponses.setData(getFeedsActionList(baseResponse.getData()));
                            baseResponses.setSuccess(true);
                            mRootView.refreshCommentList(baseResponses,true);
                        }
                    }
                });
    }

    /**
     * Posts a reply addressed to toPassportId; on success the view gets a one-item list for
     * commentPosition with flag true. requestAddReplyReply sends the same three fields through
     * addReplyReply and handles the result the same way.
     */
    public void requestAddCommentReply(String mediumId, String toPassportId, String text, int commentPosition){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        map.put("toPassportId",toPassportId);
        map.put("text",text);
        mModel.addCommentReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<FeedsAction> baseResponse) {
                        if (baseResponse.getSuccess()){
                            mRootView.refreshCommentReplyList(getFeedsActionList(baseResponse.getData()),commentPosition,true);
                        }
                    }
                });
    }

    public void requestAddReplyReply(String mediumId, String toPassportId, String text, int commentPosition){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        map.put("toPassportId",toPassportId);
        map.put("text",text);
        mModel.addReplyReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<FeedsAction> baseResponse) {
                        if (baseResponse.getSuccess()){
                            mRootView.refreshCommentReplyList(getFeedsActionList(baseResponse.getData()),commentPosition,true);
                        }
                    }
                });
    }

    /**
     * Wraps one FeedsAction into a new mutable one-element list; a null argument yields a list
     * holding null.
     */
    private List<FeedsAction> getFeedsActionList(FeedsAction feedsAction){
        List<FeedsAction> feedsActions = new ArrayList<>();
        feedsActions.add(feedsAction);
        return feedsActions;
    }

    /**
     * Sends a praise request carrying only mediumId; errors go to rxErrorHandler.
     */
    public void requestCommentPraiseFire(String mediumId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.commentPraiseFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getSuccess()){

                        }

                    }
                });
    }

    /**
     * Counterpart of requestCommentPraiseFire, sent through commentPraiseCancel with the same
     * single field.
     */
    public void requestCommentPraiseCancel(String mediumId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.commentPraiseCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getSuccess()){

                        }
                    }
                });
    }
}
