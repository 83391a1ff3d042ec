/*
 * Stand-in for the reward-video ad service's cocos2d-x bridge. The ad service is not rebuilt here:
 * this plain class takes the activity and the lifecycle calls that AppActivity forwards, and shows no ads.
 */
package jp.tjkapp.adfurikun.moviereward.cocos2dx;

import android.app.Activity;

public class AdfurikunRewardActivityBridge
{
    public AdfurikunRewardActivityBridge(Activity activity)
    {
    }

    public void onStart()
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onStop()
    {
    }

    public void onDestroy()
    {
    }
}
