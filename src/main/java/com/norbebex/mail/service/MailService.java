/*
 * Sends one message either blocking or through a future that completes with its status.
 */
package com.norbebex.mail.service;

import com.norbebex.mail.MailStatusType;

import java.util.concurrent.CompletableFuture;

public interface MailService {

	MailStatusType sync(String to, String subject, String message);

	CompletableFuture<MailStatusType> async(String to, String subject, String message);

}
