package com.evnerix.android.api;

import android.os.Handler;
import android.os.Looper;

import com.evnerix.android.R;
import com.evnerix.android.UApplication;
import com.evnerix.android.auth.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one command to the server, as shared/api.md describes: a JSON POST of cmd, session and
 * params, answered with code and data.
 */
public final class ApiClient {

	/**
	 * Sends the command on a new thread and hands the answer to the callback on the main thread,
	 * where the screens change their views: code 0 goes to onSuccess, another code to onErrorCode,
	 * and a failed or unreadable answer to onError.
	 */
	public final void request(final short cmd, final JSONObject params, final ApiCallback callback) {
		new Thread() {
			@Override
			public void run() {
				JSONObject answer = null;
				Exception failure = null;
				try {
					answer = post(cmd, params);
				} catch (Exception e) {
					failure = e;
				}
				final JSONObject received = answer;
				final Exception failed = failure;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						JSONObject data;
						int code;
						try {
							if (failed != null) {
								throw failed;
							}
							code = received.getInt("code");
							data = code == 0 ? received.getJSONObject("data") : null;
						} catch (Exception e) {
							callback.onError(e);
							return;
						}

						if (code != 0) {
							callback.onErrorCode(code);
							return;
						}
						try {
							callback.onSuccess(data);
						} catch (JSONException e) {
							callback.onError(e);
						}
					}
				});
			}
		}.start();
	}

	private static JSONObject post(short cmd, JSONObject params) throws IOException, JSONException {
		JSONObject body = new JSONObject();
		body.put("cmd", cmd);
		body.put("session", UserSession.getSession());
		body.put("params", params == null ? JSONObject.NULL : params);

		String server = UApplication.getInstance().getString(R.string.api_server);
		HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();

			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(bytes.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
