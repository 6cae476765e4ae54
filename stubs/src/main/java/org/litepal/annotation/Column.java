// Stand-in for the LitePal ORM (org.litepal), which is not served here: only the members this app
// calls. Marks a model field: unique (a save with a value already stored replaces that row) or
// ignore (not stored).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    boolean ignore() default false;
}
