/*
 * Connects the game activity to a cloud backend and to a reward-ad SDK. It exposes static request
 * methods that start background work, and static getters that report the outcome. Each request
 * method (name check, rankings, own rank, login data, login bonus) starts an NCMB query or save
 * and returns at once. Its callback later writes results into static arrays and sets a status
 * flag: 0 means pending or reset, 1 failed, 2 succeeded, and 3 marks a special outcome. Callers
 * poll the flag through its getter, read the arrays only after success, and call the matching
 * reset method before the next request. The activity part keeps the screen in immersive full
 * screen and forwards lifecycle events to the reward-ad bridge.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.nifty.cloud.mb.core.CountCallback;
import com.nifty.cloud.mb.core.DoneCallback;
import com.nifty.cloud.mb.core.FetchCallback;
import com.nifty.cloud.mb.core.FindCallback;
import com.nifty.cloud.mb.core.NCMB;
import com.nifty.cloud.mb.core.NCMBException;
import com.nifty.cloud.mb.core.NCMBObject;
import com.nifty.cloud.mb.core.NCMBQuery;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jp.tjkapp.adfurikun.moviereward.cocos2dx.AdfurikunRewardActivityBridge;

import org.cocos2dx.lib.Cocos2dxActivity;


/**
 * The instance side only handles lifecycle and screen mode. All data exchange goes through static
 * members, so the request and getter methods work without a reference to the activity.
 */
public class AppActivity extends Cocos2dxActivity 
{

	//Nifty
	public static int cheakNameNCMB = 0;
	
	/**
	 * Fetch status of the three top-100 tables. Each is set to 1 or 2 only by its own fetch
	 * callback, and goes back to 0 only through NCMB_InitRankingJNI or NCMB_InitRankingFlagJNI.
	 */
	public static int getReinRankingFlag = 0;
	public static int getDamageRankingFlag = 0;
	public static int getStageRankingFlag = 0;
	
	/**
	 * Status of the three own-rank counts, combined with the ranking flags in
	 * getRankingDataCheckJNI.
	 */
	public static int getMyReinCountFlag = 0;
	public static int getMyDamageCountFlag = 0;
	public static int getMyStageCountFlag = 0;
	/**
	 * Status of NCMB_getLoginObjectJNI: 1 when any step fails, 2 only once the second save
	 * completes.
	 */
	public static int getLoginInfoFlag = 0;
	/**
	 * Status of getLoginDayJNI: 1 on failure, 2 when a new day was recorded, 3 when the stored day
	 * already matches.
	 */
	public static int getLoginBonusFlag = 0;
	
	/**
	 * Rows of the reincarnation ranking, indexed by position 0 to 99 in descending order. All
	 * per-row arrays share the same index, so row i across them describes one record.
	 */
	public static String getReinName[] = new String[100];
	public static int getReinSetChar[] = new int[100];
	public static int getReinReincar[] = new int[100];
	public static int getReinDamage[] = new int[100];
	public static int getReinStage[] = new int[100];
	public static int getReinStageLayer[] = new int[100];

	/**
	 * Seven accessory slots per row, filled from fields Acce_01 to Acce_07 into columns 0 to 6.
	 */
	public static int getReinAcce[][] = new int[100][7];
	/**
	 * Five friend slots per row from Friend_01 to Friend_05; the boolean array below holds Cos_01
	 * to Cos_05 in the same way.
	 */
	public static int getReinFriend[][] = new int[100][5];
	public static boolean getReinCos[][] = new boolean[100][5];
	
	/**
	 * Same layout as the Rein arrays, filled from the ranking ordered by Damage.
	 */
	public static String getDamageName[] = new String[100];
	public static int getDamageSetChar[] = new int[100];
	public static int getDamageReincar[] = new int[100];
	public static int getDamageDamage[] = new int[100];
	public static int getDamageStage[] = new int[100];
	public static int getDamageStageLayer[] = new int[100];

	public static int getDamageAcce[][] = new int[100][7];
	public static int getDamageFriend[][] = new int[100][5];
	public static boolean getDamageCos[][] = new boolean[100][5];	
	
	/**
	 * Same layout again, filled from the ranking ordered by Stage.
	 */
	public static String getStageName[] = new String[100];
	public static int getStageSetChar[] = new int[100];
	public static int getStageReincar[] = new int[100];
	public static int getStageDamage[] = new int[100];
	public static int getStageStage[] = new int[100];
	public static int getStageStageLayer[] = new int[100];

	public static int getStageAcce[][] = new int[100][7];
	public static int getStageFriend[][] = new int[100][5];
	public static boolean getStageCos[][] = new boolean[100][5];
	
	/**
	 * Own-rank results, each one plus the number of records strictly above the given value. They
	 * stay 0 until a count succeeds.
	 */
	public static int getMyReinCount = 0;
	public static int getMyDamageCount = 0;
	public static int getMyStageCount = 0;
	
