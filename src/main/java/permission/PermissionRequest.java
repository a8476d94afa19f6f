/*
 * Asks the user, through the AndPermission library, for storage, camera, phone and location
 * permissions in one request. The outcome goes to the PermissionCallback given at construction:
 * the library calls yes() or no(), and these forward to onSuccessful() or onFailure().
 */
package permission;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * 权限申请
 */
public class PermissionRequest {

    private static final int REQUEST_CODE_SETTING = 300;//设置页面返回码

    private Context mContext;
    private PermissionCallback mCallback;

    public PermissionRequest(Context context,PermissionCallback callback){
        mContext=context;
        mCallback=callback;
    }

    /**
     * 调用一键授权所需的所有权限
     */
    public void request(){
        // The library sends the result to the methods whose @PermissionYes or @PermissionNo code
        // matches, so changing 110 here means changing both annotations too.
        AndPermission.with(mContext)
                .requestCode(110)
                .permission(
                        Permission.STORAGE,
                        Permission.CAMERA,
                        Permission.PHONE,
                        Permission.LOCATION)
                .callback(this)
                .start();
    }

    /**
     * 同意权限
     */
    @PermissionYes(110)
    public void yes(List<String> permissions){
        mCallback.onSuccessful();
    }

    /**
     * 拒绝权限
     */
    @PermissionNo(110)
    public void no(List<String> permissions){
        mCallback.onFailure();
    }


    public interface PermissionCallback{
        public void onFailure();
        public void onSuccessful();
    }

}
