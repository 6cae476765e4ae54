// Stand-in for the LitePal ORM (org.litepal), which is not served here: only the members this app
// calls. Base class of the stored models: save() inserts the object as a new row (or updates its
// row once it has one), delete() removes its row. See org.litepal.ModelStore for the mapping.
package org.litepal.crud;

import org.litepal.ModelStore;

public class LitePalSupport {

    /** Row id of this object, 0 while not stored. */
    long baseObjId;

    /** Stores the object; false when the database refused it. */
    public boolean save() {
        return ModelStore.get().save(this);
    }

    /** Removes the object's row; returns the number of rows removed. */
    public int delete() {
        return ModelStore.get().delete(this);
    }
}
