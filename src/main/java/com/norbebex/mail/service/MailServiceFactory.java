/*
 * Sends mail through Apache Commons Email using the injected Mail settings. async runs send on the
 * injected executor and maps success to SENDED. sync waits on that same future. Each send builds a
 * fresh HtmlEmail.
 */
package com.norbebex.mail.service;

import com.norbebex.mail.MailStatusType;
import com.norbebex.mail.factory.Mail;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApplicationScoped
public class MailServiceFactory implements MailService {

	private static final Logger logger = LoggerFactory.getLogger(MailServiceFactory.class);

	@Inject
	private ScheduledExecutorService scheduledExecutorService;

	@Inject
	private Mail smtp;

	@Override
	public CompletableFuture<MailStatusType> async(String to, String subject, String message) {
		// Only EmailException becomes NOT_SENDED; a RuntimeException from address parsing
		// completes the future exceptionally instead.
		return CompletableFuture.supplyAsync(() -> {
			try {
				send(to, subject, message);
				return MailStatusType.SENDED;
			} catch (EmailException emailException) {
				logger.error("Could not send mail with error", emailException);
				return MailStatusType.NOT_SENDED;
			}
		}, scheduledExecutorService);
	}

	private void send(String to, String subject, String message) throws EmailException {
		Email email = new HtmlEmail();
		email.setHostName(smtp.getHost());
		email.setSmtpPort(smtp.getPort());
		email.setFrom(smtp.getFromAddress(), smtp.getFromName());
		// STARTTLS is required as well as enabled, so a server that cannot upgrade fails the send.
		if (smtp.getTls()) {
			email.setStartTLSEnabled(true);
			email.setStartTLSRequired(true);
		}
		email.setCharset(smtp.getCharset());
		if (smtp.getAuthenticate()) {
			email.setAuthentication(smtp.getUserName(), smtp.getPassword());
		}
		email.setSubject(subject);
		email.setMsg(message);

		// Recipients are comma-separated, and one invalid part aborts the whole send before any
		// mail goes out.
		email.setTo(Arrays.asList(to.split(",")).stream().map(mailAddress -> {
			try {
				return new InternetAddress(mailAddress);
			} catch (AddressException e) {
				throw new RuntimeException(e);
			}
		}).collect(Collectors.toList()));

		email.send();
	}

	@Override
	public MailStatusType sync(String to, String subject, String message) {
		// join blocks the caller and rethrows a failed future as CompletionException, so a bad
		// address surfaces as an exception, not NOT_SENDED.
		return async(to, subject, message).join();
	}

}
