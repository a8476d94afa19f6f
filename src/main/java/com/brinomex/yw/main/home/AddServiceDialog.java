/*
 * Shows a two-button dialog whose buttons forward to a caller-supplied IAddDialogView and then
 * close the dialog. showDialog inflates the layout, binds the button fields and the click handler
 * through xUtils injection, and hands the view to DialogUtils for display. setIAddDialogView must
 * be called before any button is tapped, because onClick calls the listener directly.
 */
package com.brinomex.yw.main.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AddServiceDialog {

    private Context mContext;
    private DialogUtils mDialogUtils;

    @ViewInject(R.id.btn_upload_menu)
    private Button mBtn_upload_menu;
    @ViewInject(R.id.btn_publish_service)
    private Button mBtn_publish_service;
    private IAddDialogView mIAddDialogView;

    public void setIAddDialogView(IAddDialogView IAddDialogView) {
        mIAddDialogView = IAddDialogView;
    }

    public AddServiceDialog(Context ctx, DialogUtils dialogUtils) {
        this.mContext = ctx;
        this.mDialogUtils = dialogUtils;
    }

    public void showDialog(String title) {
        View view = View.inflate(mContext,
                R.layout.dialog_add_service, null);

        // Binds both buttons and registers onClick for this new view; it runs on every showDialog
        // call because each call inflates a fresh view.
        x.view().inject(this, view);

        mDialogUtils.createCustomViewDialog(view,title);

    }

    @Event(value = {R.id.btn_upload_menu,R.id.btn_publish_service},
            type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_upload_menu:

                mIAddDialogView.uploadMenu();
                mDialogUtils.dialogDismiss();
                break;
            case R.id.btn_publish_service:

                mIAddDialogView.publishService();
                mDialogUtils.dialogDismiss();
                break;
            default:
                Toast.makeText(mContext,"此功能暂未开放",Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Receives the dialog's button actions, one method per button, and is set through
     * setIAddDialogView.
     */
    public interface  IAddDialogView {
        void uploadMenu();//发菜谱
        void publishService();//发服务
    }
}
