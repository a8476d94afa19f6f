/*
 * Drills down an area hierarchy one level per tap: each tap requests the children of the tapped
 * area, and onArea either lists them or, when none come back, returns the last tapped area as the
 * final choice. Names of tapped areas build up in areaBuff, are shown at the top, and are returned
 * with the area under Constants.ReturnCode.Area. Item clicks are disabled while a request is
 * pending and re-enabled when data or an error arrives. "only_province" stops after the first tap,
 * and "show_confirm" adds a button returning the current area at any depth.
 */
package com.brinomex.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinomex.mall.Constants;
import com.brinomex.mall.area.AreaPresenter;
import com.brinomex.mall.area.IAreaView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Area;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectAddressActivity extends BaseActivity implements IAreaView, AdapterView.OnItemClickListener {

    @ViewInject(R.id.tv_select_result)
    private TextView mSelectResult;

    @ViewInject(R.id.lv_address)
    private ListView mLvAddress;

    /**
     * Space-separated names of each level tapped so far, e.g. "Province City " after two taps.
     */
    private StringBuffer areaBuff = new StringBuffer();

    private ChooseAreaAdapter areaAdapter;

    private List<Area> areaList;

    /**
     * Row of the last tap; when that tap yields no children the list still holds the tapped level,
     * so this index picks the area to return.
     */
    private int hisPosition;
    private boolean mOnlySelectProvince = false;

    /**
     * Tapped area awaiting its children; its name is appended only when the response arrives, then
     * it is cleared. mCurrentArea keeps the last tap for the confirm button.
     */
    private Area area;
    private Area mCurrentArea;

    @Override
    public int onLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mOnlySelectProvince = getIntent().getBooleanExtra("only_province", false);
        intView();
        initAddressData();
    }

    private void intView() {
        setBaseTitle("选择地址");
        mSelectResult.setText("请选择");
        mSelectResult.setClickable(false);
        mLvAddress.setOnItemClickListener(this);
        if (getIntent().getBooleanExtra("show_confirm", false)) {
            mRight.setText(tencent.im.sdk.R.string.des_confirm);
            mRight.setVisibility(View.VISIBLE);
            mRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mCurrentArea is null until the first tap, so confirming at once returns no
                    // area.
                    returnAreaData(mCurrentArea);
                }
            });
        }
    }

    private void initAddressData() {
        areaList = new ArrayList<>();
        areaAdapter = new ChooseAreaAdapter(this, areaList);
        mLvAddress.setAdapter(areaAdapter);
        // Loads the top level with the fixed root code "100000".
        new AreaPresenter(this).GET(getClass(), "100000", false);
    }


    private void settingAreaBuff(String data) {
        if (areaBuff == null) {
            areaBuff = new StringBuffer();
        }
        areaBuff.append(data + " ");
        mSelectResult.setText(areaBuff.toString());
    }

    private void returnAreaData(Area area) {
        Intent intent = getIntent();
        intent.putExtra("edit_address", areaBuff.toString());
        intent.putExtra("area", area);
        // EditAddressActivity reads an area under this result code.
        setResult(Constants.ReturnCode.Area, intent);
        finish();
    }

    @Override
    public void onArea(List<Area> datas) {
        // Appending here rather than on tap means a failed request leaves the shown path
        // unchanged.
        if (area != null) {
            settingAreaBuff(area.getAreaName());
            area = null;
        }
        // An empty child list marks the tapped area as the final level.
        if (datas == null || datas.isEmpty()) {
            returnAreaData(areaList.get(hisPosition));
        } else {
            areaList.clear();
            areaList.addAll(datas);
            areaAdapter.notifyDataSetChanged();
            mLvAddress.setSelection(0);
            mLvAddress.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Blocks further taps so one tap starts only one request.
        mLvAddress.setOnItemClickListener(null);
        hisPosition = position;
        area = areaList.get(position);
        mCurrentArea = area;
        if (mOnlySelectProvince) {
            // No request is made in this mode, so the name is appended directly and without a
            // trailing space.
            areaBuff.append(mCurrentArea.getAreaName());
            returnAreaData(mCurrentArea);
        } else {
            new AreaPresenter(this).GET(getClass(), String.valueOf(area.getId()), true);
        }
    }

    @Override
    public void onAreaError() {
        mLvAddress.setOnItemClickListener(this);
    }
}
