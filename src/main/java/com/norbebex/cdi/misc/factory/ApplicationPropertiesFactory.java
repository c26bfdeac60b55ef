/*
 * Builds injected Properties from annotation defaults, then overlays a classpath resource found
 * through the context class loader.
 */
package com.norbebex.cdi.misc.factory;

import com.norbebex.cdi.misc.annotation.ApplicationProperties;
import com.norbebex.cdi.misc.annotation.ApplicationProperty;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

@ApplicationScoped
public class ApplicationPropertiesFactory {

	/**
	 * Loads the named classpath resource, if any, over the defaults.
	 */
	@Produces
	@ApplicationProperties(name = "")
	public Properties getInstance(InjectionPoint injectionPoint) throws IOException {
		// Both qualifier members are nonbinding, so this empty-named producer matches every
		// qualified injection point and reads the real name and defaults from the injection site.
		ApplicationProperties annotation = injectionPoint.getAnnotated().getAnnotation(ApplicationProperties.class);
		Properties properties = new Properties();
		for (ApplicationProperty property : annotation.defaults()) {
			properties.setProperty(property.key(), property.value());
		}
		// A missing resource gives null and the defaults stand; otherwise load overwrites matching
		// keys, so a default port 25 and a file port 3025 give 3025.
		try (InputStream input = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(annotation.name())) {
			if (input != null) {
				properties.load(input);
			}
		}
		return properties;
	}

}
