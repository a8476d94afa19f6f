/*
 * Collects a contact name, phone number, area and a four-tier community, building, unit and room
 * choice, then posts the address to the server as a new or updated record. The area comes back
 * from SelectAddressActivity and each tier from SelectCommunityActivity through onActivityResult,
 * which clears every tier below the one just chosen so the chain stays consistent. editRequest
 * validates the fields in order and uses the update presenter when an "edit_address" extra was
 * passed in, otherwise the add presenter. The presenter answers through onResult, which hands the
 * saved address back to the caller.
 */
package com.brinomex.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Area;
import com.brinomex.mall.bean.UserAddress;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 地址编辑
 */
public class EditAddressActivity extends BaseActivity implements IOkBaseView {

    @ViewInject(R.id.editaddressContact)
    private EditText mEtContact;
    @ViewInject(R.id.editaddressPhone)
    private EditText mEtPhoneNum;
    @ViewInject(R.id.editaddressCity)
    private TextView mTvCity;

    @ViewInject(R.id.sc_community)
    private SettingCenterItem mScCommunity;
    @ViewInject(R.id.sc_community_building)
    private SettingCenterItem mScCommunityBuilding;

    @ViewInject(R.id.sc_building_unit)
    private SettingCenterItem mScBuildingUnit;

    @ViewInject(R.id.sc_unit_room)
    private SettingCenterItem mScUnitRoom;


    /**
     * Set only when an existing address arrives in the intent; it relaxes the area check in
     * editRequest and selects both the presenter and the result code.
     */
    private boolean isEdit = false;
    private UserAddress userAddress = null;

    /**
     * Area picked during this session; stays null in edit mode until the user picks again, and
     * then the stored area id is left as it was.
     */
    private Area returnArea;
    /**
     * The four tiers form a chain: each can be chosen only once the tier above it is set, and
     * choosing a tier nulls every tier below it.
     */
    private UserCommunity community;
    private UserCommunity building;
    private UserCommunity unit;
    private UserCommunity room;

    @Override
    public int onLayoutId() {
        return R.layout.activity_editaddress;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("地址编辑");
        // The community tiers are not restored from the existing address, so even when editing the
        // user must pick community through room again before saving.
        userAddress = (UserAddress) getIntent().getSerializableExtra("edit_address");
        if (userAddress != null) {
            isEdit = true;
            mEtContact.setText(userAddress.getUserName());
            mEtPhoneNum.setText(userAddress.getPhone());
            mTvCity.setText(userAddress.getAreaInfo());
        }

    }

    @Event(R.id.sc_select_address)
    private void onClick(View view) {
        UIUtils.openActivityForResult(this, SelectAddressActivity.class);
    }

