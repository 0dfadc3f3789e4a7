/*
 * Social login helpers on UMeng. umengDeleteOauth revokes the stored authorisation of a platform
 * (logout, account cancellation) and logs the outcome.
 */
package com.example.memoryproject.utils;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginUtils {

    /**
     * Starts the revocation and returns at once; the outcome arrives later in one of the
     * listener's callbacks, which only log it, so the caller is never told whether it worked.
     */
    public static void umengDeleteOauth(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {
            // onStart does nothing; logging waits for the final callback.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Logger.i("deleteOauth %s done", platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // getMessage() can be null, and then the log line shows null.
                Logger.e("deleteOauth %s failed: %s", platform, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Logger.i("deleteOauth %s cancelled", platform);
            }
        });
    }
}
