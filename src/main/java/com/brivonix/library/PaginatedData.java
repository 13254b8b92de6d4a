package com.brivonix.library;

import java.io.Serializable;
import java.util.Collection;

/**
 * Classe que contém a informação de paginação
 * 
 */
public class PaginatedData implements Serializable 
{
	/**
	 * Atributos modificados da paginação
	 */
	private Collection m_colData;
	/**
	 * Both constructors start the position and total at zero. Only the no-argument one leaves the
	 * data null.
	 */
	private Integer m_iIndexCurrent, m_iTotalOfElements;
	
	/**
	 * Construtor padrao
	 */
	public PaginatedData()
	{
		m_colData = null;
		m_iIndexCurrent = new Integer(0);
		m_iTotalOfElements = new Integer(0);
	}
	
	/**
	 * Construtor
	 * 
	 * @param colData
	 */
	public PaginatedData(Collection colData)
	{
		// The collection is stored as given, not copied.
		m_colData = colData;
		m_iIndexCurrent = new Integer(0);
		m_iTotalOfElements = new Integer(0);
	}
	
	/**
	 * Recuperar dados da coleção
	 * @return data
	 */
	public Collection getCollection()
	{
		return m_colData;
	}
	
	/**
	 * Recuperar a posição atual
	 * 
	 * @return current position 
	 */
	public Integer getCurrentPosition()
	{
		// Copies through intValue, so a null set by setCurrentPosition throws NullPointerException
		// here.
		return new Integer(m_iIndexCurrent.intValue());
	}
	
	/**
	 * @return total of elements of collection
	 */
	public Integer getTotalOfElements()
	{
		return m_iTotalOfElements;
	}
	
	
	/**
	 * Estabelecer coleção de dados
	 * 
	 * @param colData
	 */
	public void setCollection(Collection colData)
	{
		m_colData = colData;
	}
	
	
	/**
	 * Estabelecer posição atual
	 * 
	 * @param iPosition
	 */
	public void setCurrentPosition(Integer iPosition)
	{
		m_iIndexCurrent = iPosition;
	}
	
	
	/**
	 * Estabelecer total de ítens
	 * 
	 * @param iTotalOfElements
	 */
	public void setTotalOfElements(Integer iTotalOfElements)
	{
		m_iTotalOfElements = iTotalOfElements;
	}
}
