package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for AndroidEventBus' @Subscriber (org.simple.eventbus), written for this project from
 * how the app uses it: marks a public one-argument method as receiving events posted with its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** The tag of untagged posts and of subscribers that name no tag. */
    String DEFAULT_TAG = "default_tag";

    /**
     * Lacks AndroidEventBus's mode() delivery-thread setting.
     */
    String tag() default DEFAULT_TAG;
}
