package com.syvodor.push.tool;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public enum LBS {
	BAIDU;

	/** Has the push client upload the device's last known network location. */
	public void uploadLocation() {
		PushClient client = PushManager.getInstance().client;
		LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location == null)
			client.onUploadFailed();
		else
			client.uploadLocation(location);
	}
}
