package com.solvavel.encollect_ugro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.server.StubServer;

/**
 * Robolectric's runner with the server stand-in: the server starts once per JVM, before any app
 * class loads, and the setting encollect.server.url points at it. The stubs.server classes are
 * left to the JVM's own class loader, so every Robolectric sandbox sees the same server.
 */
public class AppRunner extends RobolectricTestRunner {
	static {
		StubServer.shared();
	}

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("stubs.server").build();
	}
}
