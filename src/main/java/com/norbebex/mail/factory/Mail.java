/*
 * Mutable holder for SMTP connection and sender settings; wrapper types leave an unset value null
 * rather than zero or false.
 */
package com.norbebex.mail.factory;

public class Mail {

	private String host;
	private Integer port;
	private Boolean tls;
	private String fromName;
	private String fromAddress;
	private Boolean authenticate;
	private String userName;
	private String password;
	/**
	 * The charset is kept as a name such as UTF-8, not a Charset object, so nothing here checks
	 * that it exists.
	 */
	private String charset;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Boolean getTls() {
		return tls;
	}

	public void setTls(Boolean tls) {
		this.tls = tls;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public Boolean getAuthenticate() {
		return authenticate;
	}

	public void setAuthenticate(Boolean authenticate) {
		this.authenticate = authenticate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

}
