/*
 * Shows the users someone follows from MyFansBean items in the shared my-collection row. Each row
 * has a nickname, a formatted time, a sex icon and a round avatar, with the arrow shown and the
 * dish image hidden. Avatar taps reach the host as child clicks.
 */
package com.brinomex.yw.main.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.MyFansBean;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyFansBean,BaseViewHolder> {

    public MyAttentionAdapter(@Nullable List<MyFansBean> data) {
        super(R.layout.item_my_collection,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansBean item) {
       // Only the exact string 女 picks the women icon, and any other sex value, null included,
       // gets the man icon.
       helper.setText(R.id.tv_name,item.getNickName())
               .setVisible(R.id.iv_right,true)
               .setText(R.id.tv_time,getServiceEndTime(item.getAddTime()))
               .setVisible(R.id.iv_display,false)
               .addOnClickListener(R.id.iv_head)
               .setImageResource(R.id.iv_sex,"女".equals(item.getSex())? R.drawable.women:R.drawable.man);
       GlideHelper.displayImage(mContext,item.getHeadPhoto(),(ImageView) helper.getView(R.id.iv_head), GlideOptionUtils.getCircleUserOption(mContext));
    }

    /**
     * Replaces the placeholder date with 每天, so "0000-00-00 08:00" becomes "每天 08:00". Other
     * strings pass through unchanged, and time must not be null.
     */
    private String  getServiceEndTime(String time){
        if(time.contains("0000-00-00") ){
            return time.replace("0000-00-00","每天");
        }else{
            return time;
        }
    }

}
