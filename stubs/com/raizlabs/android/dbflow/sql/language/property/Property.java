package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow's column property: a column of a model's table.
 */
public class Property<T> {
    public final Class<?> table;
    public final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    public Operator eq(T value) {
        return new Operator(name, value);
    }

    /**
     * A column equal to a value.
     */
    public static class Operator {
        public final String column;
        public final Object value;

        Operator(String column, Object value) {
            this.column = column;
            this.value = value;
        }
    }
}
