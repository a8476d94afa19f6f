package tencent.im.sdk.model;

import android.content.Context;

/**
 * 资料概要：好友、群、群成员在列表中显示所需的信息
 */
public interface ProfileSummary {

    /**
     * Default avatar resource, shown while or instead of getAvatarUrl.
     */
    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    String getDescription();

    void onClick(Context context);

    String getIdentify();
}
