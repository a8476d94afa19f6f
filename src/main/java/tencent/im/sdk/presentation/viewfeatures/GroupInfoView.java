/*
 * Receives the group list from GroupInfoPresenter, or an empty list when the query fails.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoView {
    void showGroupInfo(List<TIMGroupDetailInfo> timGroupDetailInfos);
}
