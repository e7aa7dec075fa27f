package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * Stand-in for DBFlow's set-up, which is not served: opens the app's SQLite database and makes a
 * table per model class, named after the class, with a text column per public field.
 */
public class FlowManager {
    public static final String DATABASE_NAME = "michat.db";
    private static SQLiteDatabase database;

    public static void init(Context context, Class<?>... tables) {
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (Class<?> table : tables) {
            StringBuilder columns = new StringBuilder();
            for (Field field : table.getFields()) {
                // Every column is TEXT here, unlike DBFlow, which types each column by its field.
                columns.append(columns.length() == 0 ? "" : ", ").append(field.getName()).append(" TEXT");
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table.getSimpleName() + " (" + columns + ")");
        }
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
