/*
 * Pages through a collection: paginate takes one of the FIRST, LAST, PRIOR, NEXT or ALL codes and
 * returns a new Vector with that page. The private page methods share m_iIndex, which after each
 * move holds the position just past the last element returned, so each call depends on the move
 * before it. Page size is m_iNumElements, 10 unless set. ALL and setDataCollection put the index
 * back to 0.
 */
package com.brivonix.library;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class Paginator implements Serializable {

	private Collection m_colData;
	/**
	 * Position just past the last element handed out, 0 before any page.
	 */
	private Integer m_iIndex;
	private Integer m_iNumElements;
	
	//Atributos para paginacao
	public static final Integer FIRST = new Integer(1);
	public static final Integer LAST = new Integer(2);
	public static final Integer PRIOR = new Integer(3);
	public static final Integer NEXT = new Integer(4);
	public static final Integer ALL = new Integer(5);
	
	/*
	 * Construtor - Padrao
	 */
	public Paginator()
	{
		m_colData = null;
		m_iIndex = new Integer(0);
		m_iNumElements = new Integer(10);
	}


	/*
	 * Construtor
	 */
	@SuppressWarnings("unchecked")
	public Paginator(Collection colData)
	{
		if (colData != null)
			m_colData = colData;
		
		m_iIndex = new Integer(0);
		m_iNumElements = new Integer(10);
	}
	
	
	/*
	 * @return index de paginacao
	 */
	public Integer getIndex()
	{
		return m_iIndex;
	}
	
	
	/*
	 * @return numero de elementos publicos
	 */
	public Integer getNumElements()
	{
		return m_iNumElements;
	}
	
	
	/*
	 * Estabelecer o index de paginacao
	 */
	public void setIndex(Integer iIndex)
	{
		if (iIndex.intValue() != 0)
			m_iIndex = new Integer(iIndex.intValue() - 1);
		
		m_iIndex = new Integer(iIndex.intValue());
	}
	
	
	/*
	 * Estabelecer numero de elementos publicos
	 */
	public void setNumElements(Integer iNumElements)
	{
		m_iNumElements = iNumElements;
	}
	
	@SuppressWarnings("unchecked")
	private Collection getAll()
	{
		m_iIndex = new Integer(0);
		
		return m_colData;
	}
	
	
	@SuppressWarnings("unchecked")
	private Collection getFirst()
	{
		Vector vctResult = new Vector();
		Iterator it = m_colData.iterator();
		int i = 0;

		// Runs a fixed page-size number of times, so a shorter collection just yields fewer
		// elements; with 25 elements and size 10 this returns elements 0 to 9 and leaves the index
		// at 10.
		while (i < m_iNumElements.intValue())
		{
			if (it.hasNext())
				vctResult.add(it.next());
			i++;
		}
		
		m_iIndex = new Integer(vctResult.size());
		
		return vctResult;
	}
	
	
	@SuppressWarnings("unchecked")
	private Collection getLast()
	{
		Vector vctAux = new Vector(m_colData);
		Vector vctResult = new Vector();
		int iSize = vctAux.size();
		// Size of the trailing partial page: 25 elements with size 10 gives 5, so elements 20 to
		// 24 come back and the index ends at 25.
		int iLastElements = iSize % m_iNumElements.intValue();
		int i = 0;

		// pagina completa no final, exceto para colecao vazia
		if (iLastElements == 0 && iSize > 0)
			iLastElements = m_iNumElements.intValue(); 

		for (i = iSize - iLastElements; i < iSize; i++)
			vctResult.add(vctAux.get(i));
		
		m_iIndex = new Integer(i);
		return vctResult;
	}
	
	
	@SuppressWarnings("unchecked")
	private Collection getPrior()
	{
		Vector vctResult = new Vector();
		Vector vctAux = new Vector(m_colData);
		
		int iSize = vctAux.size();
		int iOffSet = iSize % m_iNumElements.intValue();
		
		int i = 0;

		if (m_iIndex.intValue() == 0)
			return vctResult;

		// A collection that fits in one page has only the first page to go back to.
		if (iSize <= m_iNumElements.intValue())
			return getFirst();

		//-- Identificacao do Offset --//
		if (m_iIndex.intValue() == iSize)
		{
			// At the end the index sits past the last page, so the step goes back over that page
			// plus one more: 25 elements with size 10 gives 25 - 5 - 10 = 10 and returns elements
			// 10 to 19; 30 elements gives 30 - 20 = 10.
			if (iOffSet == 0)
				iOffSet = iSize - 2 * m_iNumElements.intValue();
			else
			{
				iOffSet = iSize - iOffSet;
				iOffSet -= m_iNumElements.intValue();
			}
		}
		else
			if (m_iIndex.intValue() >= 2 * m_iNumElements.intValue())
				iOffSet = m_iIndex.intValue() - 2 * m_iNumElements.intValue();
			else
				iOffSet = m_iIndex.intValue() - m_iNumElements.intValue();
		//-- Identificacao do Offset --//
		
		
		for (i = iOffSet; i < iOffSet + m_iNumElements.intValue(); i++)
			vctResult.add(vctAux.get(i));

		// Leaves the index past the page just returned, e.g. 20 after returning elements 10 to 19,
		// so a further PRIOR computes 20 - 2 * 10 = 0.
		m_iIndex = new Integer(i);
		return vctResult;
	}
	
	
	@SuppressWarnings("unchecked")
	private Collection getNext()
	{
		Vector vctResult = new Vector();
		Vector vctAux = new Vector(m_colData);
		int iSize = vctAux.size();
		int iOffSet = 0;
		int i = 0;

		//-- Identificacao do Offset --//
		iOffSet = m_iIndex.intValue();

		// From the end, NEXT returns the last page again instead of an empty one.
		if (m_iIndex.intValue() == iSize)
			return getLast();
		//-- Identificacao do Offset --//
		
		
		for (i = iOffSet; i < iOffSet + m_iNumElements.intValue() && i < iSize; i++)
			vctResult.add(vctAux.get(i));

		m_iIndex = new Integer(i);
		return vctResult;
	}
	
	
	/*
	 * Acesso coleção de dados
	 */
	@SuppressWarnings("unchecked")
	public void setDataCollection(Collection colData)
	{
		m_iIndex = new Integer(0);
		
		// A null collection keeps the previous one, though the index is still reset.
		if (colData != null)
			m_colData = colData;
	}


	/*
	 * Acesso coleção de dados
	 */	
	public Collection paginate(Integer iFunction)
	{
		@SuppressWarnings("unchecked")
		Vector vctResult = new Vector();
		
		// Codes outside 1 to 5 match no case and give an empty Vector without moving the index.
		switch(iFunction.intValue())
		{
			case 1:
				vctResult = new Vector(getFirst());
				break;
			case 2:
				vctResult = new Vector(getLast());
				break;
			case 3:
				vctResult = new Vector(getPrior());
				break;
			case 4:
				vctResult = new Vector(getNext());
				break;
			case 5:
				vctResult = new Vector(getAll());
				break;
		}
		
		return vctResult;
	}


	public Collection getCollection()
	{
		return m_colData;
	}
}
