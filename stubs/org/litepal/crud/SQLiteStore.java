// Stand-in for the LitePal ORM library, which no registry serves: the internal part of the working
// replacement (own code). One app database "litepal.db"; a table per model class, named after it, made
// on first use from the model's non-static, non-transient fields: int/long/float/double/boolean/String
// columns, field "id" as the primary key (a model without it still has the column), a field of another
// model type as the foreign key column "<thatclass>_id", and a List<Model> field as the one-to-many
// side of such a key (no column). All values go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SQLiteStore {

    private static SQLiteDatabase database;
    /** The application the database belongs to (a new one, as in a new process, opens its own). */
    private static Context owner;
    private static final Set<Class<?>> created = new HashSet<>();

    private SQLiteStore() {
    }

    public static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String foreignKey(Class<?> cls) {
        return table(cls) + "_id";
    }

    /** The database, with the table of this model made if it is not there yet. */
    public static synchronized SQLiteDatabase db(Class<?> cls) {
        if (database == null || owner != LitePalApplication.getContext()) {
            owner = LitePalApplication.getContext();
            // The database name is fixed in this stub, while LitePal reads it from litepal.xml.
            database = owner.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            created.clear();
        }
        if (created.add(cls)) {
            // An existing table keeps its old columns, so a field added later gets no column,
            // unlike LitePal, which alters its tables when the version in litepal.xml goes up.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                if (isModel(f.getType())) {
                    sql.append(", ").append(foreignKey(f.getType())).append(" INTEGER");
                } else if (isColumn(f)) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static boolean isModel(Class<?> type) {
        return LitePalSupport.class.isAssignableFrom(type);
    }

    /** A plain value column other than the id. */
    private static boolean isColumn(Field f) {
        Class<?> t = f.getType();
        return !f.getName().equals("id") && (t == int.class || t == long.class || t == float.class
                || t == double.class || t == boolean.class || t == String.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        return t == float.class || t == double.class ? "REAL" : "INTEGER";
    }

    /** The model class a List field holds, or null when it is no one-to-many field. */
    private static Class<?> listModel(Field f) {
        if (List.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (arg instanceof Class && isModel((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    private static void setId(LitePalSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        for (Field f : fields(model.getClass())) {
            if (f.getName().equals("id")) {
                if (f.getType() == int.class) {
                    f.setInt(model, (int) id);
                } else if (f.getType() == long.class) {
                    f.setLong(model, id);
                }
            }
        }
    }

    static void save(LitePalSupport model) {
        Class<?> cls = model.getClass();
        SQLiteDatabase db = db(cls);
        try {
            ContentValues values = new ContentValues();
            for (Field f : fields(cls)) {
                Class<?> t = f.getType();
                Object v = f.get(model);
                if (isModel(t)) {
                    // the many-to-one link, once the other row is saved
                    if (v != null && ((LitePalSupport) v).baseObjId != 0) {
                        values.put(foreignKey(t), ((LitePalSupport) v).baseObjId);
                    }
                } else if (!isColumn(f)) {
                    // Fields of other types, such as Date, byte[], short or char, are silently
                    // left out of the row in this stub, unlike LitePal, which stores them.
                    continue;
                } else if (t == boolean.class) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (t == String.class) {
                    values.put(f.getName(), (String) v);
                } else if (t == float.class || t == double.class) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else {
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
            if (model.baseObjId == 0) {
                long id = db.insertOrThrow(table(cls), null, values);
                setId(model, id);
            } else {
                db.update(table(cls), values, "id = ?", new String[]{String.valueOf(model.baseObjId)});
            }
            // the one-to-many side: the already saved rows of each list get this row's id as their key
            for (Field f : fields(cls)) {
                Class<?> child = listModel(f);
                if (child != null && f.get(model) != null) {
                    ContentValues link = new ContentValues();
                    link.put(foreignKey(cls), model.baseObjId);
                    for (Object o : (List<?>) f.get(model)) {
                        long childId = ((LitePalSupport) o).baseObjId;
                        if (childId != 0) {
                            db(child).update(table(child), link, "id = ?", new String[]{String.valueOf(childId)});
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> query(Class<T> cls, String selection, String[] args, String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = db(cls).query(table(cls), null, selection, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                for (Field f : fields(cls)) {
                    if (!isColumn(f)) {
                        continue;
                    }
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == int.class) {
                        f.setInt(model, c.getInt(i));
                    } else if (t == long.class) {
                        f.setLong(model, c.getLong(i));
                    } else if (t == float.class) {
                        f.setFloat(model, c.getFloat(i));
                    } else if (t == double.class) {
                        f.setDouble(model, c.getDouble(i));
                    } else if (t == boolean.class) {
                        f.setBoolean(model, c.getInt(i) != 0);
                    } else {
                        f.set(model, c.getString(i));
                    }
                }
                setId((LitePalSupport) model, c.getLong(c.getColumnIndexOrThrow("id")));
                rows.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Fills each one-to-many list of the model with the rows keyed to it, in id order. */
    public static void loadAssociations(LitePalSupport model) {
        try {
            for (Field f : fields(model.getClass())) {
                Class<?> child = listModel(f);
                if (child != null) {
                    f.set(model, new ArrayList<>(query(child, foreignKey(model.getClass()) + " = ?",
                            new String[]{String.valueOf(model.baseObjId)}, "id", null)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the row and the rows of its one-to-many lists keyed to it; returns the rows deleted. */
    public static int delete(Class<?> cls, long id) {
        String[] args = {String.valueOf(id)};
        int rows = 0;
        for (Field f : fields(cls)) {
            Class<?> child = listModel(f);
            if (child != null) {
                rows += db(child).delete(table(child), foreignKey(cls) + " = ?", args);
            }
        }
        return rows + db(cls).delete(table(cls), "id = ?", args);
    }
}
