/*
 * Outcome of one mail send attempt, as returned by the mail service.
 */
package com.norbebex.mail;

public enum MailStatusType {
	SENDED, NOT_SENDED
}
