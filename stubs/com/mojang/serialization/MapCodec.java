// Stand-in for DataFixerUpper's MapCodec: decodes a data file's object into a value.
package com.mojang.serialization;

public final class MapCodec<A> {
	private final A unitValue;

	private MapCodec(A unitValue) {
		this.unitValue = unitValue;
	}

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>(value);
	}

	/** A unit codec reads every input as its one value. */
	public A decode(Object input) {
		return unitValue;
	}
}
