/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity). The engine and
 * its renderer are not part of this repository and are not rebuilt here: this plain activity only
 * lets AppActivity run as an Android activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity
{
}
