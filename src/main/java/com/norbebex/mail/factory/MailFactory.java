/*
 * Builds the SMTP settings used to send mail. Values from mail.properties, with the defaults
 * declared on the annotation, are copied into a new Mail each time the producer runs. String
 * values are converted to the port number and the TLS and authentication flags.
 */
package com.norbebex.mail.factory;

import com.norbebex.cdi.misc.annotation.ApplicationProperties;
import com.norbebex.cdi.misc.annotation.ApplicationProperty;

import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

@ApplicationScoped
public class MailFactory {

	@Inject
	@ApplicationProperties(name = "mail.properties", defaults = {
			@ApplicationProperty(key = "mail.server", value = "localhost"),
			@ApplicationProperty(key = "mail.port", value = "25"),
			@ApplicationProperty(key = "mail.tls", value = "false"),
			@ApplicationProperty(key = "mail.from.name", value = "app@localhost.com"),
			@ApplicationProperty(key = "mail.from.address", value = "app@localhost.com"),
			@ApplicationProperty(key = "mail.authenticate", value = "false"),
			@ApplicationProperty(key = "mail.username", value = ""),
			@ApplicationProperty(key = "mail.password", value = ""),
			@ApplicationProperty(key = "mail.charset", value = "UTF-8") })
	private Properties properties;

	@Produces
	public Mail getInstance() {
		Mail smtp = new Mail();
		smtp.setHost(properties.getProperty("mail.server"));
		// Integer.valueOf throws NumberFormatException if mail.port is not a decimal number, so a
		// bad port fails when the Mail is produced.
		smtp.setPort(Integer.valueOf(properties.getProperty("mail.port")));
		// Boolean.valueOf yields true only for "true" in any letter case; any other text, such as
		// "yes", becomes false.
		smtp.setTls(Boolean.valueOf(properties.getProperty("mail.tls")));
		smtp.setFromName(properties.getProperty("mail.from.name"));
		smtp.setFromAddress(properties.getProperty("mail.from.address"));
		smtp.setAuthenticate(Boolean.valueOf(properties.getProperty("mail.authenticate")));
		smtp.setUserName(properties.getProperty("mail.username"));
		smtp.setPassword(properties.getProperty("mail.password"));
		smtp.setCharset(properties.getProperty("mail.charset"));
		return smtp;
	}

}
