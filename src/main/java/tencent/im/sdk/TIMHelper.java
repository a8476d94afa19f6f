/*
 * Wraps the Tencent IM SDK in one process-wide helper that configures the SDK, logs in and out,
 * and turns friend and group requests into callbacks with a success flag and a localized message
 * for the caller's listener interfaces. init must run first: it stores the application context,
 * the state listener and the activity classes, then configures TIMManager and chains the event
 * singletons into a TIMUserConfig. A successful loginIM creates the friendship presenter, and
 * addFriend, delFriend, getLastFriendsRequest and readFriendshipMessage do nothing until it
 * exists. The iFriendOperate and iFriendship fields hold only the latest caller's listener, so a
 * later request replaces an earlier one. logoutIM clears the cached user, message, friendship and
 * group data once the SDK confirms the logout.
 */
package tencent.im.sdk;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tencent.im.sdk.interfaces.IChatOpen;
import tencent.im.sdk.interfaces.IFriendOperate;
import tencent.im.sdk.interfaces.IFriendship;
import tencent.im.sdk.interfaces.IFriendshipHandle;
import tencent.im.sdk.interfaces.IGroupMember;
import tencent.im.sdk.interfaces.IGroupOperate;
import tencent.im.sdk.interfaces.IMLogin;
import tencent.im.sdk.interfaces.IMLogout;
import tencent.im.sdk.interfaces.ISearchUserResult;
import tencent.im.sdk.interfaces.ImUserState;
import tencent.im.sdk.model.FriendProfile;
import tencent.im.sdk.model.FriendshipInfo;
import tencent.im.sdk.model.GroupInfo;
import tencent.im.sdk.model.GroupMemberProfile;
import tencent.im.sdk.model.ProfileSummary;
import tencent.im.sdk.model.UserInfo;
import tencent.im.sdk.presentation.event.FriendshipEvent;
import tencent.im.sdk.presentation.event.GroupEvent;
import tencent.im.sdk.presentation.event.MessageEvent;
import tencent.im.sdk.presentation.event.RefreshEvent;
import tencent.im.sdk.presentation.presenter.FriendshipManagerPresenter;
import tencent.im.sdk.presentation.presenter.GroupInfoPresenter;
import tencent.im.sdk.presentation.presenter.GroupManagerPresenter;
import tencent.im.sdk.presentation.viewfeatures.FriendInfoView;
import tencent.im.sdk.presentation.viewfeatures.FriendshipManageView;
import tencent.im.sdk.presentation.viewfeatures.FriendshipMessageView;
import tencent.im.sdk.presentation.viewfeatures.GroupInfoView;
import tencent.im.sdk.ui.ChatActivity;
import tencent.im.sdk.utils.PushUtil;

/**
 * Acts as the SDK's user-status and connection listener, and as the view the friendship presenter
 * created in initIMManager reports to. The plain TIMCallBack onSuccess and onError below have
 * empty bodies.
 */
public class TIMHelper implements TIMUserStatusListener,TIMConnListener, TIMCallBack, FriendshipManageView, FriendshipMessageView, FriendInfoView {

     private static final String TAG = TIMHelper.class.getSimpleName();

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TIMHelper  helper;

    /***
     * ID前缀
     */
     public static final String ACCOUNT_PREFIX = "ID";
    /***
     * 私聊账号类型
     */
     public static final int ACCOUNT_TYPE = 19101;
    /***
     * 讨论组默认类型
     */
     public static final String DEFAULT_GROUP_TYPE = "Public";
    /***
     * 标识im相关Activity是否出于初始化阶段
     */
     public static int IM_LOGIN_TIME = 0;

