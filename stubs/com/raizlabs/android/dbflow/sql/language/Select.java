package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.lang.reflect.Field;

/**
 * Stand-in for DBFlow's query builder, which is not served: reads one row of a model's table
 * (see FlowManager) into a new model, one public field a column.
 */
public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }

    public static class From<T> {
        private final Class<T> table;
        private Property.Operator condition;

        From(Class<T> table) {
            this.table = table;
        }

        public From<T> where(Property.Operator condition) {
            this.condition = condition;
            return this;
        }

        /**
         * The first matching row, or null when none matches.
         */
        public T querySingle() {
            // Without where() the null condition throws here, unlike DBFlow, which then reads the
            // table's first row.
            Cursor cursor = FlowManager.getDatabase().query(table.getSimpleName(), null, condition.column + " = ?",
                    new String[]{String.valueOf(condition.value)}, null, null, null, "1");
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                T row = table.newInstance();
                for (Field field : table.getFields()) {
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                return row;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
        }
    }
}
