// Stand-in for the JPush client (cn.jpush.android), which is not served here and whose push service
// can't be had: only the members this app calls. A plain stand-in: once init has been called it keeps
// the alias the app sets in memory (getAlias(), for tests); it delivers no messages of its own.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean initialised;
    private static volatile String alias;

    private JPushInterface() {
    }

    /** Starts the push service; until then an alias set has no effect. */
    public static void init(Context context) {
        initialised = true;
    }

    /** Sets the alias the push service would address this device by. */
    public static void setAlias(Context context, int sequence, String alias) {
        if (initialised) {
            JPushInterface.alias = alias;
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Stand-in only: the alias last set, null when none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }
}
