package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the server API: marks a method that handles the event it takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

    EventPriority priority();

    boolean ignoreCancelled() default false;
}
