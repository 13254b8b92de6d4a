package com.brivonix.library;

import java.util.Collection;
import java.util.ResourceBundle;

/**
 * Classe com a sintax de como usar o paginador
 * 
 */
public class GenericPaginator {

	/**
	 * Objeto paginador
	 */
	private Paginator m_paginator;
	
	/**
	 * Numero de elementos
	 */
	private Integer m_iNumElements;	
	
	/**
	 * Construtor
	 */
	public GenericPaginator() {
	}

	/**
	 * Estabelece o numero de elementos
	 * @param numberOfElements
	 */	
	public void setNumberOfElements(Integer numberOfElements)
	{
		m_iNumElements = numberOfElements;
	}
	
	/**
	 * Estabelece o numero de elementos
	 * @param bundleName
	 */		
	public void setNumberOfElementsFromBundle(String bundleName)
	{
		  ResourceBundle bundle = ResourceBundle.getBundle(bundleName);		  
		  // The bundle must hold a "paginator" key with integer text. A missing key throws
		  // MissingResourceException and non-numeric text throws NumberFormatException.
		  m_iNumElements = new Integer(bundle.getString("paginator"));
	}
	
	/**
	 * Inicializa o paginador
	 * @param data
	 */
	public void initialize(Collection data)
	{
		m_paginator = new Paginator(data);
		// With no count set, the paginator keeps its default of 10 elements per page.
		if (m_iNumElements != null) m_paginator.setNumElements(m_iNumElements);		
		// Must run before retrievePaginated, which uses m_paginator.
		m_paginator.setIndex(new Integer(0));		
	}
	
	/**
	 * Recupera pagina
	 * @param iPaginateOption
	 * @return Dados paginados
	 */
	public PaginatedData retrievePaginated(Integer iPaginateOption)
	{
		PaginatedData pageData = new PaginatedData(m_paginator.paginate(iPaginateOption));
		pageData.setCurrentPosition(m_paginator.getIndex());
		// The total is the size of the whole collection, not of the returned page.
		pageData.setTotalOfElements(new Integer(m_paginator.getCollection().size()));
		
		return pageData;
	}   
}
