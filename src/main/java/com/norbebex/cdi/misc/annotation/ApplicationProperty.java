/*
 * Runtime-retained key-value pair giving one default entry for a properties qualifier.
 */
package com.norbebex.cdi.misc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationProperty {

	String key();

	String value();

}