    @Event(R.id.addressEditOK)
    private void editRequest(View view) {
        // Checks run top to bottom and stop at the first missing field, so only one prompt is
        // shown; the area is required only when adding, since an edited address already carries an
        // area id.
        String contact = mEtContact.getText().toString().trim();
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        String cityInfo = mTvCity.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            ShowInfo("请填写联系人");
        } else if (TextUtils.isEmpty(phoneNum)) {
            ShowInfo("请输入手机号码");
        } else if (!isEdit && returnArea == null) {
            ShowInfo(R.string.promote_please_check_area);
        } else if (community == null) {
            ShowInfo(R.string.promote_please_check_community);
        } else if (building == null) {
            ShowInfo(R.string.promote_please_check_community_building);
        } else if (unit == null) {
            ShowInfo(R.string.promote_please_check_building_unit);
        } else if (room == null) {
            ShowInfo(R.string.promote_please_check_unit_room);
        } else {
            // A new address starts unchecked; when editing, the passed-in object is changed in
            // place, so fields not set below keep their values.
            if (userAddress == null) {
                userAddress = new UserAddress();
                userAddress.setIsChecked(false);
            }
            userAddress.setUserName(contact);
            userAddress.setPhone(phoneNum);
            if (returnArea != null) {
                userAddress.setAreaId(returnArea.getId());
            }
            userAddress.setAreaInfo(cityInfo);
            // Example: "A Garden", "Block 3", "Unit 2" and "Room 501" become "A Garden Block 3
            // Unit 2 Room 501", and the house id is the room's id.
            userAddress.setAddress(community.getName() + " " + building.getName() + " " + unit.getName() + " " + room.getName());
            userAddress.setHouseId(room.getId());
            if (isEdit) {
                new UpdateAddressPresenter(this).POST(getClass(), userAddress, true);
            } else {
                new AddAddressPresenter(this).POST(getClass(), userAddress, true);
            }
        }
    }

    @Event({R.id.sc_community, R.id.sc_community_building, R.id.sc_building_unit, R.id.sc_unit_room})
    private void checkCommunityInfo(View view) {
        // level 1 to 4 tells SelectCommunityActivity which tier to list; parentId stays -1 for
        // level 1, where only the area filters the list.
        String title = "";
        int level = -1;
        long parentId = -1L;
        switch (view.getId()) {
            case R.id.sc_community:
                if (returnArea == null) {
                    ShowInfo(R.string.promote_please_check_area);
                    return;
                }
                level = 1;
                title = mScCommunity.getScTitle();
                break;
            case R.id.sc_community_building:
                if (community == null) {
                    ShowInfo(R.string.promote_please_check_community);
                    return;
                }
                level = 2;
                title = mScCommunityBuilding.getScTitle();
                parentId = community.getId();
                break;
            case R.id.sc_building_unit:
                if (building == null) {
                    ShowInfo(R.string.promote_please_check_community_building);
                    return;
                }
                level = 3;
                title = mScBuildingUnit.getScTitle();
                parentId = building.getId();
                break;
            case R.id.sc_unit_room:
                if (unit == null) {
                    ShowInfo(R.string.promote_please_check_building_unit);
                    return;
                }
                level = 4;
                title = mScUnitRoom.getScTitle();
                parentId = unit.getId();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("level", level);
        bundle.putLong("parent_id", parentId);
        // returnArea is read for every tier; tiers 2 to 4 need a community, which could only be
        // picked after level 1 passed the area check, and a new area clears the community.
        bundle.putLong("area_id", returnArea.getId());
        UIUtils.openActivityForResult(this, SelectCommunityActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Area comes from SelectAddressActivity and CheckCommunity from SelectCommunityActivity.
        // requestCode is not checked, and any other result, including cancel, is ignored.
        if (resultCode == Constants.ReturnCode.Area) {
            // A new area invalidates every tier, so all four are cleared and their rows reset to
            // prompts.
            returnArea = (Area) data
                    .getSerializableExtra("area");
            String addressStr = data.getStringExtra("edit_address");
            mTvCity.setText(addressStr);
            community = null;
            building = null;
            unit = null;
            room = null;
            setCommunityShow();
        } else if (resultCode == Constants.ReturnCode.CheckCommunity) {
            // level echoes the value sent from checkCommunityInfo; each case clears only the tiers
            // beneath it, so picking a new building (2) keeps the community but drops unit and
            // room, while -1 changes nothing yet still refreshes the rows.
            int currentLevel = data.getIntExtra("level", -1);
            UserCommunity selectCommunity = (UserCommunity) data.getSerializableExtra("community");
            switch (currentLevel) {
                case 1:
                    community = selectCommunity;
                    building = null;
                    unit = null;
                    room = null;
                    break;
                case 2:
                    building = selectCommunity;
                    unit = null;
                    room = null;
                    break;
                case 3:
                    unit = selectCommunity;
                    room = null;
                    break;
                case 4:
                    room = selectCommunity;
                    break;
            }
            setCommunityShow();
        }
    }

    /**
     * Each row shows the chosen name or, when that tier is null, the same prompt string the
     * validation uses.
     */
    private void setCommunityShow() {
        if (community == null) {
            mScCommunity.setInfo(ResUtils.string(R.string.promote_please_check_community));
        } else {
            mScCommunity.setInfo(community.getName());
        }

        if (building == null) {
            mScCommunityBuilding.setInfo(ResUtils.string(R.string.promote_please_check_community_building));
        } else {
            mScCommunityBuilding.setInfo(building.getName());
        }

        if (unit == null) {
            mScBuildingUnit.setInfo(ResUtils.string(R.string.promote_please_check_building_unit));
        } else {
            mScBuildingUnit.setInfo(unit.getName());
        }

        if (room == null) {
            mScUnitRoom.setInfo(ResUtils.string(R.string.promote_please_check_unit_room));
        } else {
            mScUnitRoom.setInfo(room.getName());
        }
    }

    @Override
    public void onResult(String tag, String cause, boolean isSuccess) {
        // Only success closes the screen; the server's message in cause is shown in both cases.
        if (isSuccess) {
            // Reuses the launching intent so the caller receives the saved address under
            // "edit_address".
            Intent intent = getIntent();
            intent.putExtra("edit_address", userAddress);
            // EditAddress tells the caller an address was updated, AddAddress that one was added.
            // The saved address is returned in "edit_address".
            setResult(isEdit ? Constants.ReturnCode.EditAddress : Constants.ReturnCode.AddAddress, intent);
            finish();
        }
        ShowInfo(cause);
    }
}
