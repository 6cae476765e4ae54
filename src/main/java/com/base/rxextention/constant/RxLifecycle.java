/*
 * Integer codes for the stages of a fragment lifecycle, from attach through detach, rising in call
 * order, with values 10 to 15 left unused.
 */
package com.base.rxextention.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RxLifecycle {
    public static final int ON_ATTACH = 1;
    public static final int ON_CREATE = 2;
    public static final int ON_CREATE_VIEW = 3;
    public static final int ON_ACTIVITY_CREATED = 4;
    public static final int ON_START = 5;
    public static final int ON_RESUME = 6;
    public static final int ON_PAUSE = 7;
    public static final int ON_STOP = 8;
    public static final int ON_DESTROY_VIEW = 9;
    public static final int ON_DESTROY = 16;
    public static final int ON_DETACH = 17;

    /**
     * Source-only marker with no members, so it is gone from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
}
