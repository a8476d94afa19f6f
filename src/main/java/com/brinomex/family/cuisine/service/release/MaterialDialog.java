/*
 * Dialog helper that collects a name, and optionally a price, for a new material or seasoning, and
 * reports it to an IMaterialView. showDialog builds a fresh view each time and re-injects the
 * fields, so onConfirmClick reads the inputs of the dialog currently on screen. The type passed to
 * showDialog is stored and handed back on success, so the caller knows which list to add to.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.EmojiMatch;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.PriceWatcher;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 添加对话框
 */

public class MaterialDialog implements DialogUtils.OnConfirmListener {

    private Context mContext;
    private DialogUtils dialogUtils;

    @ViewInject(R.id.dialog_title)
    private TextView mTitle;
    @ViewInject(R.id.price_layout)
    private LinearLayout mPriceLayout;
    @ViewInject(R.id.material_name)
    private EditText mName;
    @ViewInject(R.id.material_price)
    private EditText mPrice;

    public MaterialDialog(Context ctx, DialogUtils dialogUtils, IMaterialView iMaterialView) {
        this.mContext = ctx;
        this.dialogUtils = dialogUtils;
        // With auto-dismiss off, a failed check leaves the dialog open; only the success branch of
        // onConfirmClick closes it.
        dialogUtils.setConfirmAutoDismiss(false);//输入错误不能结束
        this.iMaterialView = iMaterialView;
        dialogUtils.setOnConfirmClickListener(this);
    }

    public void showDialog(String title, boolean showPrice, int type) {
        currentType = type;
        View dView = View.inflate(mContext, R.layout.dialog_add_material, null);
        x.view().inject(this, dView);
        mName.addTextChangedListener(new EmojiMatch(mContext, mName));
        //调料费输入小数点两位
        mPrice.addTextChangedListener(new PriceWatcher(mPrice));
        mTitle.setText(title);
        // Hiding the price row also turns off the price check in onConfirmClick, which tests this
        // visibility.
        mPriceLayout.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        dialogUtils.createCustomView2Dialog(dView);
    }

    private IMaterialView iMaterialView;
    private int currentType;

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        //check
        String name = mName.getText().toString();
        String price = mPrice.getText().toString();
        // A trailing dot is dropped, so "12." is reported as "12".
        if (price.endsWith(".")) {
            price = price.substring(0, price.length() - 1);
        }
        if (TextUtils.isEmpty(name)) {
            iMaterialView.onAddMaterialFail("请输入名称");
        } else if (mPriceLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(price)) {
            iMaterialView.onAddMaterialFail("请输入价格");
        } else {
            iMaterialView.onAddMaterial(currentType, name, price);
            dialogUtils.dialogDismiss();
        }
    }


    /**
     * 界面实现
     */
    public interface IMaterialView {
        void onAddMaterial(int currentType, String name, String price);

        void onAddMaterialFail(String msg);
    }
}
