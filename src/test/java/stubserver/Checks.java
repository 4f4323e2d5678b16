package stubserver;

import com.evnerix.android.TestSupport;

/** The verification code the stand-in server drew for an id_hash. */
public final class Checks {
	public static String code(String idHash) {
		return TestSupport.server.checks.get(idHash).code;
	}
}
