// Stand-in for the LitePal ORM (org.litepal), which is not served here: only the members this app
// calls. Entry point: initialize with the application Context, then build queries.
package org.litepal;

import android.content.Context;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        ModelStore.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    /** Every stored object of the class, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }
}
