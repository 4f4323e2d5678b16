/*
 * Checks that ApiClient sends each kind of answer to the right callback method, and does so on the
 * main looper's thread, against a server started fresh before each test.
 */
package com.evnerix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.evnerix.android.TestSupport;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void dispatchesAnswersToTheCallback() throws Exception {
		// Command 1405 answers code 0 with data holding count, while 1402 with id 999 answers a
		// non-zero code that reaches onStatus through onErrorCode.
		assertTrue(((JSONObject) call(1405, null, false)).has("count"));
		assertEquals(10005, call(1402, new JSONObject().put("id", 999), false));
		// ApiClient catches a JSONException thrown inside onSuccess and passes it to onError.
		assertTrue(call(1405, null, true) instanceof JSONException);
		// With the server stopped the connection fails, and the IOException reaches onError.
		TestSupport.server.stop();
		assertTrue(call(1405, null, false) instanceof IOException);
	}

	@Test
	public void answersOnTheMainThread() throws Exception {
		AtomicReference<Thread> thread = new AtomicReference<Thread>();
		new ApiClient().request((short) 1405, null, new ApiCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				thread.set(Thread.currentThread());
			}
		});
		TestSupport.waitUntil(() -> thread.get() != null);
		assertEquals(Looper.getMainLooper().getThread(), thread.get());
	}

	/**
	 * Runs the main looper until one of the three methods stores a value, then returns the data,
	 * the code or the error.
	 */
	private static Object call(int cmd, JSONObject params, boolean throwing) throws Exception {
		AtomicReference<Object> result = new AtomicReference<Object>();
		new ApiClient().request((short) cmd, params, new ApiCallback() {
			@Override
			public void onSuccess(JSONObject data) throws JSONException {
				result.set(throwing ? data.getJSONArray("none") : data);
			}

			@Override
			public void onStatus(int code) {
				result.set(code);
			}

			@Override
			public void onError(Throwable e) {
				result.set(e);
			}
		});
		TestSupport.waitUntil(() -> result.get() != null);
		return result.get();
	}
}
