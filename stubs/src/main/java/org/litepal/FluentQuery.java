// Stand-in for the LitePal ORM (org.litepal), which is not served here: only the members this app
// calls. A query being built: where (an SQL condition with ? placeholders, then its values), order
// (an SQL ORDER BY list), limit; find runs it.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    String where;
    String[] whereArgs;
    String order;
    int limit = -1;

    FluentQuery() {
    }

    /** conditions[0] is the condition, e.g. "cityAdcode=?"; the rest are the values of its ?s. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    /** e.g. "id desc". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.get().find(modelClass, this);
    }
}
