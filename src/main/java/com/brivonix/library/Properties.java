package com.brivonix.library;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.naming.Context;

/**
 * Gerenciador de Propriedades
 *
 */
public class Properties {

	/**
	 * Máquina associada ao acesso
	 */
	private String m_sMachineName = null;

	/**
	 * Porta associada ao serviço
	 */
	private String m_sJBossPort = null;

	/**
	 * Tabela de propriedades
	 */
	private Hashtable m_hasProperties = null;

	/**
	 * Constructor
	 * @param sPropFileName
	 * @param sPropMachine
	 * @param sPropPort
	 * @throws GenericException
	 */
	public Properties(String sPropFileName, String sPropMachine, String sPropPort) throws GenericException
	{
		// A missing bundle or key throws MissingResourceException, which is unchecked and not
		// wrapped in GenericException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(sPropFileName);

		if (resourceBundle != null)
		{
			m_sMachineName = resourceBundle.getString(sPropMachine);
			m_sJBossPort = resourceBundle.getString(sPropPort);
			
			m_hasProperties = new Hashtable();
		    m_hasProperties.put(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		    m_hasProperties.put(Context.PROVIDER_URL, "jnp://" + m_sMachineName + ":" + m_sJBossPort);
		}
		else
		{
			GenericException genException = new GenericException("File not found.");
			genException.setBundle("exception.filenotfound");
			throw genException;
		}
	}

	/**
	 * Busca porta
	 * @return Porta
	 */
	public String getJBossPort() {
		return m_sJBossPort;
	}

	/**
	 * Busca máquina
	 * @return Máquina
	 */
	public String getMachineName() {
		return m_sMachineName;
	}

	/**
	 * Estabelece porta
	 * @param sPort
	 */
	public void setJBossPort(String sPort) {
		// Only the field changes. The table built in the constructor keeps the old URL.
		this.m_sJBossPort = sPort;
	}

	/**
	 * Estabelece Máquina
	 * @param sMachine
	 */
	public void setMachineName(String sMachine) {
		this.m_sMachineName = sMachine;
	}

	/**
	 * Busca propriedades
	 * @return Propriedades
	 */
	public Hashtable getProperties() {
		// Returns the table itself, not a copy.
		return m_hasProperties;
	}

	/**
	 * Estabelece propriedades
	 * @param properties
	 */
	public void setProperties(Hashtable properties) {
		this.m_hasProperties = properties;
	}
}
