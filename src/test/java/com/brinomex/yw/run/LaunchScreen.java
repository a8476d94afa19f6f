package com.brinomex.yw.run;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's body (run by {@link Start}, not by Surefire): launches the activity that -Dstart.activity
 * names as the host would by Intent (the launcher by default), follows the screens it opens by itself,
 * prints the visible screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Screens.prepare();
        String name = System.getProperty("start.activity", "com.brinomex.mall.SplashActivity");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Activity activity = Screens.launch((Class<? extends Activity>) Class.forName(name), intent);
        for (Activity next; (next = Screens.follow(activity, 3000)) != null; ) {
            activity = next;
        }
        Screens.idle(1500);
        System.out.println("== " + activity.getClass().getName());
        System.out.print(Screens.dump(activity));
        File png = Screens.screenshot(activity, new File(System.getProperty("start.screenshot", "target/start-screen.png")));
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
