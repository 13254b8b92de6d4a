/*
 * Drives Paginator over Integer lists to pin down its default page size of ten and how FIRST,
 * NEXT, PRIOR, LAST and ALL move between pages, including at both ends and on a single or empty
 * page.
 */
package com.brivonix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Vector;

import org.junit.Test;

public class PaginatorTest {

	/**
	 * Pagina com os inteiros de iFrom a iTo
	 */
	private static Collection page(int iFrom, int iTo)
	{
		Vector<Integer> vctResult = new Vector<Integer>();
		for (int i = iFrom; i <= iTo; i++)
			vctResult.add(Integer.valueOf(i));
		return vctResult;
	}

	@Test
	public void testPaginateWithDefaultPageSize()
	{
		Paginator paginator = new Paginator(page(0, 24));

		assertEquals(page(0, 9), paginator.paginate(Paginator.FIRST));
		assertEquals(page(10, 19), paginator.paginate(Paginator.NEXT));
		assertEquals(page(20, 24), paginator.paginate(Paginator.NEXT));
		// NEXT on the last, partial page stays there instead of returning an empty page.
		assertEquals(page(20, 24), paginator.paginate(Paginator.NEXT));
		assertEquals(page(10, 19), paginator.paginate(Paginator.PRIOR));
		assertEquals(page(0, 9), paginator.paginate(Paginator.PRIOR));
		assertEquals(page(20, 24), paginator.paginate(Paginator.LAST));
		assertEquals(page(0, 24), paginator.paginate(Paginator.ALL));
	}

	@Test
	public void testPriorOnWholePages()
	{
		Paginator paginator = new Paginator(page(0, 29));

		assertEquals(page(0, 9), paginator.paginate(Paginator.FIRST));
		assertEquals(page(10, 19), paginator.paginate(Paginator.NEXT));
		assertEquals(page(20, 29), paginator.paginate(Paginator.NEXT));
		assertEquals(page(10, 19), paginator.paginate(Paginator.PRIOR));
		assertEquals(page(0, 9), paginator.paginate(Paginator.PRIOR));

		assertEquals(page(20, 29), paginator.paginate(Paginator.LAST));
		// From the last page of 30 elements, PRIOR goes back exactly one page to 10-19.
		assertEquals(page(10, 19), paginator.paginate(Paginator.PRIOR));
	}

	@Test
	public void testSinglePageAndEmptyCollection()
	{
		Paginator paginator = new Paginator(page(0, 9));

		// With exactly ten elements every option yields the one page.
		assertEquals(page(0, 9), paginator.paginate(Paginator.LAST));
		assertEquals(page(0, 9), paginator.paginate(Paginator.PRIOR));
		assertEquals(page(0, 9), paginator.paginate(Paginator.NEXT));

		paginator.setDataCollection(page(0, -1));
		assertTrue(paginator.paginate(Paginator.FIRST).isEmpty());
		assertTrue(paginator.paginate(Paginator.NEXT).isEmpty());
		assertTrue(paginator.paginate(Paginator.PRIOR).isEmpty());
		assertTrue(paginator.paginate(Paginator.LAST).isEmpty());
	}
}
