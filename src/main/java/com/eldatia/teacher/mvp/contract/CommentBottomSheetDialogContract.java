/*
 * Declares the view and model for a comment sheet on feed items, covering comments, replies to
 * comments, replies to replies and praise on comments. The three add calls return the created
 * FeedsAction inside the response. The praise and cancel calls return a BaseResponse with no
 * payload type.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface CommentBottomSheetDialogContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadPageView();

        /**
         * Receives the full BaseResponse rather than only its list, unlike
         * refreshCommentReplyList.
         */
        void refreshCommentList(BaseResponse<List<FeedsAction>> listBaseResponse, boolean isRefresh);

        /**
         * Gets the reply list and the current page number as separate arguments, so the page value
         * comes from the caller rather than from a response.
         */
        void refreshCommentReplyList(List<FeedsAction> datas, int currentPage, boolean isRefresh);
    }

    interface Model extends IModel {
        Observable<BaseResponse<FeedsAction>> addComment(HashMap<String, Object> hashMap);

        Observable<BaseResponse> commentPraiseFire(HashMap<String, Object> hashMap);

        Observable<BaseResponse> commentPraiseCancel(HashMap<String, Object> hashMap);

        Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(HashMap<String, Object> hashMap);

        Observable<BaseResponse<FeedsAction>> addCommentReply(HashMap<String, Object> hashMap);

        Observable<BaseResponse<FeedsAction>> addReplyReply(HashMap<String, Object> hashMap);

        Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(HashMap<String, Object> hashMap);
    }

}
