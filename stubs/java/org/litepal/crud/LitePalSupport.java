// Replacement for LitePal (stubs/): base of the stored models; save() inserts the model's fields as a
// row (or updates the row its id names) and writes the new row id back into the model.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        SQLiteDatabase db = Tables.open(getClass());
        String table = Tables.name(getClass());
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : Tables.columns(getClass())) {
                if (Tables.isId(field)) {
                    idField = field;
                } else {
                    Tables.put(values, field, this);
                }
            }
            Object idValue = idField == null ? null : idField.get(this);
            long id = idValue == null ? 0 : ((Number) idValue).longValue();
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            if (id > 0) {
                values.put("id", id);
            }
            long rowId = db.insert(table, null, values);
            if (rowId != -1 && idField != null) {
                idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class
                        ? (Object) (int) rowId : (Object) rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot save " + getClass().getName(), e);
        }
    }
}
