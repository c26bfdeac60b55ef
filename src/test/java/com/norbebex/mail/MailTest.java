/*
 * Integration tests that run the mail service from a CDI SE container against an in-memory
 * GreenMail SMTP server, checking delivery per recipient, async completion, the loaded settings,
 * and the status or exception returned when sending fails.
 */
package com.norbebex.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.norbebex.mail.factory.Mail;
import com.norbebex.mail.service.MailService;

import jakarta.mail.internet.MimeMessage;

import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.se.SeContainer;
import javax.enterprise.inject.se.SeContainerInitializer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class MailTest {

	/**
	 * The count and index assertions rely on each test starting with an empty mailbox on this
	 * server.
	 */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

	private static SeContainer container;

	private static MailService mailService;

	@BeforeAll
	static void start() {
		// One container serves every test, so all tests share the same service and beans; it is
		// closed once after the last test.
		container = SeContainerInitializer.newInstance().initialize();
		mailService = container.select(MailService.class).get();
	}

	@AfterAll
	static void stop() {
		container.close();
	}

	@Test
	void syncSendsToEachRecipient() throws Exception {
		// Two comma-separated recipients produce two received messages, one per address.
		assertEquals(MailStatusType.SENDED, mailService.sync("a@example.com,b@example.com", "Hello", "<b>Body</b>"));
		MimeMessage[] messages = greenMail.getReceivedMessages();
		assertEquals(2, messages.length);
		for (MimeMessage message : messages) {
			assertEquals("Hello", message.getSubject());
			assertTrue(GreenMailUtil.getBody(message).contains("<b>Body</b>"));
			// The From header quotes the configured name before the address.
			assertEquals("\"app@localhost.com\" <app@localhost.com>", message.getFrom()[0].toString());
		}
	}

	@Test
	void asyncCompletesSended() throws Exception {
		// The 30-second bound makes a stalled send fail the test instead of hanging it.
		assertEquals(MailStatusType.SENDED,
				mailService.async("a@example.com", "Later", "Body").get(30, TimeUnit.SECONDS));
		assertEquals("Later", greenMail.getReceivedMessages()[0].getSubject());
	}

	@Test
	void settingsTakeFileOverDefaults() {
		Mail mail = container.select(Mail.class).get();
		assertEquals(3025, mail.getPort());
		assertEquals("localhost", mail.getHost());
		assertEquals(false, mail.getTls());
		assertEquals("app@localhost.com", mail.getFromName());
		assertEquals("app@localhost.com", mail.getFromAddress());
		assertEquals(false, mail.getAuthenticate());
		assertEquals("", mail.getUserName());
		assertEquals("", mail.getPassword());
		assertEquals("UTF-8", mail.getCharset());
	}

	@Test
	void stoppedServerGivesNotSended() {
		// With no server listening, sync reports NOT_SENDED instead of throwing.
		greenMail.stop();
		assertEquals(MailStatusType.NOT_SENDED, mailService.sync("a@example.com", "Lost", "Body"));
	}

	@Test
	void malformedAddressThrows() {
		// An unparsable address, unlike a refused connection, comes back as a CompletionException.
		assertThrows(CompletionException.class, () -> mailService.sync("a@example.com,bad<address", "Bad", "Body"));
	}

}
