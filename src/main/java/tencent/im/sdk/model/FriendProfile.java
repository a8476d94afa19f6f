/*
 * Wraps a TIMUserProfile as a ProfileSummary for list display and adds two flags, selected and
 * unable, that live only in this object. The face URL, name and identifier are read from the
 * wrapped profile. The avatar resource is a fixed default drawable, and the group name is a fixed
 * string resource read through the TIMHelper singleton's context.
 */
package tencent.im.sdk.model;

import android.content.Context;

import com.tencent.imsdk.TIMUserProfile;

import java.io.Serializable;

import tencent.im.sdk.R;
import tencent.im.sdk.TIMHelper;

/**
 * 好友的Model
 */
public class FriendProfile implements ProfileSummary,Serializable {

    private TIMUserProfile profile;
    private boolean isSelected;
    private boolean unable;

    public FriendProfile(TIMUserProfile profile){
        this.profile=profile;
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public String getName() {
        // Returns the first non-empty value of remark, nickname and identifier. For example, an
        // empty remark with the nickname "Tom" gives "Tom".
        return ((!profile.getRemark().equals(""))?profile.getRemark():((!profile.getNickName().equals(""))?profile.getNickName():profile.getIdentifier()));
    }

    public String getRemark(){
        return profile.getRemark();
    }

    public String getGroupName(){ return TIMHelper.getInstance().getContext().getString(R.string.default_group_name);}

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {
        if (FriendshipInfo.getInstance().isFriend(profile.getIdentifier())){
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String getIdentify() {
        return profile.getIdentifier();
    }

    public boolean isUnable() {
        return unable;
    }

    public void setUnable(boolean unable) {
        this.unable = unable;
    }
}
