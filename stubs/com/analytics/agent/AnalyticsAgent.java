// Stand-in for the analytics service's agent (com.analytics.agent): it records nothing.
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
