/*
 * Checks GenericEnum through the Grade constants. Lookup by value trims spaces and rejects unknown
 * values, getEnums iterates in value order rather than declaration order, and the setters refuse
 * to change a constant.
 */
package net.jalmevio.core.generic;

import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.TestCase;

public class GenericEnumTest extends TestCase {

	public void testLookup() {
		assertSame(Grade.MIDDLE, GenericEnum.lookup(Grade.class, "M"));
		assertSame(Grade.HIGH, GenericEnum.lookup(Grade.class, " H  "));
		try {
			GenericEnum.lookup(Grade.class, "X");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	public void testGetEnumsInValueOrder() {
		// Grade declares L, H, M, but the expected order H, L, M is sorted by value.
		assertEquals(Arrays.asList(Grade.HIGH, Grade.LOW, Grade.MIDDLE), new ArrayList<Grade>(GenericEnum.getEnums(Grade.class)));
	}

	public void testSettersRefuse() {
		try {
			Grade.LOW.setValue("Z");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
		try {
			Grade.LOW.setDescr("?");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
		// The refused setter left the constant's value intact.
		assertEquals("L", Grade.LOW.getValue());
	}
}
