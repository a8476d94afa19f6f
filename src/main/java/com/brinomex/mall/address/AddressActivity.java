/*
 * Lists the user's saved addresses. The user can add, edit, delete or set a default, or, when
 * opened with isChoose, pick one to return. AddressListPresenter loads the list into mDatas, which
 * the adapter shares. Row buttons call back through IAddressOperate, which record mEditPosition
 * before an edit, delete or set-default request. The update and delete presenters report to
 * onResult, which uses the tag to patch mDatas and then resets mEditPosition to -1.
 */
package com.brinomex.mall.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.UserAddress;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AddressListAdapter.IAddressOperate, DialogUtils.OnConfirmListener, IOkBaseView, AddressListPresenter.IAddressListView {
    /**
     * Bound by xUtils from the layout before initSuccessView runs.
     */
    @ViewInject(R.id.lv_address_info)
    private ListView mLvAddress;

    @ViewInject(R.id.tv_address_des)
    private TextView mTvNoAddressDes;
    private AddressListAdapter mAdapter;
    private List<UserAddress> mDatas;
    /**
     * Read from the isChoose extra; only then does tapping a row return an address.
     */
    private boolean isChoose = false;
    //记录更新位置
    private int mEditPosition;
    /**
     * The address the caller is using, passed as currentAddress, so the caller can be told when it
     * is deleted.
     */
    private UserAddress mCurrentAddress;

    @Override
    public int onLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        mCurrentAddress = (UserAddress) getIntent().getSerializableExtra("currentAddress");
        setBaseTitle("收货地址");
        mDatas = new ArrayList<>();
        mAdapter = new AddressListAdapter(this, mDatas, this);
        mLvAddress.setAdapter(mAdapter);
        // Row clicks are wired only in choose mode; otherwise tapping a row does nothing.
        if (isChoose) {
            mLvAddress.setOnItemClickListener(this);
        }
        requestAddressList();
    }


    private void requestAddressList() {
        // GET with no parameters; the rows arrive in showAddressListResult.
        new AddressListPresenter(this).GET(getClass(), null, true);
    }

    @Event(R.id.tv_address_add)
    private void onAdd(View v) {
        // A newly saved address comes back with the AddAddress result code, which reloads the
        // whole list.
        UIUtils.openActivityForResult(this, EditAddressActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditAddress returns an edited address, which replaces the entry at mEditPosition,
        // so onAddressEdit must set it first. AddAddress reloads the whole list.
        if (resultCode == Constants.ReturnCode.EditAddress) {
            UserAddress vo = (UserAddress) data.getSerializableExtra("edit_address");
            mDatas.set(mEditPosition, vo);
            mAdapter.notifyDataSetChanged();
        }else  if(resultCode==Constants.ReturnCode.AddAddress){
            requestAddressList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reuses the launching intent, so the chosen address goes back under ChooseAddress
        // together with the caller's own extras.
        Intent intent = getIntent();
        intent.putExtra("choose_address", mDatas.get(position));
        setResult(Constants.ReturnCode.ChooseAddress, intent);
        finish();
    }

    @Override
    public void showAddressListResult(List<UserAddress> datas) {
        // A null list keeps the current rows; a non-null one, even an empty one, replaces them
        // all.
        if (datas != null) {
            if (!mDatas.isEmpty()) {
                mDatas.clear();
            }
            mDatas.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddressDelete(int position) {
        DialogUtils dialogUtils = new DialogUtils(this);
        dialogUtils.createDialog("删除地址", "是否删除该地址");
        dialogUtils.setOnConfirmClickListener(this);
        // The position is kept until confirmation because onConfirmClick deletes
        // mDatas.get(mEditPosition).
        mEditPosition = position;
    }

    @Override
    public void onAddressEdit(int position) {
        mEditPosition = position;
        UIUtils.openActivityForResult(this, EditAddressActivity.class,
                "edit_address", mDatas.get(position));
    }

    @Override
    public void onSetDefault(int position) {
        mEditPosition = position;
        UserAddress vo = mDatas.get(position);
        // The flag is set before the request. onResult then unchecks every other row if the update
        // succeeds, or clears this one if it fails.
        vo.setIsChecked(true);
        new UpdateAddressPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // Sends the row's id as a string; this relies on mEditPosition set in onAddressDelete.
        new DeleteAddressPresenter(this).GET(getClass(), String.valueOf(mDatas.get(mEditPosition).getId()), true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        if (rs) {
            // After a successful default update, every flag is cleared and then the edited row is
            // marked, so exactly one row stays default.
            if (UpdateAddressPresenter.class.getSimpleName().equals(tag)) {
                for(UserAddress temp:mDatas){
                    if(temp.getIsChecked()){
                        temp.setIsChecked(false);
                    }
                }
                UserAddress userAddress = mDatas.get(mEditPosition);
                userAddress.setIsChecked(true);
            } else {
                if(mCurrentAddress!=null){
                    UserAddress userAddress = mDatas.get(mEditPosition);
                    // The two ids are compared by their string forms.
                    if(String.valueOf(userAddress.getId()).equals(String.valueOf(mCurrentAddress.getId()))){
                        Intent intent = getIntent();
                        // Deleting the caller's current address reports is_clear under
                        // ChooseAddress so the caller can forget it.
                        intent.putExtra("is_clear", true);
                        setResult(Constants.ReturnCode.ChooseAddress, intent);
                    }
                }
                // The row is removed only after the check above, because the check reads the row
                // at mEditPosition.
                mDatas.remove(mEditPosition);
            }
            mAdapter.notifyDataSetChanged();
        } else if(UpdateAddressPresenter.class.getSimpleName().equals(tag)){
            UserAddress userAddress = mDatas.get(mEditPosition);
            userAddress.setIsChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        ShowInfo(msg);
        // -1 marks that no operation is pending until the next row action sets it again.
        mEditPosition = -1;
    }
}
