// Stand-in for the LitePal ORM (org.litepal), which is not served here: the store behind LitePal and
// LitePalSupport (not an API the app calls). A small ORM over android.database.sqlite: one database
// file (named by <dbname value="..."/> in assets/litepal.xml when present, else "litepal"), one
// table per model class, named after the class and created on first use from its fields (String,
// int, long, short, float, double, boolean and their boxes, Date; static, transient and
// @Column(ignore = true) fields and fields of other types are not stored), plus an "id" row id
// column. A model field named id is not a column: it is set to the row id on save and find.
// @Column(unique = true) columns replace the row already holding the value. Values always go to
// SQLite as bound parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each model class is mapped by reflection once, on its first use, and the result is cached per
 * store; that same first use creates the class's table or adds its missing columns, and save,
 * delete and find then work from the cached column list. Unlike LitePal, which builds its tables
 * from the mapping list and version in litepal.xml and upgrades them when the version rises, this
 * stub reads only the database name, keeps version 1 with an empty onUpgrade, and never drops or
 * changes a column.
 */
public final class ModelStore {

    private static final List<Class<?>> STORED_TYPES = Arrays.asList(
            String.class, int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            float.class, Float.class, double.class, Double.class, boolean.class, Boolean.class, Date.class);

    private static ModelStore instance;

    private final Context context;
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Field baseObjId;

    private static final class Table {
        String name;
        final List<Field> columns = new ArrayList<>();
        final Set<Field> unique = new HashSet<>();
        Field idField;
    }

    /** A new application (as each Robolectric test has) gets a store of its own database. */
    static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ModelStore(app);
        }
    }

    public static synchronized ModelStore get() {
        if (instance == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return instance;
    }

    private ModelStore(Context context) {
        this.context = context;
        String name = databaseName(context);
        helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each model class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        try {
            baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
            baseObjId.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String databaseName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(bytes.toString(StandardCharsets.UTF_8.name()));
            if (m.find()) {
                return m.group(1).trim();
            }
        } catch (IOException e) {
            // No litepal.xml: the default name.
        }
        return "litepal";
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private synchronized Table table(Class<?> modelClass) {
        Table table = tables.get(modelClass);
        if (table != null) {
            return table;
        }
        table = new Table();
        table.name = modelClass.getSimpleName().toLowerCase();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || (column != null && column.ignore()) || !STORED_TYPES.contains(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getName().equalsIgnoreCase("id")) {
                    if (table.idField == null) {
                        table.idField = field;
                    }
                    continue;
                }
                table.columns.add(field);
                if (column != null && column.unique()) {
                    table.unique.add(field);
                }
            }
        }

        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : table.columns) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            if (table.unique.contains(field)) {
                sql.append(" UNIQUE ON CONFLICT REPLACE");
            }
        }
        db.execSQL(sql.append(')').toString());

        // A model that gained fields since its table was made gets the new columns.
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null)) {
            int nameColumn = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameColumn).toLowerCase());
            }
        }
        for (Field field : table.columns) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
            }
        }
        tables.put(modelClass, table);
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    public synchronized boolean save(LitePalSupport model) {
        Table table = table(model.getClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            long id = baseObjId.getLong(model);
            StringBuilder sql = new StringBuilder();
            if (id > 0) {
                sql.append("UPDATE ").append(quote(table.name)).append(" SET ");
                for (int i = 0; i < table.columns.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(quote(table.columns.get(i).getName())).append(" = ?");
                }
                sql.append(" WHERE id = ?");
                if (!table.columns.isEmpty()) {
                    try (SQLiteStatement statement = db.compileStatement(sql.toString())) {
                        bindValues(statement, table, model);
                        statement.bindLong(table.columns.size() + 1, id);
                        if (statement.executeUpdateDelete() > 0) {
                            return true;
                        }
                    }
                }
                if (rowExists(db, table, id)) {
                    return true;
                }
            }
            sql.setLength(0);
            sql.append("INSERT INTO ").append(quote(table.name)).append(" (");
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < table.columns.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(quote(table.columns.get(i).getName()));
                marks.append(i > 0 ? ", ?" : "?");
            }
            String insert = table.columns.isEmpty()
                    ? "INSERT INTO " + quote(table.name) + " DEFAULT VALUES"
                    : sql.append(") VALUES (").append(marks).append(')').toString();
            long rowId;
            try (SQLiteStatement statement = db.compileStatement(insert)) {
                bindValues(statement, table, model);
                rowId = statement.executeInsert();
            }
            if (rowId <= 0) {
                return false;
            }
            setRowId(model, table, rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (android.database.SQLException e) {
            return false;
        }
    }

    private static boolean rowExists(SQLiteDatabase db, Table table, long id) {
        try (Cursor cursor = db.rawQuery("SELECT id FROM " + quote(table.name) + " WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst();
        }
    }

    private static void bindValues(SQLiteStatement statement, Table table, Object model) throws IllegalAccessException {
        for (int i = 0; i < table.columns.size(); i++) {
            Object value = table.columns.get(i).get(model);
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof String) {
                statement.bindString(index, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                statement.bindLong(index, ((Date) value).getTime());
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else {
                statement.bindLong(index, ((Number) value).longValue());
            }
        }
    }

    private void setRowId(Object model, Table table, long rowId) throws IllegalAccessException {
        baseObjId.setLong(model, rowId);
        Field idField = table.idField;
        if (idField == null) {
            return;
        }
        Class<?> type = idField.getType();
        if (type == String.class) {
            idField.set(model, String.valueOf(rowId));
        } else if (type == int.class || type == Integer.class) {
            idField.set(model, (int) rowId);
        } else if (type == long.class || type == Long.class) {
            idField.set(model, rowId);
        } else if (type == short.class || type == Short.class) {
            idField.set(model, (short) rowId);
        }
    }

    public synchronized int delete(LitePalSupport model) {
        try {
            long id = baseObjId.getLong(model);
            if (id <= 0) {
                return 0;
            }
            Table table = table(model.getClass());
            int count = helper.getWritableDatabase().delete(quote(table.name), "id = ?", new String[]{String.valueOf(id)});
            baseObjId.setLong(model, 0);
            return count;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized <T> List<T> find(Class<T> modelClass, FluentQuery query) {
        Table table = table(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(table.name));
        if (query.where != null && !query.where.trim().isEmpty()) {
            sql.append(" WHERE ").append(query.where);
        }
        if (query.order != null && !query.order.trim().isEmpty()) {
            sql.append(" ORDER BY ").append(query.order);
        }
        if (query.limit >= 0) {
            sql.append(" LIMIT ").append(query.limit);
        }
        List<T> results = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql.toString(), query.whereArgs)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idColumn = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : table.columns) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0) {
                        readValue(cursor, column, field, model);
                    }
                }
                setRowId(model, table, cursor.getLong(idColumn));
                results.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " (it needs a no-argument constructor)", e);
        }
        return results;
    }

    private static void readValue(Cursor cursor, int column, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(column)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(model, cursor.getString(column));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(column));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(column));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(column));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(column));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(column));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getLong(column) != 0);
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(column)));
        }
    }
}
