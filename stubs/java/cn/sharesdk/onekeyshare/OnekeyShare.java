/*
 * Stand-in for ShareSDK's one-key share panel (not served; sharing goes through other apps and
 * servers): no share platform is available here. show() opens a dialog with the content's title
 * and link that says so; a custom entry (setCustomerLogo) is offered as a button that calls its
 * listener.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

public class OnekeyShare {
    private String title;
    private String url;
    private String customLabel;
    private View.OnClickListener customListener;

    /** Signing in is never started here, so how it would be done changes nothing. */
    public void disableSSOWhenAuthorize() {
    }

    public void setSilent(boolean silent) {
    }

    public void setDialogMode(boolean dialogMode) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabel = label;
        customListener = listener;
    }

    public void show(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(url + "\n\n没有可用的分享平台")
                .setNegativeButton(android.R.string.cancel, null);
        if (customLabel != null) {
            dialog.setPositiveButton(customLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    customListener.onClick(null);
                }
            });
        }
        dialog.show();
    }
}
