// Replacement for LitePal (stubs/): reads and deletes the rows of a model class's table.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = Tables.open(modelClass);
        List<Field> columns = Tables.columns(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.query(Tables.name(modelClass), null, null, null, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns) {
                    Tables.read(cursor, field, model);
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return models;
    }

    public static int delete(Class<?> modelClass, long id) {
        // Removes only the one row of this table whose id matches; LitePal's delete also clears
        // the associated rows in other tables, which this stub never touches.
        return Tables.open(modelClass).delete(Tables.name(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions: a where clause with ? placeholders, then their values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return Tables.open(modelClass).delete(Tables.name(modelClass), where, args);
    }
}
