/*
 * Displays a fixed explanation of chef service fees: fee = appearance fee plus dish fee. The
 * appearance fee depends on the chef's level and category. The dish fee is a base price times the
 * chef's rate, as in its example of 10 × 1.5 = 15 yuan.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class RuleDescriptionFragment extends BaseFragment {

    @ViewInject(R.id.tv_content)
    private TextView mTv_content;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register_agreement;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The content is static text, so the pull-to-refresh layout is hidden.
        hideSwipeRefreshLayout();
        mTv_content.setText("厨师服务费说明\n\n" +
                "一、什么是服务费？\n" +
                "服务费=厨师出场费+菜品服务费\n" +
                "厨师的等级不同出场费用也不相同，菜品服务费（厨师的服务费率乘以菜品服务费）也不同。\n" +
                "二、什么是厨师出场费标准？（附件1）\n" +
                "厨师出场费标准有二方面：\n" +
                "1.根据厨师的等级来划分，等级越高出场费用就越高；\n" +
                "2.厨师的类别（普厨、专厨）不一样那么出场的费用也不一样。\n" +
                "三、菜品服务费如何计算？（附件2）\n" +
                "菜品常规分为三大类：荤类、素类、汤类等其他类型。\n" +
                "例如：XX荤菜服务价为10元，厨师服务费率为1.5倍；\n" +
                "那么菜品服务费为：10元*1.5=15元\n" +
                "四、平台说明\n" +
                "圆味平台的菜品服务费标准只作为双方服务的参考，具体费用由厨师接单后与客户自行沟通，如厨师对于平台所给出的菜品服务费标准没有异议，也可以作为服务标准收费。\n" +
                "\n" +
                "");
    }

    /**
     * The index argument does not change the result; every call returns a new fragment with no
     * arguments set.
     */
    public static Fragment newInstance(int index) {
        RuleDescriptionFragment fragment = new RuleDescriptionFragment();
        return fragment;
    }
}
