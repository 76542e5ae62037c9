/*
 * Background thread that sends the location request URL and stores the reply in
 * client.uploadResult. A non-empty reply goes to handleUploadResult; an empty reply or an
 * exception calls onUploadFailed.
 */
package com.syvodor.push.tool;

final class UploadLocationThread extends Thread {

	final PushClient client;
	private final String url;

	UploadLocationThread(PushClient pushClient, String url) {
		client = pushClient;
		this.url = url;
	}

	public final void run() {
		try {
			client.uploadResult = new HttpRequester().request(url);
			Logger.d("", "上传上传经纬度请求返回值------------>" + client.uploadResult);
			// A null reply throws here and lands in the catch, so it counts as a failure too.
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
