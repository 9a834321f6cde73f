// Stand-in for the LitePal ORM library, which no registry serves: the static queries the app calls,
// a working replacement on android.database.sqlite (own code, written from the callers in this repo).
package org.litepal;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.SQLiteStore;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    /** All rows of the model's table in id order; associations are not loaded. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return SQLiteStore.query(modelClass, null, null, "id", null);
    }

    /** The row with this id, or null; eager also loads its one-to-many lists (in id order). */
    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> rows = SQLiteStore.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null);
        if (rows.isEmpty()) {
            return null;
        }
        T model = rows.get(0);
        // Only the one-to-many lists are filled here, while eager loading in LitePal also fills
        // many-to-one fields.
        if (isEager) {
            SQLiteStore.loadAssociations((LitePalSupport) model);
        }
        return model;
    }

    /** The row with the highest id, or null when the table is empty. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = SQLiteStore.query(modelClass, null, null, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Deletes the row with this id and the rows of its one-to-many lists; returns the rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return SQLiteStore.delete(modelClass, id);
    }

    /** conditions[0] is a where clause with ? placeholders, the rest its values; none deletes all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return SQLiteStore.db(modelClass).delete(SQLiteStore.table(modelClass), null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return SQLiteStore.db(modelClass).delete(SQLiteStore.table(modelClass), conditions[0], args);
    }
}
