/*
 * Hand-run demo that boots a CDI SE container, sends one message synchronously and one
 * asynchronously to the recipient given as the first argument, and prints each status.
 */
package com.norbebex.mail;

import com.norbebex.mail.service.MailService;

import javax.enterprise.inject.se.SeContainer;
import javax.enterprise.inject.se.SeContainerInitializer;

public class MailExample {

	public static void main(String[] args) {
		try (SeContainer container = SeContainerInitializer.newInstance().initialize()) {
			MailService mailService = container.select(MailService.class).get();
			System.out.println("sync: " + mailService.sync(args[0], "Sync example", "<b>Sent with sync</b>"));
			System.out.println("async: " + mailService.async(args[0], "Async example", "<b>Sent with async</b>").join());
		}
	}

}