    /**
     * Stays null until a login succeeds, and each later successful login replaces it; every method
     * that uses it checks for null first and otherwise does nothing.
     */
    private FriendshipManagerPresenter mFriendshipManagerPresenter;
    /**
     * Activity class given to PushUtil after each successful login.
     */
    private Class<?>  openView;
    /**
     * Set by loginIM before the asynchronous login starts, so the success callback and
     * refreshSelfAvatar can read it from this field.
     */
    private String  mSelfIdentify;
    private  IChatOpen  iChatOpen;
    /**
     * The three fragments and the click listener are only stored by initChatFragment and handed
     * back by the getters; the helper never uses them itself.
     */
    private  Fragment  mGroupMemberF;
    private  Fragment  mGroupOrderF;
    private  Fragment  mGroupCartF;
    private  View.OnClickListener  cartListener;
    private Context mApp;
    private Class<?>  mUserProfileActivity;
    private Class<?>  mGroupProfileActivity;
    /**
     * Set by init; onForceOffline and onUserSigExpired call it without a null check, so init must
     * run before the SDK can raise those events.
     */
    private ImUserState   iUserState;
    private  IFriendship   iFriendship;
    /**
     * Listener from the most recent addFriend or delFriend call; onAddFriend and onDelFriend
     * report to whichever listener is stored when the result arrives.
     */
    private  IFriendOperate   iFriendOperate;
    private ISearchUserResult iSearchUserResult;

    // sdkappid, set by init()
    private int SDK_APPID = 0;

    private TIMHelper(){}
    /**
     * The unlocked check skips synchronization once the instance exists; the second check inside
     * the lock makes sure two threads racing on the first call still create only one instance.
     */
    public static TIMHelper  getInstance(){
        if (helper == null){
            synchronized (TIMHelper.class){
                if (helper == null){
                    helper  = new TIMHelper();
                }
            }
        }
        return  helper;
    }

    /*
    第三方 初始化
    sdk相关初始化
     */
    public   void init(Application app,ImUserState  iUserState, Class<?>  openView,Class<?>  userProfile,Class<?>  groupProfile,int  sdkAppId){
        // mApp is later used to load every result message from resources, so the friend and group
        // callbacks need init to have run.
        this.mApp   =   app;
        this.openView = openView;
        this.iUserState  = iUserState;
        this.mUserProfileActivity  = userProfile;
        this.mGroupProfileActivity= groupProfile;
        // Must be assigned before initIMSdk runs, because the TIMSdkConfig built there reads
        // SDK_APPID; until then it is 0.
        SDK_APPID = sdkAppId;
        initIMSdk(app);
    }

    /***
     * 初始化 IM SDK
     */
    private void initIMSdk(Context context) {
        Log.d(TAG, "initIMSdk");

        // 设置 SDK 基本配置参数
        TIMSdkConfig config = new TIMSdkConfig(SDK_APPID)
                .enableLogPrint(false)
                .setLogLevel(TIMLogLevel.OFF)
                .enableCrashReport(false);

        // The manager is initialized with the config before initUserConfig, which installs the
        // user config on the same manager.
        TIMManager.getInstance().init(context,config);
        initUserConfig();
    }

    /**
     * 初始化 用户配置
     */
    private void initUserConfig(){
        //初始化用户配置
        TIMUserConfig userConfig =  new TIMUserConfig()
                .setUserStatusListener(this)
                .setConnectionListener(this);

        RefreshEvent.getInstance().init(userConfig);
        userConfig =  FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
    }
    public  Class<?>  getGroupProfileActivity(){
        return  mGroupProfileActivity;
    }
    public Class<?>  getUserProfileActivity(){
        return  mUserProfileActivity;
    }
    /**
     * 登录IM
     */
    public void loginIM(String identify, String sig, IMLogin imLogin){
         // A null identity or signature reports failure at once, without contacting the SDK.
         Log.d(TAG, "IM登陆信息\n" +identify);
        if (identify == null  || sig == null){
            if (imLogin!= null){
                imLogin.imLoginFail();
            }
            return;
        }
        // Stored before the SDK call, so the id is recorded even while the login is still in
        // progress.
        mSelfIdentify = identify;
        TIMManager.getInstance().login(identify, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "login failed. code: " + code + " err_msg: " + desc);
                if (imLogin!= null){
                    imLogin.imLoginFail();
                }
            }
            @Override
            public void onSuccess() {
                // On success the steps run in this order: record the user id, set the push target
                // activity, create the message listener singleton, build the presenter, and only
                // then notify the caller.
                Log.d(TAG, "login success");

                //初始化用户信息
                UserInfo.getInstance().setId(mSelfIdentify);

                //设置推送消息打开的页面
                PushUtil.getInstance().setOpenView(openView);

                // 初始化消息监听
                MessageEvent.getInstance();


                // initIMManager runs before the caller hears of success, so the friendship
                // presenter is ready during imLoginSuccess.
                initIMManager();
                if (imLogin!= null){
                    imLogin.imLoginSuccess();
                }

            }
        });
    }

    /**
     * Passes this helper as all three views, so add, delete, friendship-message and user-info
     * results come back through the override methods of this class.
     */
    private void initIMManager() {
        /***
         * 监听好友信息变化
         */
        mFriendshipManagerPresenter = new FriendshipManagerPresenter(this, this, this);
    }

    /**
     * Caches an avatar for the current identity only after loginIM has stored a non-empty one;
     * before that the call does nothing.
     */
    public  void refreshSelfAvatar(String path){
        if(!TextUtils.isEmpty(mSelfIdentify)){
            AvatarCache.putUserAvatar(mSelfIdentify, path);
        }
    }

    /**
     * Reads the SDK's current login user; a null or empty id counts as logged out.
     */
    public boolean getIMLoginState(){
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * 登出IM
     */
    public void logoutIM(IMLogout imLogout){
        // Returns early only when a listener is given and no user is logged in; with a null
        // listener the SDK logout is requested anyway.
        if (imLogout != null && !getIMLoginState()){
            imLogout.imLogoutSuccess();
            return;
        }
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                Log.d(TAG, "logout failed. code: " + code + " err_msg: " + desc);
                if (imLogout != null){
                    imLogout.imLogoutFail();
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "logout success");
                // Local caches are cleared before the listener is told, so the listener already
                // sees the empty state.
                logout();
                if (imLogout != null){
                    imLogout.imLogoutSuccess();
                }
            }
        });
    }

    /**
     * Resets the user id and empties the message, friendship and group caches.
     */
    private void logout(){
        UserInfo.getInstance().setId(null);
        MessageEvent.getInstance().clear();
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
    }


    public   Context getContext(){
        return  mApp;
    }

