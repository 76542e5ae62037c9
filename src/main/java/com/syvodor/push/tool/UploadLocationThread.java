package com.syvodor.push.tool;

final class UploadLocationThread extends Thread {

	final PushClient client;
	private final String location;

	UploadLocationThread(PushClient pushClient, String s) {
		super();
		client = pushClient;
		location = s;
	}

	public final void run() {
		try {
			client.uploadResult = new HttpRequester().request(location);
			Logger.d("", (new StringBuilder())
					.append("上传上传经纬度请求返回值------------>").append(client.uploadResult)
					.toString());
			if (client.uploadResult.length() > 0)
				client.handleUploadResult(client.uploadResult);
			else {
				Logger.d("", "上传经纬度失败---------883--->");
				client.onUploadFailed();
			}

		} catch (Exception e) {
			client.onUploadFailed();
		}

	}

}
