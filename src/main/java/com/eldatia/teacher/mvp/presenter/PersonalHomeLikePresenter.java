/*
 * Loads the items one author has liked, page by page, into the injected PersonalHomeLikeAdapter.
 * requestFeedsNewsList sends the author id with the stored cursor, and after each successful reply
 * saves the server's cursor for the next page. Outcomes of the first load (content, no-data
 * message, server message or error) go to the view's load page. Outcomes of later pages go to the
 * adapter's load-more footer. loadMore guards and triggers the later requests.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PersonalHomeLikePresenter extends BasePresenter<PersonalHomeLikeContract.Model, PersonalHomeLikeContract.View> {
    /**
     * Shared by both methods. A value of -1 selects first-load handling, and a value of 0 saved
     * from the server makes loadMore stop.
     */
    private long cursor = -1;
    @Inject
    List<Feeds> feedsList;
    @Inject
    PersonalHomeLikeAdapter personalHomeLikeAdapter;

    @Inject
    public PersonalHomeLikePresenter(PersonalHomeLikeContract.Model model, PersonalHomeLikeContract.View rootView) {
        super(model, rootView);
    }

    public void requestFeedsNewsList(String doctorId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authorId", doctorId);
        params.put("cursor", cursor);
        // Uses the homeFeedsLikeList endpoint, with the same scheduler and lifecycle binding as
        // the posts presenter.
        mModel.homeFeedsLikeList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRootView.getLoadPageView()) {
            @Override
            public void onNext(BaseResponse<List<Feeds>> response) {
                if (response.getSuccess()) {
                    if (cursor == -1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            personalHomeLikeAdapter.addData(response.getData());
                            mRootView.hideLoading();
                        } else {
                            mRootView.getLoadPageView().loadNoData("该用户没有点赞过视频");
                        }
                    } else {
                        if (response.getData() != null && response.getData().size() > 0) {
                            personalHomeLikeAdapter.addData(response.getData());
                            personalHomeLikeAdapter.loadMoreComplete();
                        } else {
                            personalHomeLikeAdapter.loadMoreEnd(true);
                        }
                    }
                    // For example, if the first reply carries cursor 20, the next request sends
                    // 20. If a later reply carries 0, loadMore then ends the footer without
                    // sending anything.
                    cursor = response.getCursor();
                } else {
                    // A reply with a false flag shows the server's message on the first load.
                    // After that it only marks the footer as failed, and the cursor is kept for a
                    // retry.
                    if (cursor == -1) {
                        mRootView.getLoadPageView().loadNoData(response.getMsg());
                    } else {
                        personalHomeLikeAdapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On the first load the error goes to the base subscriber with the load page; on
                // later pages it marks the footer as failed.
                if (cursor == -1) {
                    super.onError(e);
                } else {
                    personalHomeLikeAdapter.loadMoreFail();
                }
            }
        });
    }


    public void loadMore(String doctorId) {
        // No request is sent while feedsList is null or empty. A cursor of 0 ends paging; any
        // other value fetches again.
        if (feedsList == null || feedsList.size() == 0) return;
        if (cursor == 0) {
            personalHomeLikeAdapter.loadMoreEnd();
        } else {
            requestFeedsNewsList(doctorId);
        }

    }
}
