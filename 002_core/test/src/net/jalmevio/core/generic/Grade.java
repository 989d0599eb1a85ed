package net.jalmevio.core.generic;

import java.sql.Types;

/**
 * The tests' own constants, declared out of value order.
 */
public class Grade extends GenericEnum<Grade, String> {

	public static final Grade LOW = new Grade("L", "낮음");

	public static final Grade HIGH = new Grade("H", "높음");

	public static final Grade MIDDLE = new Grade("M", "보통");

	private Grade(String value, String descr) {
		super(value, descr);
	}

	public static int getType() {
		return Types.VARCHAR;
	}
}
