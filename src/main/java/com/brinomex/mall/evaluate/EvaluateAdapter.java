/*
 * Builds the rows of a goods comment list from GoodsComments items, reusing recycled views. Each
 * row shows the commenter's avatar as a circle, their name and time, the comment text, and the
 * goods photo and name. It also shows up to three comment photos taken from a comma-separated URL
 * field. The photo slots are reset on every bind, then turned on according to how many URLs the
 * field holds.
 */
package com.brinomex.mall.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class EvaluateAdapter  extends BaseBaseAdapter<GoodsComments> {
    public EvaluateAdapter(final Context context, final List<GoodsComments> datas) {
        super(context, datas);
    }

    @Override
    protected View initConvertView(final int position, View convertView, final ViewGroup parent) {
        // Inflates only when there is no view to reuse. A reused view keeps whatever the previous
        // item set, and the resets below undo that.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false);
        }
        ImageView avatar = SuperViewHolder.get(convertView, R.id.evaluateAvatar);
        TextView userName = SuperViewHolder.get(convertView, R.id.evaluateUserName);
        TextView evaluateTime = SuperViewHolder.get(convertView, R.id.evaluateTime);
        TextView evaluateMsg = SuperViewHolder.get(convertView, R.id.evaluateMsg);

        TextView tv           = SuperViewHolder.get(convertView, R.id.goods_name);
        ImageView goodsImg    = SuperViewHolder.get(convertView, R.id.goods_img);

        LinearLayout evaluateImgRoot = SuperViewHolder.get(convertView, R.id.evaluateImgRoot);
        ImageView evaluateImg1 = SuperViewHolder.get(convertView, R.id.evaluateImg1);
        ImageView evaluateImg2 = SuperViewHolder.get(convertView, R.id.evaluateImg2);
        ImageView evaluateImg3 = SuperViewHolder.get(convertView, R.id.evaluateImg3);

        // Resets the photo area before binding; otherwise a reused row would still show an earlier
        // comment's photos. INVISIBLE keeps each slot's space, so the photos that are shown stay
        // in fixed positions.
        evaluateImgRoot.setVisibility(View.VISIBLE);
        evaluateImg1.setVisibility(View.INVISIBLE);
        evaluateImg2.setVisibility(View.INVISIBLE);
        evaluateImg3.setVisibility(View.INVISIBLE);

        GoodsComments data = mData.get(position);
        GlideHelper.displayImage(mContext, data.getHeadPhoto(), avatar, GlideOptionUtils.getCircleUserOption(mContext));
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(data.getGoodsPhoto()), goodsImg);
        tv.setText(data.getGoodsName());
        String nickName = data.getNickName();
        // Commenters without a nickname are shown by their user name, passed through
        // formatMobileStr.
        if (TextUtils.isEmpty(nickName)) {
            nickName = StringFormatUtils.formatMobileStr(data.getUserName());
        }
        userName.setText(nickName);
        evaluateTime.setText(data.getAddTime());
        evaluateMsg.setText(data.getContext());
        // TextUtils.isEmpty is true for both null and "", and either one hides the whole photo
        // area through the else branch.
        if (!TextUtils.isEmpty(data.getPhotoURLs())) {
            // String.split drops trailing empty strings, so "a,b," gives two URLs and "," gives
            // none, which the length 0 branch hides.
            String[] imgUrls = data.getPhotoURLs().split(",");
            int length = imgUrls.length;
            // Example: "a.jpg,b.jpg" has length 2, so slots one and two are shown while slot three
            // stays invisible from the reset.
            if (length == 0) {
                //全都不显示
                evaluateImgRoot.setVisibility(View.GONE);
            } else if (length == 1) {
                //显示第一个
                evaluateImgRoot.setVisibility(View.VISIBLE);
                evaluateImg1.setVisibility(View.VISIBLE);
                display(imgUrls[0], evaluateImg1);
            } else if (length == 2) {
                //显示前两个
                evaluateImgRoot.setVisibility(View.VISIBLE);
                evaluateImg1.setVisibility(View.VISIBLE);
                evaluateImg2.setVisibility(View.VISIBLE);
                display(imgUrls[0], evaluateImg1);
                display(imgUrls[1], evaluateImg2);
            } else if (length == 3) {
                //显示所有
                evaluateImgRoot.setVisibility(View.VISIBLE);
                evaluateImg1.setVisibility(View.VISIBLE);
                evaluateImg2.setVisibility(View.VISIBLE);
                evaluateImg3.setVisibility(View.VISIBLE);
                display(imgUrls[0], evaluateImg1);
                display(imgUrls[1], evaluateImg2);
                display(imgUrls[2], evaluateImg3);
            }
        } else {
            //全都不显示
            evaluateImgRoot.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Loads one comment photo with default options, unlike the avatar, which uses a circle option.
     */
    private void display(final String url, final ImageView iv) {
        GlideHelper.displayImage(mContext, url, iv);
    }
}
