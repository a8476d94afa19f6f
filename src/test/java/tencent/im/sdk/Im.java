package tencent.im.sdk;

import com.brinomex.mall.cache.IMCache;
import com.brinomex.yw.run.Screens;
import com.tencent.imsdk.TIMManager;

/** IM helpers for the tests: log in as the app does, and act as another IM user through the stand-in's API. */
public final class Im {
    private Im() {
    }

    /** Logs in through the login screen, then into IM with the account it cached, as the main screens' IM receiver does. */
    public static void login(String phone) {
        Screens.login(phone, "123456");
        TIMHelper.getInstance().loginIM(IMCache.getAccount(), IMCache.getSign(), null);
        if (!Screens.waitFor(() -> IMCache.getAccount().equals(TIMManager.getInstance().getLoginUser()), 5000)) {
            throw new AssertionError("IM login failed");
        }
        Screens.idle(200);
    }

    /** Runs action as the IM user identifier, then logs the app's user back in. */
    public static void as(String identifier, Runnable action) {
        String self = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().login(identifier, "sig", null);
        action.run();
        Screens.idle(100);
        TIMManager.getInstance().login(self, "sig", null);
        Screens.idle(200);
    }
}
