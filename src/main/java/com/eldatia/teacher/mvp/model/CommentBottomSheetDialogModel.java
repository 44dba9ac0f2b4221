/*
 * Gives the comment bottom sheet its network calls: listing a feed's comments and the replies
 * under a comment, posting a comment, a reply to a comment or a reply to a reply, and firing or
 * cancelling praise on a comment. Every method forwards its key/value body to the same service
 * from the repository manager and returns that Observable unchanged. The constructor has no
 * @Inject, so Dagger cannot build it by constructor injection; it must be created explicitly with
 * a repository manager or provided by a module.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.teacher.mvp.model.api.service.CommentBottomSheetDialogService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CommentBottomSheetDialogModel extends BaseModel implements CommentBottomSheetDialogContract.Model {

    public CommentBottomSheetDialogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).feedsCommentList(body);
    }

    @Override
    public Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).feedsCommentReplyList(body);
    }

    @Override
    public Observable<BaseResponse<FeedsAction>> addComment(HashMap<String, Object> body) {
        // The three add methods each return a single FeedsAction inside the response instead of a
        // list.
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addComment(body);
    }

    @Override
    public Observable<BaseResponse<FeedsAction>> addCommentReply(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addCommentReply(body);
    }

    @Override
    public Observable<BaseResponse<FeedsAction>> addReplyReply(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addReplyReply(body);
    }

    @Override
    public Observable<BaseResponse> commentPraiseFire(HashMap<String, Object> body) {
        // Both praise calls use a raw BaseResponse, so callers get only the response envelope and
        // no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).commentPraiseFire(body);
    }

    @Override
    public Observable<BaseResponse> commentPraiseCancel(HashMap<String, Object> body) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).commentPraiseCancel(body);
    }
}
