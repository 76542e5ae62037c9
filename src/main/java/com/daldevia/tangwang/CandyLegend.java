/*
 * Main Cocos2d-x activity, backed by the native "game" library. On creation it starts the payment,
 * push, statistics and analytics SDKs, and binds the device ID as the push alias. It then forwards
 * resume, pause and destroy to those SDKs.
 */
package com.daldevia.tangwang;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dudaogame.datastatisticsdk.SdkManager;
import com.syvodor.push.tool.PushManager;
import com.umeng.analytics.game.UMGameAgent;

import common.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

import payment.Payment;

import talkingdata.TalkingDataUtil;

public class CandyLegend extends Cocos2dxActivity{
	static {
		// Loaded in the static initializer so the native code is in place before any
		// Cocos2dxActivity code runs.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TalkingDataUtil.setContext(this);
		Payment.init(this);
		
        // The device ID is read before connecting so it can serve as the push alias bound two
        // lines later.
        String alias = GetDeviceId();
    	PushManager.getInstance().connect(getApplicationContext(), BuildConfig.DEBUG);
    	PushManager.getInstance().setNotificationIcon(this, R.drawable.ic_launcher);
    	PushManager.getInstance().bindAlias(this, alias);
    	Utils.init(this);
    	
    	//dudao
    	SdkManager.initSdk(this);
    	SdkManager.userLogin();
    	SdkManager.uploadInfo();
    	
    	UMGameAgent.setDebugMode(true);
    	UMGameAgent.init(this);
	}
	
	protected void onResume(){
		super.onResume();
		TalkingDataUtil.onResume();
		Payment.onResume();
		UMGameAgent.onResume(this);
	}
	
	protected void onPause() {
		super.onPause();
		TalkingDataUtil.onPause();
		Payment.onPause();
		UMGameAgent.onPause(this);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		Payment.onDestroy();
		TalkingDataUtil.onExit();
	}
	
	public String GetDeviceId() {
		TelephonyManager  tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// IMEI from the telephony service; when it is null the Secure ANDROID_ID is returned
		// instead.
		String   szImei = tm.getDeviceId();
		if(null == szImei) {
			szImei = Settings.Secure.getString(getApplicationContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		return szImei;
	}
}
