// Stand-in for the Bee database kit (outside code): marks a field of a table entry as a column.
package com.alibaba.bee.impl.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBColumn {
    String name();

    boolean id() default false;

    /** The column's place among the table's columns. */
    int sort() default 0;

    /** The unique index that the column belongs to, if any. */
    String uniqueIndexName() default "";
}
