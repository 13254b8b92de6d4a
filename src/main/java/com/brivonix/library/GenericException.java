package com.brivonix.library;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * Classe de exceção genérica para ICC
 *
 */
public class GenericException extends Exception implements Serializable {

	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Bundle associado a exceção
	 */
	private String _sBundle = null;

	/**
	 * Parâmetros da excessão
	 */
	private Vector<String> _vctParameters = new Vector<String>();

	/**
	 * Constructor
	 */
	public GenericException()
	{
		super();
	}

	/**
	 * Constructor
	 * @param sMessage
	 */
	public GenericException(String sMessage)
	{
		super(sMessage);
	}

	/**
	 * Constructor
	 * @param sMessage
	 * @param sBundle
	 */
	public GenericException(String sMessage, String sBundle)
	{
		super(sMessage);
		// The bundle is a message key kept apart from the text, for example
		// "error.create.logfile".
		_sBundle = sBundle;
	}

	/**
	 * Constructor
	 * @param sMessage
	 * @param tThrow
	 */
	public GenericException(String sMessage, Throwable tThrow)
	{
		super(sMessage, tThrow);
	}

	/**
	 * Constructor
	 * @param tThrow
	 */
	public GenericException(Throwable tThrow)
	{
		super(tThrow);
	}

	/**
	 * Busca o bundle
	 * @return Bundle
	 */
	public String getBundle()
	{
		return _sBundle;
	}

	/**
	 * Estabelece o bundle
	 * @param sBundle
	 */
	public void setBundle(String sBundle)
	{
		_sBundle = sBundle;
	}

	/**
	 * Adiciona um parâmetro
	 * @param sParameter
	 */
	public void addParameter(String sParameter)
	{
		_vctParameters.add(sParameter);
	}

	/**
	 * Busca o parâmetro
	 * @param iIndex
	 * @return Parâmetro
	 */
	public String getParameter(int iIndex)
	{
		// The index must be in 0..countParameters()-1. Anything else throws
		// ArrayIndexOutOfBoundsException.
		return _vctParameters.get(iIndex);
	}

	/**
	 * Conta o numero de parâmetros
	 * @return Numero de parâmetros
	 */
	public int countParameters()
	{
		return _vctParameters.size();
	}

	/**
	 * Recupera os parâmetros
	 * @return Lista de parâmetros
	 */
	public Collection getParameters()
	{
		// Returns the live vector, so changes made through it change this exception's parameters.
		return _vctParameters;
	}

	/**
	 * Estabelece uma lista de parâmetros
	 * @param colParameters
	 */
	public void setParameters(Collection<String> colParameters)
	{
		// Copies the given collection, so later changes to it do not reach the exception. A null
		// argument throws NullPointerException.
		_vctParameters = new Vector<String>(colParameters);
	}
}
