/*
 * Declares the comment endpoints for feeds: posting comments and replies, listing each of them,
 * and praising or un-praising a comment. Each returns a Retrofit Observable.
 */
package com.eldatia.teacher.mvp.model.api.service;

import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentBottomSheetDialogService {
    /**
     * Posting a comment returns a FeedsAction in the response, while the two praise calls return
     * only the envelope.
     */
    @POST("feeds/action/words_fire")
    Observable<BaseResponse<FeedsAction>> addComment(@Body HashMap<String, Object> map);

    @POST("interact/query/list_feeds_words")
    Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(@Body HashMap<String, Object> map);

    @POST("interact/action/word_praise_cancel")
    Observable<BaseResponse> commentPraiseCancel(@Body HashMap<String, Object> map);

    @POST("interact/action/word_praise_fire")
    Observable<BaseResponse> commentPraiseFire(@Body HashMap<String, Object> map);

    /**
     * addCommentReply and addReplyReply post to different reply paths but share the same shape: a
     * map body in, a FeedsAction out. The caller picks the path, and the map keys are whatever it
     * puts in.
     */
    @POST("interact/word_reply/fire")
    Observable<BaseResponse<FeedsAction>> addCommentReply(@Body HashMap<String, Object> map);

    @POST("interact/word_reply/reply_fire")
    Observable<BaseResponse<FeedsAction>> addReplyReply(@Body HashMap<String, Object> map);

    @POST("interact/word_reply/list")
    Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(@Body HashMap<String, Object> map);
}
