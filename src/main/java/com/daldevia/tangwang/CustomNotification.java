/*
 * Builds one notification with a custom layout and posts it. A PendingIntent is chosen by putFlag:
 * a notification-opened broadcast, a web view, or launching this app. Sound, vibration and
 * auto-cancel are set, and a RemoteViews layout is filled with icon, title, content and time. The
 * notification is posted through NotificationManager under a random ID.
 */
package com.daldevia.tangwang;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RemoteViews;

import com.syvodor.push.tool.Consts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class CustomNotification {
	public void createNotification(Context context) {
		// putFlag is fixed at 3, so the switch always takes the open-app branch. A value of 1
		// would broadcast the SDK's notification-opened action, and 2 would open a web address.
		int putFlag = 3;
		
		/*---------------------------自定义通知-------------------------------*/
	    //生成NotificationManager
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		
		//生成Notification
	    Notification notification = new Notification(R.drawable.ic_launcher, "", System.currentTimeMillis());
	    
	    
	    //设置PendingIntent
	    PendingIntent contentItent = null;
	    // Empty default, replaced inside the branches that need an intent.
	    Intent notificationIntent = new Intent();
	    switch(putFlag){
	        
	    case 1:
	    	//发送广播
	    	notificationIntent = new Intent(Consts.getActionNotificationOpened(context));
	    	contentItent = PendingIntent.getBroadcast(context,getNotifyID(),notificationIntent,0);
	    	break;
	    case 2:
	    	//启动url
	    	Uri uri = Uri.parse("http://www.baidu.com");
	    	notificationIntent = new Intent("android.intent.action.VIEW", uri);
	    	contentItent = PendingIntent.getActivity(context,getNotifyID(),notificationIntent,0);
	    	break;
	    case 3:
	    	//打开应用程序
	    	String actName = ""; 
	    	String pckName = "";
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        // actName and pckName are both empty, so this explicit-component path is skipped and
	        // the else branch finds the launcher activity.
	        if(actName.length()>0 && pckName.length()>0){
	        	intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);  
	            ComponentName cn = new ComponentName(pckName,actName);
	            intent.setComponent(cn);
	            contentItent = PendingIntent.getActivity(context,getNotifyID(),intent,0);
	        }else{
	        	PackageManager packageManager = context.getPackageManager();
	        	// Querying MAIN/LAUNCHER activities limited to this package yields the app's entry
	        	// activity. The class name of the first match then builds an explicit launch
	        	// intent.
	        	Intent localIntent = new Intent("android.intent.action.MAIN", null);
	        	localIntent.addCategory("android.intent.category.LAUNCHER");
	        	localIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
	        	localIntent.setPackage(context.getPackageName());
	        	List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(localIntent, 0);
	        	ResolveInfo resolveInfo = resolveinfoList.iterator().next();
	        	Intent launchIntent = null;
	        	if (resolveInfo != null) {
	        		String className = resolveInfo.activityInfo.name;
	        		launchIntent = new Intent("android.intent.action.MAIN");
	        		launchIntent.addCategory("android.intent.category.LAUNCHER");
	        		ComponentName cn = new ComponentName(context.getPackageName(), className);
		    		launchIntent.setComponent(cn);
	        	}
	        	// Request code 0 with flags 0 means a PendingIntent created earlier with an equal
	        	// intent is reused rather than replaced.
	        	contentItent = PendingIntent.getActivity(context, 0, launchIntent, 0);
            }	        
	    	break;
	    
	    }
	    
	    
	    //定义notification的参数
	    notification.contentIntent = contentItent;
	    notification.defaults |= Notification.DEFAULT_SOUND;//声音提示
	    // Android vibration pattern: wait 0 ms, then vibrate for 1500 ms.
	    long vibrate [] = {0,1500};
	    notification.vibrate = vibrate;//震动提示
	    notification.defaults |= Notification.DEFAULT_VIBRATE;//震动提示
	    // FLAG_AUTO_CANCEL removes the notification from the tray when the user taps it.
	    notification.flags |= Notification.FLAG_AUTO_CANCEL;//添上这句代码，点击通知后，自动消失
	    // The view IDs set below must exist in the push_notification layout.
	    RemoteViews contentView = new RemoteViews(context.getPackageName(),R.layout.push_notification);
	    
	    contentView.setImageViewResource(R.id.myNotification_imageView_icon, R.drawable.ic_launcher);
	    
	    contentView.setTextViewText(R.id.myNotification_imageView_title, "");
	    contentView.setTextViewText(R.id.myNotification_imageView_content, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	    contentView.setTextViewText(R.id.myNotification_imageView_time, getCurrenTime());
	    notification.contentView = contentView;
	    
	  //顯示一個消息的notification
	    notificationManager.notify(getNotifyID(), notification);
	    
	}
	
	/**
	 * Each call builds a new Random and returns 0–999, so the notify ID differs from the
	 * PendingIntent request code. Two posts that draw the same number replace each other.
	 */
	private int getNotifyID(){
		return new Random().nextInt(1000);  
	}
	
	private String getCurrenTime(){
		Date d=new Date(System.currentTimeMillis());   
	    SimpleDateFormat sdf= new SimpleDateFormat("");  //自定义格式
	    String time=sdf.format(d); 
	    return time;
	}
		
}
