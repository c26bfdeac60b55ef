/*
 * Supplies one application-scoped scheduled executor with one thread per available processor; the
 * disposer shuts it down when the container ends, so it accepts no new tasks but lets already
 * submitted ones run.
 */
package com.norbebex.cdi.misc.factory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;

@ApplicationScoped
public class ScheduledExecutorServiceFactory {

	@Produces
	@ApplicationScoped
	public ScheduledExecutorService getInstance() {
		return Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
	}

	public void close(@Disposes ScheduledExecutorService scheduledExecutorService) {
		scheduledExecutorService.shutdown();
	}

}