	/**
	 * Object id of the login record created by NCMB_getLoginObjectJNI. It is null until that flow
	 * reaches its fetch, and again after NCMB_InitLoginDataJNI.
	 */
	public static String getObjectID;
    /**cri_wareライブラリの読み込み*/
    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // activity instance exists.
        System.loadLibrary("cri_ware_android_le");
    }

    //Adfurikun
    AdfurikunRewardActivityBridge mAdfurikunRewardBridge;

    /*** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // The superclass call comes first, as Android requires for onCreate; the window and decor
        // view used by hiddenNavigation are available after it.
        super.onCreate(savedInstanceState);
        
        //広告リワード
        mAdfurikunRewardBridge = new AdfurikunRewardActivityBridge(this);
        
        //完全不可視化
        hiddenNavigation();
		
		//NCMB
		NCMB.initialize(getApplicationContext(), "YOUR_APPLICATION_KEY","YOUR_CLIENT_KEY");
    	
    	//ハンドラの定義
        _handler.postDelayed(new Runnable() 
        {
        	public void run() 
        	{
        		//隠す
        		hiddenNavigation();
        		// Reposting the same runnable turns it into a repeating one-second timer that
        		// keeps re-hiding the bars. It runs until onDestroy removes all callbacks from
        		// _handler.
        		_handler.postDelayed(this, 1000);
        	}
        }, 1000); 
    }
    
    //Lifecycle
    @Override
    protected void onStart() 
    {
    	//Lifecycle
    	super.onStart();
        // リワード広告の開始処理を行う 

        mAdfurikunRewardBridge.onStart();
    }

    @Override
    protected void onResume()
    {
    	//Lifecycle
    	super.onResume();
        // リワード広告のリジューム処理を行う 
        mAdfurikunRewardBridge.onResume();
        // Reapplies the immersive flags when coming back to the foreground, after the bridge has
        // resumed.
        hiddenNavigation();
    }

    /**
     * On pause and stop the bridge is told before the superclass call, the reverse of start and
     * resume, so teardown mirrors setup.
     */
    @Override
    protected void onPause() 
    {
        // リワード広告のポーズ処理を行う 
        mAdfurikunRewardBridge.onPause();
    	
    	//Lifecycle
    	super.onPause();
    }


    @Override
    protected void onStop() 
    {
        // リワード広告のストップ処理を行う 
        mAdfurikunRewardBridge.onStop();
        
    	//Lifecycle
    	super.onStop();
    }


    @Override
    protected void onDestroy()
    {
        //Lifecycle
        // リワード広告のデストロイを行う 
    	mAdfurikunRewardBridge.onDestroy();
    	// Removes the repeating hide runnable. Without this it would keep reposting itself, and
    	// through it the handler would keep the destroyed activity reachable.
    	_handler.removeCallbacksAndMessages(null);
    	
    	super.onDestroy();
    }

    
    /**
     * Reapplies the same six flags as hiddenNavigation whenever the window regains focus, for
     * example after a dialog or system panel closes. Nothing is done when focus is lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) 
    {
      super.onWindowFocusChanged(hasFocus);
      View decor = getWindow().getDecorView();
      if (hasFocus) 
      {
        decor.setSystemUiVisibility
          (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_FULLSCREEN 
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
    }
    
    //コントロール非表示 
    public void hiddenNavigation() 
    {  
      // Hides the status and navigation bars while laying content out as if they were absent. The
      // sticky immersive flag lets a swipe show the bars briefly without clearing these flags.
      getWindow().getDecorView().setSystemUiVisibility
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        |View.SYSTEM_UI_FLAG_FULLSCREEN
        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    
    /**
     * Created during instance initialization, before onCreate runs, so it is bound to the looper
     * of the thread constructing the activity. Its place after onCreate in the source does not
     * affect its use there.
     */
    Handler _handler = new Handler();

    /**
     * Registers a new name only if no allData record already has this exact Name. The outcome goes
     * to cheakNameNCMB: 1 on query or save failure, 2 when the new record is saved, 3 when the
     * name is taken. It stays 0 while the request is pending.
     */
    public static void NCMB_NameCheckJNI(final String name)
    // 名前チェック
	{
		NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
		
		// Exact match on the Name field across all allData records.
		query.whereEqualTo("Name",name);
		
		// Returns immediately and the callback runs later, so the caller must poll
		// NCMB_ServerCheck1JNI rather than expect a result here.
		query.findInBackground(new FindCallback<NCMBObject>() 
		{
		    @Override  
		    public void done(List<NCMBObject> results, NCMBException e) 
		    {
		    	if (e != null) 
		    	{
		    		//失敗  
		    		cheakNameNCMB = 1;
		    	} 
		    	else 
		    	{
		    		// An empty result means the name is free. Registering a name that already
		    		// exists yields a one-element list and goes to the else branch, which sets 3.
		    		if (results.size() == 0)
		    		{
		    			//成功  
		    			final NCMBObject obj = new NCMBObject("allData");
		    			obj.put("Name",name);
		    			// New records start with BanFlag 0, which the update overload requires
		    			// before it writes scores.
		    			obj.put("BanFlag",0);
		    			
		    			Log.d("debug","通過");
		    	    	// The flag is set only after this nested save finishes, so a successful
		    	    	// search alone never reports 2.
		    	    	obj.saveInBackground(new DoneCallback() 
		    	    	{  
			                @Override  
			                public void done(NCMBException e) 
			                {
			                	if (e != null) 
			                	{
			                		cheakNameNCMB = 1;
			                		//失敗  
			                	} 
			                	else 
			                	{
			                		cheakNameNCMB = 2;
			                		//成功  
			                	}
			                }  
			            });
		    		}
		    		else
		    		{
		    			// Any match counts as taken, including several duplicates.
		    			cheakNameNCMB = 3;
		    		}
		    	}
		    }
		});
		    	
	}
    
    /**
     * Polled after NCMB_NameCheckJNI. It returns 0 while pending or after a reset, otherwise 1, 2
     * or 3 as set by the callbacks.
     */
    public static int NCMB_ServerCheck1JNI()
	{
    	//名前チェック中かサーバーチェック中
    	return cheakNameNCMB;
	}

    /**
     * Call this before a new name check. The check never clears the flag itself, so an old 2 or 3
     * would otherwise be read as the new result.
     */
    public static void NCMB_CheckInit1JNI()
	{
    	//成功か失敗かの処理をリセット
		cheakNameNCMB = 0;
	}
    
    /**
     * Fetches the 100 records with the highest Reincarnation and copies them into the Rein arrays.
     * It then sets getReinRankingFlag to 2, or to 1 if the query fails.
     */
    public static void NCMB_getRankingReincarJNI()
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Reincarnation");
    	// The limit matches the array size, so the loop below never gets more rows than it can
    	// store.
    	query.setLimit(100);
		
		query.findInBackground(new FindCallback<NCMBObject>()
		{
			@Override
			public void done(List<NCMBObject> objects, NCMBException e)
			{
				// On failure the Rein arrays keep their previous contents and only the flag
				// changes, to 1.
				if (e == null)
				{
					int getSize = objects.size();
					// Always walks all 100 slots, so rows beyond the result are overwritten. With
					// 37 results, rows 0 to 36 hold records and rows 37 to 99 become NO DATA with
					// zeros, erasing rows left from an earlier fetch.
					for (int i = 0; i < 100; i++)
					{
						if (i < getSize)
						{
							NCMBObject obj = objects.get(i);
							
							String Name = obj.getString("Name");
				      		// Values are read into locals first, then unboxed into the int and
				      		// boolean arrays below.
				      		Integer SetChar = obj.getInt("SetChar");
				      		Integer Reincarnation = obj.getInt("Reincarnation");
				      		Integer Damage = obj.getInt("Damage");
				      		Integer Stage = obj.getInt("Stage");
				      		Integer StageLayer = obj.getInt("StageLayer");
				      		
				      		Integer Acce_01 = obj.getInt("Acce_01");
				      		Integer Acce_02 = obj.getInt("Acce_02");
				      		Integer Acce_03 = obj.getInt("Acce_03");
				      		Integer Acce_04 = obj.getInt("Acce_04");
				      		Integer Acce_05 = obj.getInt("Acce_05");
				      		Integer Acce_06 = obj.getInt("Acce_06");
				      		Integer Acce_07 = obj.getInt("Acce_07");
				      		
				      		Integer Friend_01 = obj.getInt("Friend_01");
				      		Integer Friend_02 = obj.getInt("Friend_02");
				      		Integer Friend_03 = obj.getInt("Friend_03");
				      		Integer Friend_04 = obj.getInt("Friend_04");
				      		Integer Friend_05 = obj.getInt("Friend_05");
				      		
				      		Boolean Cos_01 = obj.getBoolean("Cos_01");
				      		Boolean Cos_02 = obj.getBoolean("Cos_02");
				      		Boolean Cos_03 = obj.getBoolean("Cos_03");
				      		Boolean Cos_04 = obj.getBoolean("Cos_04");
				      		Boolean Cos_05 = obj.getBoolean("Cos_05");
				      		
				      		// Row i keeps the server order, so index 0 holds the highest
				      		// Reincarnation.
				      		getReinName[i] = Name;
				      		getReinSetChar[i] = SetChar;
				      		getReinReincar[i] = Reincarnation;
				      		getReinDamage[i] = Damage;
				      		getReinStage[i] = Stage;
				      		getReinStageLayer[i] = StageLayer;
				      		
				      		getReinAcce[i][0] = Acce_01;
				      		getReinAcce[i][1] = Acce_02;
				      		getReinAcce[i][2] = Acce_03;
				      		getReinAcce[i][3] = Acce_04;
				      		getReinAcce[i][4] = Acce_05;
				      		getReinAcce[i][5] = Acce_06;
				      		getReinAcce[i][6] = Acce_07;
				      		
				      		getReinFriend[i][0] = Friend_01;
				      		getReinFriend[i][1] = Friend_02;
				      		getReinFriend[i][2] = Friend_03;
				      		getReinFriend[i][3] = Friend_04;
				      		getReinFriend[i][4] = Friend_05;
				      		
				      		getReinCos[i][0] = Cos_01;
				      		getReinCos[i][1] = Cos_02;
				      		getReinCos[i][2] = Cos_03;
				      		getReinCos[i][3] = Cos_04;
				      		getReinCos[i][4] = Cos_05;
						}
						else
						{
							// Placeholder row for positions past the end of the result.
							getReinName[i] = "NO DATA";
				      		getReinSetChar[i] = 0;
				      		getReinReincar[i] = 0;
				      		getReinDamage[i] = 0;
				      		getReinStage[i] = 0;
				      		getReinStageLayer[i] = 0;
				      		
				      		getReinAcce[i][0] = 0;
				      		getReinAcce[i][1] = 0;
				      		getReinAcce[i][2] = 0;
				      		getReinAcce[i][3] = 0;
				      		getReinAcce[i][4] = 0;
				      		getReinAcce[i][5] = 0;
				      		getReinAcce[i][6] = 0;
				      		
				      		getReinFriend[i][0] = 0;
				      		getReinFriend[i][1] = 0;
				      		getReinFriend[i][2] = 0;
				      		getReinFriend[i][3] = 0;
				      		getReinFriend[i][4] = 0;
				      		
				      		getReinCos[i][0] = false;
				      		getReinCos[i][1] = false;
				      		getReinCos[i][2] = false;
				      		getReinCos[i][3] = false;
				      		getReinCos[i][4] = false;
						}
					}
					// Set only after every row is written, so a caller that sees 2 reads a
					// complete table.
					getReinRankingFlag = 2;
		    		Log.d("debug","getReinRankingFlag = 2");
				}
				else
				{
					getReinRankingFlag = 1;
		    		Log.d("debug","getReinRankingFlag = 1");
				}
			}
		});
		
	}
   
    /**
     * Same procedure as the reincarnation ranking, but ordered by Damage and stored in the Damage
     * arrays and getDamageRankingFlag.
     */
    public static void NCMB_getRankingDamageJNI()
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Damage");
    	query.setLimit(100);
		
		query.findInBackground(new FindCallback<NCMBObject>()
		{
			@Override
			public void done(List<NCMBObject> objects, NCMBException e)
			{
				if (e == null)
				{
					// The same fill rule applies: slots at or beyond getSize become NO DATA rows.
					int getSize = objects.size();
					for (int i = 0; i < 100; i++)
					{
						if (i < getSize)
						{
							NCMBObject obj = objects.get(i);
							
							String Name = obj.getString("Name");
				      		Integer SetChar = obj.getInt("SetChar");
				      		Integer Reincarnation = obj.getInt("Reincarnation");
				      		Integer Damage = obj.getInt("Damage");
				      		Integer Stage = obj.getInt("Stage");
				      		Integer StageLayer = obj.getInt("StageLayer");
				      		
				      		Integer Acce_01 = obj.getInt("Acce_01");
				      		Integer Acce_02 = obj.getInt("Acce_02");
				      		Integer Acce_03 = obj.getInt("Acce_03");
				      		Integer Acce_04 = obj.getInt("Acce_04");
				      		Integer Acce_05 = obj.getInt("Acce_05");
				      		Integer Acce_06 = obj.getInt("Acce_06");
				      		Integer Acce_07 = obj.getInt("Acce_07");
				      		
				      		Integer Friend_01 = obj.getInt("Friend_01");
				      		Integer Friend_02 = obj.getInt("Friend_02");
				      		Integer Friend_03 = obj.getInt("Friend_03");
				      		Integer Friend_04 = obj.getInt("Friend_04");
				      		Integer Friend_05 = obj.getInt("Friend_05");
				      		
				      		Boolean Cos_01 = obj.getBoolean("Cos_01");
				      		Boolean Cos_02 = obj.getBoolean("Cos_02");
				      		Boolean Cos_03 = obj.getBoolean("Cos_03");
				      		Boolean Cos_04 = obj.getBoolean("Cos_04");
				      		Boolean Cos_05 = obj.getBoolean("Cos_05");
				      		
				      		getDamageName[i] = Name;
				      		getDamageSetChar[i] = SetChar;
				      		getDamageReincar[i] = Reincarnation;
				      		getDamageDamage[i] = Damage;
				      		getDamageStage[i] = Stage;
				      		getDamageStageLayer[i] = StageLayer;
				      		
				      		getDamageAcce[i][0] = Acce_01;
				      		getDamageAcce[i][1] = Acce_02;
				      		getDamageAcce[i][2] = Acce_03;
				      		getDamageAcce[i][3] = Acce_04;
				      		getDamageAcce[i][4] = Acce_05;
				      		getDamageAcce[i][5] = Acce_06;
				      		getDamageAcce[i][6] = Acce_07;
				      		
				      		getDamageFriend[i][0] = Friend_01;
				      		getDamageFriend[i][1] = Friend_02;
				      		getDamageFriend[i][2] = Friend_03;
				      		getDamageFriend[i][3] = Friend_04;
				      		getDamageFriend[i][4] = Friend_05;
				      		
				      		getDamageCos[i][0] = Cos_01;
				      		getDamageCos[i][1] = Cos_02;
				      		getDamageCos[i][2] = Cos_03;
				      		getDamageCos[i][3] = Cos_04;
				      		getDamageCos[i][4] = Cos_05;
						}
						else
						{
							getDamageName[i] = "NO DATA";
				      		getDamageSetChar[i] = 0;
				      		getDamageReincar[i] = 0;
				      		getDamageDamage[i] = 0;
				      		getDamageStage[i] = 0;
				      		getDamageStageLayer[i] = 0;
				      		
				      		getDamageAcce[i][0] = 0;
				      		getDamageAcce[i][1] = 0;
				      		getDamageAcce[i][2] = 0;
				      		getDamageAcce[i][3] = 0;
				      		getDamageAcce[i][4] = 0;
				      		getDamageAcce[i][5] = 0;
				      		getDamageAcce[i][6] = 0;
				      		
				      		getDamageFriend[i][0] = 0;
				      		getDamageFriend[i][1] = 0;
				      		getDamageFriend[i][2] = 0;
				      		getDamageFriend[i][3] = 0;
				      		getDamageFriend[i][4] = 0;
				      		
				      		getDamageCos[i][0] = false;
				      		getDamageCos[i][1] = false;
				      		getDamageCos[i][2] = false;
				      		getDamageCos[i][3] = false;
				      		getDamageCos[i][4] = false;
				      		
						}
					}
					getDamageRankingFlag = 2;
		    		Log.d("debug","getDamageRankingFlag = 2");
				}
				else
				{
					getDamageRankingFlag = 1;
		    		Log.d("debug","getDamageRankingFlag = 1");
				}
			}
		});
		
	}
    
    /**
     * Same procedure again, ordered by Stage and stored in the Stage arrays and
     * getStageRankingFlag.
     */
    public static void NCMB_getRankingStageJNI()
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Stage");
    	query.setLimit(100);
		
		query.findInBackground(new FindCallback<NCMBObject>()
		{
			@Override
			public void done(List<NCMBObject> objects, NCMBException e)
			{
				if (e == null)
				{
					int getSize = objects.size();
					for (int i = 0; i < 100; i++)
					{
						if (i < getSize)
						{
							NCMBObject obj = objects.get(i);
							
							String Name = obj.getString("Name");
				      		Integer SetChar = obj.getInt("SetChar");
				      		Integer Reincarnation = obj.getInt("Reincarnation");
				      		Integer Damage = obj.getInt("Damage");
				      		Integer Stage = obj.getInt("Stage");
				      		Integer StageLayer = obj.getInt("StageLayer");
				      		
				      		Integer Acce_01 = obj.getInt("Acce_01");
				      		Integer Acce_02 = obj.getInt("Acce_02");
				      		Integer Acce_03 = obj.getInt("Acce_03");
				      		Integer Acce_04 = obj.getInt("Acce_04");
				      		Integer Acce_05 = obj.getInt("Acce_05");
				      		Integer Acce_06 = obj.getInt("Acce_06");
				      		Integer Acce_07 = obj.getInt("Acce_07");
				      		
				      		Integer Friend_01 = obj.getInt("Friend_01");
				      		Integer Friend_02 = obj.getInt("Friend_02");
				      		Integer Friend_03 = obj.getInt("Friend_03");
				      		Integer Friend_04 = obj.getInt("Friend_04");
				      		Integer Friend_05 = obj.getInt("Friend_05");
				      		
				      		Boolean Cos_01 = obj.getBoolean("Cos_01");
				      		Boolean Cos_02 = obj.getBoolean("Cos_02");
				      		Boolean Cos_03 = obj.getBoolean("Cos_03");
				      		Boolean Cos_04 = obj.getBoolean("Cos_04");
				      		Boolean Cos_05 = obj.getBoolean("Cos_05");
				      		
				      		getStageName[i] = Name;
				      		getStageSetChar[i] = SetChar;
				      		getStageReincar[i] = Reincarnation;
				      		getStageDamage[i] = Damage;
				      		getStageStage[i] = Stage;
				      		getStageStageLayer[i] = StageLayer;
				      		
				      		getStageAcce[i][0] = Acce_01;
				      		getStageAcce[i][1] = Acce_02;
				      		getStageAcce[i][2] = Acce_03;
				      		getStageAcce[i][3] = Acce_04;
				      		getStageAcce[i][4] = Acce_05;
				      		getStageAcce[i][5] = Acce_06;
				      		getStageAcce[i][6] = Acce_07;
				      		
				      		getStageFriend[i][0] = Friend_01;
				      		getStageFriend[i][1] = Friend_02;
				      		getStageFriend[i][2] = Friend_03;
				      		getStageFriend[i][3] = Friend_04;
				      		getStageFriend[i][4] = Friend_05;
				      		
				      		getStageCos[i][0] = Cos_01;
				      		getStageCos[i][1] = Cos_02;
				      		getStageCos[i][2] = Cos_03;
				      		getStageCos[i][3] = Cos_04;
				      		getStageCos[i][4] = Cos_05;
						}
						else
						{
							getStageName[i] = "NO DATA";
				      		getStageSetChar[i] = 0;
				      		getStageReincar[i] = 0;
				      		getStageDamage[i] = 0;
				      		getStageStage[i] = 0;
				      		getStageStageLayer[i] = 0;
				      		
				      		getStageAcce[i][0] = 0;
				      		getStageAcce[i][1] = 0;
				      		getStageAcce[i][2] = 0;
				      		getStageAcce[i][3] = 0;
				      		getStageAcce[i][4] = 0;
				      		getStageAcce[i][5] = 0;
				      		getStageAcce[i][6] = 0;
				      		
				      		getStageFriend[i][0] = 0;
				      		getStageFriend[i][1] = 0;
				      		getStageFriend[i][2] = 0;
				      		getStageFriend[i][3] = 0;
				      		getStageFriend[i][4] = 0;
				      		
				      		getStageCos[i][0] = false;
				      		getStageCos[i][1] = false;
				      		getStageCos[i][2] = false;
				      		getStageCos[i][3] = false;
				      		getStageCos[i][4] = false;
						}
					}
					getStageRankingFlag = 2;
		    		Log.d("debug","getStageRankingFlag = 2");
				}
				else
				{
					getStageRankingFlag = 1;
		    		Log.d("debug","getStageRankingFlag = 1");
				}
			}
		});
		
	}
    
    /**
     * Computes the caller's rank by counting records whose Reincarnation is strictly greater than
     * myReincar. Only the count is requested, not the rows.
     */
    public static void NCMB_getMyRankReincarJNI(int myReincar)
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Reincarnation");
    	query.setLimit(1000);
		query.whereGreaterThan("Reincarnation",myReincar);
    	
		query.countInBackground(new CountCallback()
		{
			@Override
			public void done(int countNumber, NCMBException e)
			{
				if (e != null)
				{
					getMyReinCountFlag = 1;
		    		Log.d("debug","getMyReinCountFlag = 1");
				}
				else
				{
					// The rank is one more than the number of higher records. If 4 records exceed
					// myReincar the rank is 5; records equal to it are not counted, so ties share
					// a rank.
					getMyReinCount = countNumber + 1;
					getMyReinCountFlag = 2;
		    		Log.d("debug","getMyReinCountFlag = 2");
				}
			}
		});
        
	}
	
	/**
	 * Same count-based rank for Damage. The parameter is a double, while the ranking getters
	 * return ints.
	 */
	public static void NCMB_getMyRankDamageJNI(double myDamage)
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Reincarnation");
    	query.setLimit(1000);
		// Strictly greater, as for reincarnation: with 0 higher records the stored rank becomes 1.
		query.whereGreaterThan("Damage",myDamage);
    	
		query.countInBackground(new CountCallback()
		{
			@Override
			public void done(int countNumber, NCMBException e)
			{
				if (e != null)
				{
					getMyDamageCountFlag = 1;
		    		Log.d("debug","getMyDamageCountFlag = 1");
				}
				else
				{
					getMyDamageCount = countNumber + 1;
					getMyDamageCountFlag = 2;
		    		Log.d("debug","getMyDamageCountFlag = 2");
				}
			}
		});
        
	}

	/**
	 * Same count-based rank for Stage, written to getMyStageCount and getMyStageCountFlag.
	 */
	public static void NCMB_getMyRankStageJNI(int myStage)
	{
    	NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
    	query.addOrderByDescending("Reincarnation");
    	query.setLimit(1000);
		query.whereGreaterThan("Stage",myStage);
    	
		query.countInBackground(new CountCallback()
		{
			@Override
			public void done(int countNumber, NCMBException e)
			{
				if (e != null)
				{
					getMyStageCountFlag = 1;
		    		Log.d("debug","getMyStageCountFlag = 1");
				}
				else
				{
					getMyStageCount = countNumber + 1;
					getMyStageCountFlag = 2;
		    		Log.d("debug","getMyStageCountFlag = 2");
				}
			}
		});
        
	}

    /**
     * Overload that writes the caller's scores and loadout to the existing record with this Name.
     * It sets no status flag; failure and success are only logged, so callers have nothing to
     * poll.
     */
    public static void NCMB_NameCheckJNI(final String name,final int setReincar,final int setDamage,final int setStage,final int setStageLayer,final int setTotalStage,final int setChar,final int setOS,final int setAcce_01,final int setAcce_02,final int setAcce_03,final int setAcce_04,final int setAcce_05,final int setAcce_06,final int setAcce_07,final int setFriend_01,final int setFriend_02,final int setFriend_03,final int setFriend_04,final int setFriend_05,final boolean setCos_01,final boolean setCos_02,final boolean setCos_03,final boolean setCos_04,final boolean setCos_05)
	// 名前で検索してデータを更新
	{
		
		NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("allData");
		
		query.whereEqualTo("Name",name);
		
		query.findInBackground(new FindCallback<NCMBObject>() 
		{
		    @Override  
		    public void done(List<NCMBObject> results, NCMBException e) 
		    {
		    	// An error or no matching record ends the update without writing anything.
		    	if (e != null || results.isEmpty()) 
		    	{
		    		Log.d("debug","通過A");
		    		//失敗  
		    	} 
		    	else 
		    	{
		    		Log.d("debug","通過B");
		    		// Only the first match is updated if several records share the name.
		    		NCMBObject obj = results.get(0);
		    		int getBanFlag = obj.getInt("BanFlag");
		    		// Records with a nonzero BanFlag are left unchanged.
		    		if (getBanFlag == 0)
		    		{
		    			//成功  
		    			obj.put("Reincarnation",setReincar);
		    			obj.put("Damage",setDamage);
		    			obj.put("Stage",setStage);
		    			obj.put("StageLayer", setStageLayer);
		    			// setTotalStage goes to the field maxStage, which none of the ranking
		    			// queries here read.
		    			obj.put("maxStage",setTotalStage);
		    			obj.put("SetChar",setChar);
		    			obj.put("OS",setOS);
		    			
		    			obj.put("Acce_01",setAcce_01);
		    			obj.put("Acce_02",setAcce_02);
		    			obj.put("Acce_03",setAcce_03);
		    			obj.put("Acce_04",setAcce_04);
		    			obj.put("Acce_05",setAcce_05);
		    			obj.put("Acce_06",setAcce_06);
		    			obj.put("Acce_07",setAcce_07);
		    			
		    			obj.put("Friend_01",setFriend_01);
		    			obj.put("Friend_02",setFriend_02);
		    			obj.put("Friend_03",setFriend_03);
		    			obj.put("Friend_04",setFriend_04);
		    			obj.put("Friend_05",setFriend_05);
		    			
		    			obj.put("Cos_01",setCos_01);
		    			obj.put("Cos_02",setCos_02);
		    			obj.put("Cos_03",setCos_03);
		    			obj.put("Cos_04",setCos_04);
		    			obj.put("Cos_05",setCos_05);
		    			
		    			Log.d("debug","通過C");
		    			// The field changes exist only in the local object until this save sends
		    			// them.
		    			obj.saveInBackground(new DoneCallback() 
		    	    	{  
			                @Override  
			                public void done(NCMBException e) 
			                {
			                	if (e != null) 
			                	{
			                		Log.d("debug","通過D");
			                		//失敗  
			                	} 
			                	else 
			                	{
			                		Log.d("debug","通過E");
			                		//成功  
			                	}
			                }  
			            });
		    		}
		    	}
		    }
		});
		
	}
	
	/**
	 * Creates a new LoginData record and prepares it for the daily check in three chained steps:
	 * save the empty object, fetch it back, then store its update date in getDate and save again.
	 * Each step starts from the previous callback. Any failure sets getLoginInfoFlag to 1, and
	 * only the final successful save sets 2.
	 */
	public static void NCMB_getLoginObjectJNI()
	{
		// Created with no fields; the id and timestamps come from the server on save.
		final NCMBObject obj = new NCMBObject("LoginData");
    	obj.saveInBackground(new DoneCallback() 
    	{  
            @Override  
            public void done(NCMBException e) 
            {
            	if (e != null) 
            	{
            		getLoginInfoFlag = 1;
            		//失敗  
            	} 
            	else 
            	{
            		// The fetch follows the first save so that the server-assigned object id and
            		// update date are present on obj.
            		obj.fetchInBackground(new FetchCallback<NCMBObject>() 
    				{
    					@Override
    					public void done(NCMBObject object, NCMBException e) 
    					{
    						if(e != null) 
    						{
    							getLoginInfoFlag = 1;
    							//取得失敗
    			    		} 
    			    		else 
    			    		{
    			    			Log.d("debug","通過1");
    			    			// Stored before the second save, so getObjectID can already be set
    			    			// even when the flow later ends with flag 1.
    			    			getObjectID = obj.getObjectId();
    			    			
    			    			Date upDateTime = obj.getUpdateDate();
    			    			Log.d("debug","通過2" + upDateTime);
    			    			
    			    			// Records the creation day as the last claimed day, so a
    			    			// getLoginDayJNI call on the same calendar day finds both dates
    			    			// equal.
    			    			obj.put("getDate",upDateTime);
    			    			obj.saveInBackground(new DoneCallback() 
    			    	    	{
    			    	    		@Override  
    			                    public void done(NCMBException e) 
    			                    {  
    			                        if(e != null)
    			                        {
    			                        	getLoginInfoFlag = 1;
    			                        	Log.d("debug","ng");
    			                            //失敗
    			                        }
    			                        else 
    			                        {
    			                        	// Only this path sets 2, after all three steps
    			                        	// succeeded.
    			                        	getLoginInfoFlag = 2;
    			                        	Log.d("debug","ok");
    			                            //成功
    			                        }
    			                    }  
    			                });  
    			    		}
    					}
    				});
            		//成功  
            	}
            }  
        });
	}

	/**
	 * Checks whether a new calendar day has begun since getDate on the LoginData record with this
	 * id. On success it saves subId, refetches, and compares year, month and day of the update
	 * date with getDate. Equal days set getLoginBonusFlag to 3; different days copy the update
	 * date into getDate and set 2 after saving. Any failure sets 1.
	 */
	public static void getLoginDayJNI(final String getObjectId)
	{
		NCMBQuery<NCMBObject> query = new NCMBQuery<NCMBObject>("LoginData");
		query.whereEqualTo("objectId",getObjectId);
		
		query.findInBackground(new FindCallback<NCMBObject>() 
		{  
		    @Override  
		    public void done(List<NCMBObject> results, NCMBException e)
		    {
		    	// Only the query error is checked. The result list is not read, so the flow
		    	// continues even when no record has this id.
		    	if (e != null)
		    	{
		    		getLoginBonusFlag = 1;
		    	} 
		    	else
		    	{
		    		// A fresh local object given the same id stands for the stored record, and the
		    		// save below writes subId to it.
		    		final NCMBObject obj = new NCMBObject("LoginData");
		    		Log.d("debug","A" );
		    		obj.setObjectId(getObjectId);
		    		obj.put("subId",getObjectId);
		    		Log.d("debug","B" );
		    		obj.saveInBackground(new DoneCallback() 
		    		{  
		                @Override  
		                public void done(NCMBException e) 
		                {  
		                    if(e != null)
		                    {
		                    	Log.d("debug","C" );
		                    	getLoginBonusFlag = 1;
		                        //失敗
		                    }
		                    else 
		                    {
		                		// The fetch loads getDate and the new update date from the server;
		                		// before it, the local object holds only objectId and subId.
		                		obj.fetchInBackground(new FetchCallback<NCMBObject>() 
		        				{
		        					@Override
		        					public void done(NCMBObject object, NCMBException e) 
		        					{
		        						if(e != null) 
		        						{
		        							getLoginBonusFlag = 1;
		        							Log.d("debug","D" );
		        							//取得失敗
		        			    		} 
		        			    		else 
		        			    		{
		        			    			Log.d("debug","E" );
		        			    			
		        			    			// Read after the save, so it reflects the time of this
		        			    			// check.
		        			    			Date getUpDateTime = obj.getUpdateDate();
		        			    			Date getDateTime = obj.getDate("getDate");
		        			    			
		        			    			// Both calendars use the device's default time zone,
		        			    			// so the day boundary is local to the device.
		        			    			GregorianCalendar gcUpDate = (GregorianCalendar)GregorianCalendar.getInstance();
		        			    	  		GregorianCalendar gcDateTime = (GregorianCalendar)GregorianCalendar.getInstance();
		        			    	  		
		        			    	  		gcUpDate.setTime(getUpDateTime);
		        			    	  		gcDateTime.setTime(getDateTime);
		        			    	  		
		        			    	  		// MONTH is zero-based in Calendar. This is harmless
		        			    	  		// here because both sides are read the same way.
		        			    	  		int yearUpDate = gcUpDate.get(gcUpDate.YEAR);
		        			    	  		int monthUpDate = gcUpDate.get(gcUpDate.MONTH);
		        			    	  		int dayUpDate = gcUpDate.get(gcUpDate.DATE);
		        			    	  		
		        			    	  		int yearDateTime = gcDateTime.get(gcDateTime.YEAR);
		        			    	  		int monthDateTime = gcDateTime.get(gcDateTime.MONTH);
		        			    	  		int dayDateTime = gcDateTime.get(gcDateTime.DATE);
		        			    	  		
		        			    	  		Log.d("debug","yearUpdate = " + yearUpDate);
		        			    	  		Log.d("debug","monthUpDate = " + monthUpDate);
		        			    	  		Log.d("debug","dayUpDate = " + dayUpDate);
		        			    	  		
		        			    	  		Log.d("debug","yearDateTime = " + yearDateTime);
		        			    	  		Log.d("debug","monthDateTime = " + monthDateTime);
		        			    	  		Log.d("debug","dayDateTime = " + dayDateTime);
		        			    	  		
		        			    	  		// With the update date and getDate both on the 9th of
		        			    	  		// the same month and year, the result is 3. An update
		        			    	  		// on the 10th against a getDate on the 9th falls to
		        			    	  		// the else branch.
		        			    	  		if (yearUpDate == yearDateTime &&
		                            		monthUpDate == monthDateTime &&
		                            		dayUpDate == dayDateTime)
		        			    	  		{
		        			    	  			getLoginBonusFlag = 3;
		        			    	  		}
		        			    	  		else
		        			    	  		{
		        			    	  			// Moves the last claimed day forward to today, so a
		        			    	  			// later check on the same day returns 3.
		        			    	  			obj.put("getDate", getUpDateTime);
		        			    	  			Log.d("debug","ここ通過");
		        			    	  			obj.saveInBackground(new DoneCallback() 
		        			    	  		    {  
		        			                        @Override  
		        			                        public void done(NCMBException e)
		        			                        {  
		        			                            if(e != null)
		        			                            {
		        			                                //失敗
		        			                            	Log.d("debug","ng");
		        			                            	getLoginBonusFlag = 1;
		        			                            }
		        			                            else 
		        			                            {
		        			                                //成功
		        			                            	Log.d("debug","ok");
		        			                            	// 2 is set only after getDate is stored, so a claim
		        			                            	// is reported only once it is saved.
		        			                            	getLoginBonusFlag = 2;
		        			                            }
		        			                        }
		        			                    });
		        			    	  		}
		        			    		}
		        					}  
		        				}); 
		                    } 
		               }
		    		}); 
		    	}
		    }
		});
	}
    
    //ランキング取得状態 (1:いずれか失敗 2:全て成功)
    public static int getRankingDataCheckJNI()
	{
    	// Combines the six ranking flags: 1 if any is 1, 2 only if all are 2, otherwise 0. Five
    	// flags at 2 and one still at 0 give 0; a single 1 gives 1 even while others are pending.
    	// The two tests cannot both hold, so their order does not matter.
    	int getFlag = 0;
    	if (getReinRankingFlag == 1 || 
    		getDamageRankingFlag == 1 ||
    		getStageRankingFlag == 1 ||
    		getMyReinCountFlag == 1 ||
    		getMyDamageCountFlag == 1 ||
    		getMyStageCountFlag == 1)
    	{
    		getFlag = 1;
    	}
    	if (getReinRankingFlag == 2 &&
    		getDamageRankingFlag == 2 &&
    		getStageRankingFlag == 2 &&
    		getMyReinCountFlag == 2 &&
    		getMyDamageCountFlag == 2 &&
    		getMyStageCountFlag == 2)
    	{
    		getFlag = 2;
    	}
		return getFlag;
	}
    
    /**
     * Reads the flag set by NCMB_getLoginObjectJNI. Once it reaches 2, getObjectId_JNI holds the
     * new record's id.
     */
    public static int getLoginDataCheckJNI()
	{
		return getLoginInfoFlag;
	}
    
    /**
     * Reads the flag set by getLoginDayJNI: 0 pending, 1 failure, 2 new day recorded, 3 same day.
     */
    public static int getLoginBonusCheckJNI()
	{
		return getLoginBonusFlag;
	}
    
    /**
     * Returns null until the login flow has fetched its record, and again after
     * NCMB_InitLoginDataJNI.
     */
    public static String getObjectId_JNI()
   	{
   		//NCMB
   		return getObjectID;
   	}
    
    //名前
    public static String getRankReinNameJNI(int index)
    {
    	//NCMB
    	return getReinName[index];
    }

    /**
     * The row getters take index 0 to 99; any other index throws ArrayIndexOutOfBoundsException.
     * Before a fetch or after NCMB_InitRankingJNI, names are null and numbers are 0.
     */
    public static int getRankReinSetCharJNI(int index)
    {
    	//NCMB
    	return getReinSetChar[index];
    }
    //転生回数
    public static int getRankReinReincarJNI(int index)
    {
    	//NCMB
    	return getReinReincar[index];
    }
    
    //ダメージ
    public static int getRankReinDamageJNI(int index)
    {
    	//NCMB
    	return getReinDamage[index];
    }
    
    //到達ステージ数
    public static int getRankReinStageJNI(int index)
    {
    	//NCMB
    	return getReinStage[index];
    }

    public static int getRankReinStageLayerJNI(int index)
    {
    	//NCMB
    	return getReinStageLayer[index];
    }

    /**
     * slot runs from 0 to 6 for accessories.
     */
    public static int getRankReinAcceJNI(int index,int slot)
    {
    	//NCMB
    	return getReinAcce[index][slot];
    }

    /**
     * slot runs from 0 to 4 for friends, and likewise for the Cos getter below.
     */
    public static int getRankReinFriendJNI(int index,int slot)
    {
    	//NCMB
    	return getReinFriend[index][slot];
    }

    public static boolean getRankReinCosJNI(int index,int slot)
    {
    	//NCMB
    	return getReinCos[index][slot];
    }

    //名前
    public static String getRankDamageNameJNI(int index)
    {
    	//NCMB
    	return getDamageName[index];
    }

    /**
     * Damage-table getters, with the same index and slot ranges as the Rein getters.
     */
    public static int getRankDamageSetCharJNI(int index)
    {
    	//NCMB
    	return getDamageSetChar[index];
    }
    //転生回数
    public static int getRankDamageReincarJNI(int index)
    {
    	//NCMB
    	return getDamageReincar[index];
    }
    
    //ダメージ
    public static int getRankDamageDamageJNI(int index)
    {
    	//NCMB
    	return getDamageDamage[index];
    }
    
    //到達ステージ数
    public static int getRankDamageStageJNI(int index)
    {
    	//NCMB
    	return getDamageStage[index];
    }

    public static int getRankDamageStageLayerJNI(int index)
    {
    	//NCMB
    	return getDamageStageLayer[index];
    }

    public static int getRankDamageAcceJNI(int index,int slot)
    {
    	//NCMB
    	return getDamageAcce[index][slot];
    }
    
    public static int getRankDamageFriendJNI(int index,int slot)
    {
    	//NCMB
    	return getDamageFriend[index][slot];
    }

    public static boolean getRankDamageCosJNI(int index,int slot)
    {
    	//NCMB
    	return getDamageCos[index][slot];
    }
    
    //名前
    public static String getRankStageNameJNI(int index)
    {
    	//NCMB
    	return getStageName[index];
    }

    /**
     * Stage-table getters, with the same index and slot ranges.
     */
    public static int getRankStageSetCharJNI(int index)
    {
    	//NCMB
    	return getStageSetChar[index];
    }
    //転生回数
    public static int getRankStageReincarJNI(int index)
    {
    	//NCMB
    	return getStageReincar[index];
    }
    
    //ダメージ
    public static int getRankStageDamageJNI(int index)
    {
    	//NCMB
    	return getStageDamage[index];
    }
    
    //到達ステージ数
    public static int getRankStageStageJNI(int index)
    {
    	//NCMB
    	return getStageStage[index];
    }

    public static int getRankStageStageLayerJNI(int index)
    {
    	//NCMB
    	return getStageStageLayer[index];
    }

    public static int getRankStageAcceJNI(int index,int slot)
    {
    	//NCMB
    	return getStageAcce[index][slot];
    }
    
    public static int getRankStageFriendJNI(int index,int slot)
    {
    	//NCMB
    	return getStageFriend[index][slot];
    }
    
    public static boolean getRankStageCosJNI(int index,int slot)
    {
    	//NCMB
    	return getStageCos[index][slot];
    }

    //自分の転生データ
    public static int getMyRankReincarJNI()
    {
    	//NCMB
    	return getMyReinCount;
    }
    /**
     * Each own-rank getter returns 0 until its count succeeds, which getRankingDataCheckJNI
     * reports together with the tables.
     */
    public static int getMyRankDamageJNI()
    {
    	//NCMB
    	return getMyDamageCount;
    }
    public static int getMyRankStageJNI()
    {
    	//NCMB
    	return getMyStageCount;
    }
    
    /**
     * Full reset before a new round of ranking requests: clears all six flags and the three
     * counts, and blanks every row. Names become null here, not NO DATA, so reading a name before
     * a fetch succeeds returns null.
     */
    public static void NCMB_InitRankingJNI()
	{
    	//ランキング初期化
    	getReinRankingFlag = 0;
    	getDamageRankingFlag = 0;
    	getStageRankingFlag = 0;
    	
    	getMyReinCountFlag = 0;
    	getMyDamageCountFlag = 0;
    	getMyStageCountFlag = 0;
    	
    	getMyReinCount = 0;
    	getMyDamageCount = 0;
    	getMyStageCount = 0;
    	
    	for (int i = 0; i < 100; i++)
		{
    		getReinName[i] = null;
      		getReinSetChar[i] = 0;
      		getReinReincar[i] = 0;
      		getReinDamage[i] = 0;
      		getReinStage[i] = 0;
      		getReinStageLayer[i] = 0;
      		
      		// The inner loops use the fixed widths 7 and 5 of the slot arrays.
      		for (int i2 = 0; i2 < 7; i2++)
      		{
      			getReinAcce[i][i2] = 0;
      		}
      		
      		for (int i2 = 0; i2 < 5; i2++)
      		{
      			getReinFriend[i][i2] = 0;
      			getReinCos[i][i2] = false;
      		}
			
      		getDamageName[i] = null;
      		getDamageSetChar[i] = 0;
      		getDamageReincar[i] = 0;
      		getDamageDamage[i] = 0;
      		getDamageStage[i] = 0;
      		getDamageStageLayer[i] = 0;
      		
      		for (int i2 = 0; i2 < 7; i2++)
      		{
      			getDamageAcce[i][i2] = 0;
      		}

      		for (int i2 = 0; i2 < 5; i2++)
      		{
      			getDamageFriend[i][i2] = 0;
      			getDamageCos[i][i2] = false;
      		}
      		
      		getStageName[i] = null;
      		getStageSetChar[i] = 0;
      		getStageReincar[i] = 0;
      		getStageDamage[i] = 0;
      		getStageStage[i] = 0;
      		getStageStageLayer[i] = 0;
      		
      		for (int i2 = 0; i2 < 7; i2++)
      		{
      			getStageAcce[i][i2] = 0;
      		}
      		
      		for (int i2 = 0; i2 < 5; i2++)
      		{
      			getStageFriend[i][i2] = 0;
      			getStageCos[i][i2] = false;
      		}      		
		}
	}
    
    
    /**
     * Resets only the six flags and keeps the tables and counts, so old data stays readable while
     * a new fetch is pending.
     */
    public static void NCMB_InitRankingFlagJNI()
	{
    	//ランキング初期化
    	getReinRankingFlag = 0;
    	getDamageRankingFlag = 0;
    	getStageRankingFlag = 0;
    	
    	getMyReinCountFlag = 0;
    	getMyDamageCountFlag = 0;
    	getMyStageCountFlag = 0;
	}
    
    /**
     * Clears the login status and the stored id so the next NCMB_getLoginObjectJNI result can be
     * told apart from the last.
     */
    public static void NCMB_InitLoginDataJNI()
	{
    	getLoginInfoFlag = 0;
    	getObjectID = null;
	}

    /**
     * Clears the bonus status so a new getLoginDayJNI result can be told apart from the previous
     * one.
     */
    public static void NCMB_InitLoginBonusJNI()
	{
    	getLoginBonusFlag = 0;
	}
	
}