//    sdk  回调

    @Override
    public void onForceOffline() {
        Log.d(TAG, "onForceOffline");
        // Forwards the SDK's force-offline event to the listener that init stored.
        iUserState.onForceOffline();
    }

    @Override
    public void onUserSigExpired() {
        Log.d(TAG, "onUserSigExpired");
        iUserState.onUserSigExpired();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code, String desc) {

    }

    //被踢下线、票据过期、连接成功，连接断开，waifi需要验证

    @Override
    public void onConnected() {
        // The connection callbacks only log; nothing is forwarded to the caller.
        Log.i(TAG, "onConnected");
    }

    @Override
    public void onDisconnected(int code, String desc) {
        Log.i(TAG, "onDisconnected");
    }

    @Override
    public void onWifiNeedAuth(String name) {
        Log.i(TAG, "onWifiNeedAuth");
    }
//  发起会话   打开单聊会话，打开群聊会话

    public   void  openC2CChat(Context  context,String  chatId,int  appType){
        // Both open methods hand the id, the conversation type and appType unchanged to
        // ChatActivity.navToChat; only the type differs between them.
        ChatActivity.navToChat(context, chatId, TIMConversationType.C2C, appType);
    }

    public   void  openGroupChat(Context  context,String  groupId,int  appType){
        ChatActivity.navToChat(context, groupId, TIMConversationType.Group,appType);
    }

//    获取用户信息
    public   void  getUserInfo(List<String>  identifires,final ISearchUserResult iSearchUserResult){
         // Each lookup has its own presenter and listener, so lookups that overlap keep their
         // results apart.
         new FriendshipManagerPresenter(null, null, new FriendInfoView() {
             @Override
             public void showUserInfo(List<TIMUserProfile> users) {
                 // The caller's listener is used without a null check, so a lookup needs a
                 // listener.
                 iSearchUserResult.onSearchUserFinish(users);
             }

             @Override
             public void showUserInfoFail(String msg) {
                 iSearchUserResult.onSearchUserFailed(msg);
             }
         }).searchFriends(identifires);
    }

