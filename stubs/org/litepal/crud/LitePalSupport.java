// Stand-in for the LitePal ORM library, which no registry serves: the base class of the models, a
// working replacement on android.database.sqlite (own code, written from the callers in this repo).
package org.litepal.crud;

public class LitePalSupport {

    /** Row id once saved, 0 before. */
    transient long baseObjId;

    /** Inserts the row, or updates it once saved; links the saved rows of its one-to-many lists. */
    public boolean save() {
        try {
            SQLiteStore.save(this);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes the row and the rows of its one-to-many lists; returns the rows deleted. */
    public int delete() {
        // An unsaved model deletes nothing and returns 0.
        if (baseObjId == 0) {
            return 0;
        }
        int rows = SQLiteStore.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
