/*
 * Builds a JNDI environment from the library bundle and expects the provider URL to join the
 * machine and port entries, localhost and 1099.
 */
package com.brivonix.library;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import javax.naming.Context;

import org.junit.Test;

public class PropertiesTest {

	@Test
	public void testBuildJndiEnvironmentFromBundle() throws Exception
	{
		Hashtable hasProperties = new Properties("library", "machine", "port").getProperties();

		assertEquals("org.jnp.interfaces.NamingContextFactory", hasProperties.get(Context.INITIAL_CONTEXT_FACTORY));
		assertEquals("jnp://localhost:1099", hasProperties.get(Context.PROVIDER_URL));
	}
}