//     添加好友结果在  IFriendOperate  回调
    public   void  addFriend(IFriendOperate  operate,String  identify,String  msg){
             // The listener is stored even when no presenter exists yet; in that case no request
             // is sent and no result arrives.
             this.iFriendOperate   = operate;
             if(mFriendshipManagerPresenter != null){
                 mFriendshipManagerPresenter.addFriend(identify,"","",msg);//避免异常
             }
    }

    /**
     * Answers from the local FriendshipInfo cache without a network request.
     */
    public  boolean   isFriend(String   identify){
        return   FriendshipInfo.getInstance().isFriend(identify);
    }

    //好友关系回调监听

    @Override
    public void onAddFriend(TIMFriendStatus status) {
            // Nothing is reported when no listener is stored. Example:
            // TIM_ADD_FRIEND_STATUS_SELF_FRIEND_FULL gives isSuccess false with the
            // add_friend_self_friend_full message, tagged Operate.ADD.
            if(iFriendOperate != null){
                    String  msg  = "";
                    boolean isSuccess  = false;
                    switch  (status){
                        // A pending request or TIM_FRIEND_STATUS_SUCC counts as success. Every
                        // other status reports false with its own message.
                        case TIM_ADD_FRIEND_STATUS_PENDING:
                            isSuccess  = true;
                            msg  = mApp.getResources().getString(R.string.add_friend_succeed);
                            break;
                        case TIM_FRIEND_STATUS_SUCC:
                            isSuccess  = true;
                            msg  = mApp.getResources().getString(R.string.add_friend_added);
                            break;
                        case TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND:
                            msg  = mApp.getResources().getString(R.string.add_friend_already_friend);
                            break;
                        case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                            msg  = mApp.getResources().getString(R.string.add_friend_refuse_all);
                            break;
                        case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                            msg  = mApp.getResources().getString(R.string.add_friend_to_blacklist);
                            break;
                        case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
                            msg  = mApp.getResources().getString(R.string.add_friend_del_black_list);
                            break;
                        case TIM_ADD_FRIEND_STATUS_SELF_FRIEND_FULL:
                            msg  = mApp.getResources().getString(R.string.add_friend_self_friend_full);
                            break;
                        default:
                            msg  = mApp.getResources().getString(R.string.add_friend_error);
                            break;
                    }
                iFriendOperate.onFriendOperateResult(isSuccess,Operate.ADD,msg);
            }
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {
        // Only TIM_FRIEND_STATUS_SUCC counts as success here; any other status, for example
        // TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND, falls to default and reports false with
        // profile_del_fail.
        String  msg  = "";
        boolean isSuccess  = false;
        switch (status){
            case TIM_FRIEND_STATUS_SUCC:
                isSuccess = true;
                msg = mApp.getResources().getString(R.string.profile_del_succeed);
                break;
            default:
                msg = mApp.getResources().getString(R.string.profile_del_fail);
                break;
        }
        if(iFriendOperate != null){
            iFriendOperate.onFriendOperateResult(isSuccess,Operate.DELETE,msg);
        }
    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String group) {

    }


    /**
     * Joins every list in the cached friend map into one new list, in the map's iteration order.
     * Example: entries a=[p1,p2] and b=[p3] give three profiles; a profile held in two lists
     * appears twice.
     */
    public   List<FriendProfile>  getFriends(){
        List<FriendProfile> friends = new ArrayList<>();
        Set<Map.Entry<String, List<FriendProfile>>> entries = FriendshipInfo.getInstance().getFriends().entrySet();
        for (Map.Entry<String, List<FriendProfile>> entry : entries){
            friends.addAll(entry.getValue());
        }
        return  friends;
    }

    /**
     * Reads the profile from the local friendship cache.
     */
    public   FriendProfile  getFriendProfile(String  identify){
        return   FriendshipInfo.getInstance().getProfile(identify);
    }


    /**
     * The presenter's static setter receives this helper along with the value; the caller gets no
     * result callback. setMyAvatar works the same way.
     */
    public   void   setMyNickName(String  nickName){
        FriendshipManagerPresenter.setMyNick(nickName,this);
    }

    public   void   setMyAvatar(String  imgUrl){
        FriendshipManagerPresenter.setMyAvatar(imgUrl,this);
    }


    /**
     * Stores the listener only when a presenter exists, so before login neither the request nor
     * the listener change takes place.
     */
    public  void   getLastFriendsRequest(IFriendship  iFriendship){
        if(mFriendshipManagerPresenter != null){
            this.iFriendship   =   iFriendship;
            mFriendshipManagerPresenter.getFriendshipLastMessage();
        }
    }
    public  void   getFriendShipList(IFriendship  iFriendship){
        this.iFriendship   =   iFriendship;
        // The cast selects the presenter constructor that takes a single message view. This
        // one-off presenter works even before login, unlike getLastFriendsRequest.
        FriendshipManagerPresenter   fp = new FriendshipManagerPresenter((FriendshipMessageView) this);
        fp.getFriendshipMessage();
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long pendency) {
         if(iFriendship != null){
             iFriendship.onFriendshipLastMessage(message,pendency);
         }
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {
        if(iFriendship != null){
            iFriendship.onFriendshipMessageList(message);
        }
    }


    @Override
    public void showUserInfo(List<TIMUserProfile> users) {
        if (iSearchUserResult != null){
            iSearchUserResult.onSearchUserFinish(users);
        }
    }

    @Override
    public void showUserInfoFail(String msg) {
            if (iSearchUserResult != null){
                iSearchUserResult.onSearchUserFailed(msg);
            }
    }

    //修改好友信息

    public void setFriendRemark(String friendId,String  remarkName,final IFriendOperate view) {
        // Reports through the given view with the literal operate tag "remark" and fixed texts;
        // the view must not be null.
        FriendshipManagerPresenter.setRemarkName(friendId, remarkName, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.onFriendOperateResult(false,"remark","修改失败");
            }

            @Override
            public void onSuccess() {
                view.onFriendOperateResult(true,"remark","修改成功");
            }
        });
    }


    public void readFriendshipMessage(long  timeStamp){
        // Passes the timestamp to the presenter only after login; otherwise it does nothing.
        if(mFriendshipManagerPresenter != null){
            mFriendshipManagerPresenter.readFriendshipMessage(timeStamp);
        }
    }

    public   void  friendShipHandle(String  friendId,boolean  handle,final IFriendshipHandle iFriendshipHandle){
        // One callback serves both branches and passes handle back, so the listener knows which
        // action ran. Example: handle false with an error logs "refuseFriendRequest failed" and
        // calls onFriendShipHandleFail(false).
        TIMValueCallBack<TIMFriendResult> timValueCallBack  = new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {
                iFriendshipHandle.onFriendShipHandle(handle);
            }
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, (handle ?"acceptFriendRequest":"refuseFriendRequest") + " failed. code: " + code + " err_msg: " + desc);
                iFriendshipHandle.onFriendShipHandleFail(handle);
            }
        };
        if(handle){
            FriendshipManagerPresenter.acceptFriendRequest(friendId, timValueCallBack);
        }else{
            FriendshipManagerPresenter.refuseFriendRequest(friendId, timValueCallBack);
        }
    }

    public  void   delFriend(IFriendOperate  operate, String identify){
        // Same pattern as addFriend: the listener is stored at once, and the delete request goes
        // out only after login, with its result arriving in onDelFriend.
        this.iFriendOperate   =   operate;
        if(mFriendshipManagerPresenter != null){
            mFriendshipManagerPresenter.delFriend(identify);
        }
    }


    /***
     * 创建群
     * @param member  List<String>   用户accounts
     * @param groupType
     * @param groupName
     * @param callBack
     */
    private void createGroup(final String groupName, final String avatar, final String groupType, final List<String> member, final TIMValueCallBack<String > callBack){
        // Passes the arguments straight to the presenter's static createGroup, in a different
        // order from this method's parameters.
        GroupManagerPresenter.createGroup(groupName, avatar,  groupType, member,callBack);
    }

    public  void  createDefaultGroup(final IGroupOperate iGroupOperate,String  avatar, String  name,List<String> member){
        // Always creates a group of DEFAULT_GROUP_TYPE. On error, code 80001 selects
        // create_group_fail_because_wording and any other code selects create_group_fail; both
        // results are tagged Operate.ADD.
        createGroup(name, avatar, DEFAULT_GROUP_TYPE, member, new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        String  msg  =  "";
                        if (code == 80001){
                            msg = mApp.getResources().getString(R.string.create_group_fail_because_wording);
                        }else{
                            msg = mApp.getResources().getString(R.string.create_group_fail);
                        }
                        iGroupOperate.onGroupOperateResult(false,Operate.ADD, msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        iGroupOperate.onGroupOperateResult(true,Operate.ADD,mApp.getResources().getString(R.string.create_group_succeed));
                    }
                });
    }


     private  List<ProfileSummary> getGroups(String groupType){
         // Filters the cached group list by type without a network request.
         return  GroupInfo.getInstance().getGroupListByType(groupType);
     }

    public  List<ProfileSummary>  getDefaultGroups(){
        return getGroups(DEFAULT_GROUP_TYPE);
    }

    public  boolean  isInGroup(String  groupId){
        return GroupInfo.getInstance().isInGroup(groupId);
    }

    /**
     * Reads the role from the local group cache; getRole below does the same lookup.
     */
    public  TIMGroupMemberRoleType  getGroupRole(String  groupId){
        return GroupInfo.getInstance().getRole(groupId);
    }

    /**
     * Wraps the single id in a list for a one-off GroupInfoPresenter; searchMemberInfo and
     * iGroupMember are passed on to getGroupDetailInfo.
     */
    public   void  getGroupDetailInfo(GroupInfoView view, String groupId, boolean  isInGroup, boolean searchMemberInfo,IGroupMember iGroupMember){
        //查询群资料
        List<String> groupList = new ArrayList<String>();
        groupList.add(groupId);
        GroupInfoPresenter infoPresenter  = new GroupInfoPresenter(view, groupList, isInGroup);
        infoPresenter.getGroupDetailInfo(searchMemberInfo, iGroupMember);
    }

    /***
     * 获取群成员信息
     * @param groupId
     * @param iGroupMember
     */
    public  void  getGroupMembers(String  groupId, final IGroupMember iGroupMember){
        // The map and the list hold the same profile objects: the list keeps the SDK's member
        // order, and the map lets nicknames be written by user id once the profile lookup returns.
        final  Map<String,GroupMemberProfile>  memberMap = new HashMap<>();
        final  List<GroupMemberProfile> memberProfiles = new ArrayList<>();
        TIMGroupManagerExt.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "getGroupMembers failed. code: " + i + " err_msg: " + s);
                iGroupMember.onGroupMemberFail(s);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // A null member list is treated as empty, so the profile lookup still runs with no
                // ids.
                List<String>  ids = new ArrayList<>();
                if (timGroupMemberInfos != null){
                    for (TIMGroupMemberInfo item : timGroupMemberInfos){
                        ids.add(item.getUser());
                        GroupMemberProfile  profile  = new GroupMemberProfile(item);
                        memberMap.put(item.getUser(),profile);
                        memberProfiles.add(profile);
                    }
                }

                // Second step: looks up user profiles for every member id, caches each avatar by
                // identifier and copies the nickname onto the matching member profile.
                TIMHelper.getInstance().getUserInfo(ids, new ISearchUserResult() {
                    @Override
                    public void onSearchUserFinish(List<TIMUserProfile> users) {
                        for (TIMUserProfile item : users){
                            AvatarCache.putUserAvatar(item.getIdentifier(),item.getFaceUrl());
                            GroupMemberProfile  memberProfile  = memberMap.get(item.getIdentifier());
                            memberProfile.setNickName(item.getNickName());
                        }

                        if (iGroupMember != null){
                            iGroupMember.onGroupMember(memberProfiles);
                        }
                    }
                    @Override
                    public void onSearchUserFailed(String msg) {
                        // When the profile lookup fails the members are still delivered, without
                        // nicknames.
                        if (iGroupMember != null){
                            iGroupMember.onGroupMember(memberProfiles);
                        }
                    }
                });
            }
        });


    }

    public  void   modifyGroupName(String  groupId,String  remarkName, final IGroupOperate  iGroupOperate){
                        // Only the name is set on the parameter object. Success reports a null
                        // message; failure passes the SDK description through.
                        TIMGroupManagerExt.ModifyGroupInfoParam param =  new TIMGroupManagerExt.ModifyGroupInfoParam(groupId);
                        param.setGroupName(remarkName);
                        TIMGroupManagerExt.getInstance().modifyGroupInfo(param, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                iGroupOperate.onGroupOperateResult(false,Operate.MODIFY,s);
                            }

                            @Override
                            public void onSuccess() {
                                iGroupOperate.onGroupOperateResult(true,Operate.MODIFY,null);
                            }
                        });
    }

    public boolean isGroupManager(TIMGroupMemberRoleType roleType){
        // True only for Owner or Admin; a Normal member or a null role gives false.
        return  roleType == TIMGroupMemberRoleType.Owner || roleType == TIMGroupMemberRoleType.Admin;
    }

    /***
     * 解散群
     */
    public void dismissGroup(String groupId,String  typeName,final IGroupOperate  iGroupOperate) {
        GroupManagerPresenter.dismissGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "dismissGroup code" + code + " msg " + desc);
                // Only code 10004 together with the type name "Private" replaces the SDK
                // description with a resource message; every other error passes the description
                // through unchanged.
                if (code == 10004 && typeName.equals("Private")) {
                    desc = mApp.getString(R.string.chat_setting_quit_fail_private);
                }
                iGroupOperate.onGroupOperateResult(false,Operate.DELETE,desc);
            }

            @Override
            public void onSuccess() {
                iGroupOperate.onGroupOperateResult(true,Operate.DELETE,mApp.getString(R.string.chat_setting_dismiss_succ));
            }
        });
    }

    /***
     * 退出群
     * @param identify
     * @param iGroupOperate
     */
    public  void   quitGroup(String identify,final IGroupOperate  iGroupOperate){
        // Failure passes the SDK description through; success uses the chat_setting_quit_succ
        // resource, tagged Operate.QUIT.
        GroupManagerPresenter.quitGroup(identify, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "onError code" + code + " msg " + desc);
                iGroupOperate.onGroupOperateResult(false,Operate.QUIT,desc);
            }

            @Override
            public void onSuccess() {
                iGroupOperate.onGroupOperateResult(true,Operate.QUIT,mApp.getString(R.string.chat_setting_quit_succ));
            }
        });
    }

    public   TIMGroupMemberRoleType   getRole(String groupId){
        return GroupInfo.getInstance().getRole(groupId);
    }


    /***
     * 从群中踢人
     */

    public  void kickGroupMember(String group,String identify,final IGroupOperate  iGroupOperate){
        // Removes exactly one member; success or failure is reported for the call as a whole,
        // without reading the per-member result list.
        TIMGroupManagerExt.DeleteMemberParam param = new TIMGroupManagerExt.DeleteMemberParam(group,Collections.singletonList(identify));
        TIMGroupManagerExt.getInstance().deleteGroupMember(param, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int i, String s) {
                iGroupOperate.onGroupOperateResult(false,Operate.KICK,mApp.getString(R.string.group_member_del_err));
            }
            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                iGroupOperate.onGroupOperateResult(true,Operate.KICK,mApp.getString(R.string.group_member_del_succ));
            }
        });
    }

    /***
     * 邀请好友入群
     *
     */

    public  void   inviteFriendsInGroup(final String groupId, List<String> users, final IGroupOperate  iGroupOperate){
        // Results are tagged with the literal string "invite" rather than an Operate constant, and
        // the SDK error code is only logged.
        GroupManagerPresenter.inviteGroup(groupId, users, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "inviteFriendsInGroup onError code" + code + " msg " + desc);
                iGroupOperate.onGroupOperateResult(false,"invite",mApp.getString(R.string.chat_setting_invite_error));
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                iGroupOperate.onGroupOperateResult(true,"invite",mApp.getString(R.string.chat_setting_invite_success));
            }
        });
    }

    /**
     * Stores the listener that chatOpen calls; a later call replaces it.
     */
    public void  setChatOpen(IChatOpen  chatOpenListener){
        this.iChatOpen   = chatOpenListener;
    }

    /**
     * References are kept as given until the next call, which replaces all four together.
     */
    public void  initChatFragment(Fragment   groupMemberFragment, Fragment groupOrderFragment, Fragment   groupCartFragment,View.OnClickListener  listener){
        this.mGroupMemberF = groupMemberFragment;
        this.mGroupOrderF  = groupOrderFragment;
        this.mGroupCartF   = groupCartFragment;
        this.cartListener  = listener;
     }

    public  Fragment   getGroupMemberFragment(){
        return  mGroupMemberF;
    }
    public  Fragment   getGroupOrderF(){
        return  mGroupOrderF;
    }
    public  Fragment   getGroupCartF(){
        return  mGroupCartF;
    }

//    --  未设置监听时不回调
    public  void  chatOpen(String  sellerId,TIMConversationType TypeName){
        if(iChatOpen != null){
            // Passes the seller id and conversation type through unchanged.
            iChatOpen.chatOpen(sellerId,TypeName);
        }
    }
    //     购物车点击事件
    public  View.OnClickListener   getShopCartListener(){
             // Returns the listener from initChatFragment, or null before that method has run.
             return   cartListener;
    }
}
