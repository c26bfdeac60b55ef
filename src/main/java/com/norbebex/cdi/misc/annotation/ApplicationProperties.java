package com.norbebex.cdi.misc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

/**
 * Qualifies an injected Properties read from the classpath resource name, over its defaults.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface ApplicationProperties {

	@Nonbinding
	String name();

	@Nonbinding
	ApplicationProperty[] defaults() default {};

}
