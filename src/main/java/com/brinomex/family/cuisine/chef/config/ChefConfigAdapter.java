/*
 * Binds ChefConfig grade entries into item_chef_config rows for a RecyclerView. Each row shows the
 * level-up rule, the grade name on a white background and the guide price. When the adapter is
 * built with is_show_bg true, each row also shows a colour marker chosen from the chef grade and
 * hides the checkbox. When it is false, the marker and checkbox visibility stay as the layout
 * defines them.
 */
package com.brinomex.family.cuisine.chef.config;

import android.support.annotation.Nullable;

import com.android.common.utils.ResUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class ChefConfigAdapter extends BaseQuickAdapter<ChefConfig, BaseViewHolder> {
    /**
     * Fixed at construction. ChooseChefActivity passes false, so in that screen the marker branch
     * is never taken.
     */
    private boolean is_show_bg;

    public ChefConfigAdapter(@Nullable List<ChefConfig> data, boolean is_show_bg) {
        super(R.layout.item_chef_config, data);
        this.is_show_bg = is_show_bg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChefConfig item) {
        Integer levelupRule = item.getLevelupRule();
        if (levelupRule != null) {
            // String concatenation turns the Integer into text. A null goes to the else branch
            // instead, so the label is blank rather than showing the word null.
            helper.setText(R.id.tv_levelup_rule, "" + levelupRule);
        } else {
            helper.setText(R.id.tv_levelup_rule, "");
        }
        // getGuidePrice() substitutes zero for a missing price, so toString() cannot hit null
        // here; a price of 12.5 is shown after the fixed prefix as 12.5.
        helper.setText(R.id.only_tv, item.getGradeName())
                .setBackgroundColor(R.id.only_tv, ResUtils.color(R.color.white)).
                setText(R.id.tv_price, "服务费率:" + item.getGuidePrice().toString());
        // The marker branch requires a non-null chefGrade, because the Integer is unboxed to int
        // for setMarkerBackground.
        if (is_show_bg)
            helper.setVisible(R.id.tv_bg, is_show_bg).setVisible(R.id.cb, !is_show_bg).setBackgroundColor(R.id.tv_bg, ResUtils.color(setMarkerBackground(item.getChefGrade())));
    }

    /**
     * Maps grades 0 to 7 to a colour resource id, mixing this app's resources with ones from the
     * tencent.im.sdk R class. Any other grade, negatives included, falls back to black, the same
     * as grade 0. For example, grade 5 yields R.color.text_blue1, which the caller resolves with
     * ResUtils.color.
     */
    private int setMarkerBackground(int chef_grade) {
        int color_id = R.color.black;
        switch (chef_grade) {//根据等级得到相应的背景颜色
            case 0:
                color_id = R.color.black;
                break;
            case 1:
                color_id = tencent.im.sdk.R.color.yellow;
                break;
            case 2:
                color_id = tencent.im.sdk.R.color.colorGray4;
                break;
            case 3:
                color_id = tencent.im.sdk.R.color.c1;
                break;
            case 4:
                color_id = tencent.im.sdk.R.color.head_color;
                break;
            case 5:
                color_id = R.color.text_blue1;
                break;
            case 6:
                color_id = tencent.im.sdk.R.color.colorAccent;
                break;
            case 7:
                color_id = tencent.im.sdk.R.color.btn_red;
                break;
            default:
                break;
        }
        return color_id;
    }
}
