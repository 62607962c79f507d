/*
 * Holds stroke settings as a protocol-buffer nano message: a dashes int array plus width, opacity,
 * angle, colorName and tag. mergeFrom() accepts dashes either as one value per tag or packed,
 * keeping only values 0 to 7. a() always writes them packed, and b() sums their size the same way.
 * clear() runs from the constructor, and copy(), clone() and e() return a copy with its own dashes
 * array when it is non-empty.
 */
package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Stroke extends com.google.protobuf.nano.g implements Cloneable {

	// Bit set of the optional fields that have been set.
	private int presence;
	/**
	 * Presence bits: 1 width, 2 opacity, 4 angle, 8 colorName, 16 tag; dashes has no bit and
	 * counts as present when non-empty.
	 */
	public int[] dashes;
	private float width;
	private float opacity;
	private float angle;
	private String colorName;
	private String tag;

	public Stroke() {
		clear();
	}

	public final Stroke clear() {
		this.presence = 0;
		// dashes gets j.a rather than null, and both strings start empty with their bits cleared.
		this.dashes = com.google.protobuf.nano.j.a;
		this.width = 0.0f;
		this.opacity = 0.0f;
		this.angle = 0.0f;
		this.colorName = "";
		this.tag = "";
		this.r = -1;
		return this;
	}

	@Override
	public final void a(CodedOutputByteBufferNano output) {
		if (this.dashes != null && this.dashes.length > 0) {
			// The byte total is summed first because it is written before the values; this loop
			// matches the one in b(), so the length written and the size reported stay equal.
			int size = 0;
			for (int i = 0; i < this.dashes.length; i++) {
				size += CodedOutputByteBufferNano.b(this.dashes[i]);
			}
			// Packed encoding of field 1.
			output.e(10);
			output.e(size);
			for (int i = 0; i < this.dashes.length; i++) {
				output.e(this.dashes[i]);
			}
		}
		if ((this.presence & 1) != 0) {
			output.a(2, this.width);
		}
		if ((this.presence & 2) != 0) {
			output.a(3, this.opacity);
		}
		if ((this.presence & 4) != 0) {
			output.a(4, this.angle);
		}
		if ((this.presence & 8) != 0) {
			output.a(5, this.colorName);
		}
		if ((this.presence & 16) != 0) {
			output.a(6, this.tag);
		}
		super.a(output);
	}

	@Override
	protected final int b() {
		int size = super.b();
		if (this.dashes != null && this.dashes.length > 0) {
			int dataSize = 0;
			for (int i = 0; i < this.dashes.length; i++) {
				dataSize += CodedOutputByteBufferNano.b(this.dashes[i]);
			}
			// Packed dashes cost the data bytes, plus one byte for tag 10, plus f() of the data
			// length.
			size += dataSize + 1 + CodedOutputByteBufferNano.f(dataSize);
		}
		if ((this.presence & 1) != 0) {
			size += CodedOutputByteBufferNano.b(2, this.width);
		}
		if ((this.presence & 2) != 0) {
			size += CodedOutputByteBufferNano.b(3, this.opacity);
		}
		if ((this.presence & 4) != 0) {
			size += CodedOutputByteBufferNano.b(4, this.angle);
		}
		if ((this.presence & 8) != 0) {
			size += CodedOutputByteBufferNano.b(5, this.colorName);
		}
		return (this.presence & 16) == 0 ? size : size + CodedOutputByteBufferNano.b(6, this.tag);
	}

	public final Stroke mergeFrom(com.google.protobuf.nano.a input) {
		while (true) {
			int fieldTag = input.a();
			switch (fieldTag) {
				case 0:
					return this;
				// One dash per tag: count comes from j.b(input, 8), and input.a() runs before each
				// value after the first. Values outside 0 to 7 are dropped, so reading 3, 9, 4
				// keeps 2 values, and with [1, 2] already stored the result is [1, 2, 3, 4]; if
				// none are kept, dashes is unchanged.
				case 8: {
					int count = com.google.protobuf.nano.j.b(input, 8);
					int[] values = new int[count];
					int kept = 0;
					for (int i = 0; i < count; i++) {
						if (i != 0) {
							input.a();
						}
						int value = input.f();
						// Only known enum values are kept.
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
								values[kept++] = value;
								break;
							default:
								break;
						}
					}
					if (kept == 0) {
						break;
					}
					int length = this.dashes == null ? 0 : this.dashes.length;
					// With nothing stored and nothing dropped, values already has the right length
					// and is used directly instead of copied.
					if (length == 0 && kept == count) {
						this.dashes = values;
						break;
					}
					int[] merged = new int[length + kept];
					if (length != 0) {
						System.arraycopy(this.dashes, 0, merged, 0, length);
					}
					System.arraycopy(values, 0, merged, length, kept);
					this.dashes = merged;
					break;
				}
				// Packed dashes take two loops: the first only counts accepted values to size
				// merged, then input.e(start) is called with the value saved from input.o() before
				// that loop, and the second loop stores the values. Both loops must accept the
				// same 0 to 7 range, or merged would not match the number stored.
				case 10: {
					int limit = input.c(input.i());
					int start = input.o();
					int kept = 0;
					while (input.m() > 0) {
						switch (input.f()) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
								kept++;
								break;
							default:
								break;
						}
					}
					if (kept != 0) {
						input.e(start);
						int length = this.dashes == null ? 0 : this.dashes.length;
						int[] merged = new int[kept + length];
						if (length != 0) {
							System.arraycopy(this.dashes, 0, merged, 0, length);
						}
						while (input.m() > 0) {
							int value = input.f();
							switch (value) {
								case 0:
								case 1:
								case 2:
								case 3:
								case 4:
								case 5:
								case 6:
								case 7:
									merged[length] = value;
									length++;
									break;
								default:
									break;
							}
						}
						this.dashes = merged;
					}
					// input.d(limit) runs even when no value was kept.
					input.d(limit);
					break;
				}
				// Tags 21 through 50 set the five scalar fields and their bits, in the same field
				// order a() writes them.
				case 21:
					this.width = input.d();
					this.presence |= 1;
					break;
				case 29:
					this.opacity = input.d();
					this.presence |= 2;
					break;
				case 37:
					this.angle = input.d();
					this.presence |= 4;
					break;
				case 42:
					this.colorName = input.h();
					this.presence |= 8;
					break;
				case 50:
					this.tag = input.h();
					this.presence |= 16;
					break;
				default:
					if (com.google.protobuf.nano.j.a(input, fieldTag)) {
						break;
					}
					return this;
			}
		}
	}

	/**
	 * Clones a non-empty dashes array so changes to the copy's array don't reach this one.
	 */
	public final Stroke copy() {
		try {
			Stroke stroke = (Stroke) super.e();
			if (this.dashes != null && this.dashes.length > 0) {
				stroke.dashes = this.dashes.clone();
			}
			return stroke;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public final com.google.protobuf.nano.g b(com.google.protobuf.nano.a input) {
		return mergeFrom(input);
	}

	@Override
	public final Object clone() {
		return copy();
	}

	@Override
	public final com.google.protobuf.nano.g e() {
		return copy();
	}
}
