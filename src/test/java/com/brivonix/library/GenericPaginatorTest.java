/*
 * Checks that a GenericPaginator sized from the library bundle splits six strings into pages of
 * four, and reports as position the count of elements up to the end of the page shown.
 */
package com.brivonix.library;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class GenericPaginatorTest {

	@Test
	public void testRetrievePaginatedWithSizeFromBundle()
	{
		GenericPaginator paginator = new GenericPaginator();
		paginator.setNumberOfElementsFromBundle("library");
		paginator.initialize(Arrays.asList("a", "b", "c", "d", "e", "f"));

		PaginatedData pageData = paginator.retrievePaginated(Paginator.FIRST);
		assertEquals(Arrays.asList("a", "b", "c", "d"), pageData.getCollection());
		assertEquals(Integer.valueOf(4), pageData.getCurrentPosition());
		assertEquals(Integer.valueOf(6), pageData.getTotalOfElements());

		// NEXT returns the two remaining elements, and the position stops at the total of 6 rather
		// than 8.
		pageData = paginator.retrievePaginated(Paginator.NEXT);
		assertEquals(Arrays.asList("e", "f"), pageData.getCollection());
		assertEquals(Integer.valueOf(6), pageData.getCurrentPosition());
	}
}
