// Stand-in for the Bee database kit (outside code): the base of a table's row class.
package com.alibaba.bee.impl.table;

public class TableEntry {

    /** The annotated columns of the entry class, in their sort order. */
    public static java.util.List<java.lang.reflect.Field> columns(Class<?> type) {
        java.util.List<java.lang.reflect.Field> fields = new java.util.ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(DBColumn.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        fields.sort(java.util.Comparator.comparingInt(f -> f.getAnnotation(DBColumn.class).sort()));
        return fields;
    }
}
