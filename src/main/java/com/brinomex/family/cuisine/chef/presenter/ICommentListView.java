/*
 * Shared callbacks for CommentListPresenter and NotCommentListPresenter, each of which unwraps a
 * page into a list of FamilyOrder.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.family.cuisine.order.FamilyOrder;

import java.util.List;

public interface ICommentListView extends OkBaseView {
    void getCommentListSuccess(List<FamilyOrder> orderList);

    void getCommentListFailure(String msg);

}
