// Stand-in for the ad service that UiHelper.showAds calls: no ads are served in this build.
package com.selraro.phoenix;

import android.content.Context;
import android.util.Log;

public class ads {
    /** Where the service would show its ad or message in context, this logs that none is shown. */
    public static void ShowMyMsgIn(Context context) {
        Log.i("ads", "ShowMyMsgIn: no ad service, nothing shown in " + context.getClass().getName());
    }
}
