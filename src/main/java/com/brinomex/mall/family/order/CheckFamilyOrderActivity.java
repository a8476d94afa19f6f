/*
 * Loads one user's orders in the received and evaluated states and shows them in a single list.
 * The user id and title come from the launching intent. initRecycle must run before request so the
 * adapter and mData exist when the presenter's callback arrives. The presenter reports back
 * through onOrderList or onOrderErr, tagged with the order state it was built with.
 */
package com.brinomex.mall.family.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.page.request.OrderPageRequest;
import com.brinomex.mall.order.IOrderListView;
import com.brinomex.mall.order.OrderListByUserIdPresenter;
import com.brinomex.mall.order.OrderStates;
import com.brinomex.mall.order.newly.NewOrderListAdapter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CheckFamilyOrderActivity extends BaseActivity implements IOrderListView {


    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private NewOrderListAdapter mAdapter;
    private List<Orderform> mData;

    /**
     * Status filter sent with the request; filled in initSuccessView with exactly the two states
     * HAVE_RECEIVE and HAVE_EVALUATE.
     */
    private List<Integer> states = new ArrayList<>();

    private Long userId;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        // Falls back to -1 when the intent carries no "id" extra, and that value is sent to the
        // server unchanged.
        userId = getIntent().getLongExtra("id", -1L);
        states.add(OrderStates.HAVE_RECEIVE);
        states.add(OrderStates.HAVE_EVALUATE);
        initRecycle();
        request();
    }

    private void initRecycle() {
        mData = new ArrayList<>();
        // NONE here matches the order state given to the presenter in request(), so callbacks
        // carry the same value.
        mAdapter = new NewOrderListAdapter(mData, OrderStates.NONE, null);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
    }

    public void request() {
        OrderPageRequest vo = new OrderPageRequest();
        vo.setUserId(userId);
        vo.setPage(this.page);
        // One request of up to 100 orders. No load-more is wired, so orders beyond the first page
        // are not fetched.
        vo.setLimit(100);
        vo.setStatus(states);
        OrderListByUserIdPresenter presenter = new OrderListByUserIdPresenter(this, OrderStates.NONE);
        presenter.POST(this.getClass(), vo, true);
    }

    @Override
    public void onOrderList(int orderState, List<Orderform> data) {
        // For a null or empty result the list is left as it was and the whole screen shows the
        // empty view instead.
        if (data == null || data.isEmpty()) {
            showRootEmptyView();
            return;
        }
        // Clearing first keeps a repeated callback from listing the same orders twice.
        mData.clear(); //加入清除，保证只能看到
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onOrderErr(int orderState, String msg) {
        // Errors are only shown as a message; the list keeps whatever it held.
        ShowInfo(msg);
    }


}
