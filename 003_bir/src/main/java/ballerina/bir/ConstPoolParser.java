/*
 * Reads a constant pool from a byte reader into a ConstPool map, then turns its type entries into
 * parsed types. parse reads an entry count and calls parseConstPoolEntry once per entry, which
 * reads a tag and hands off to one per-kind method; each stores its value in a cp array at the
 * slot given by field i, so every value keeps its pool index. Type entries are kept as raw bytes
 * and parsed only after the whole pool is read. __init must run before parse. Any method can
 * suspend on strand.yield by pushing its locals and state as a frame, and resumes from that frame
 * on its next call.
 */
package ballerina.bir;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fields and methods are reached by name through call, get and set, and all parsing progress lives
 * in the four fields below.
 */
public class ConstPoolParser extends AbstractObjectValue implements ObjectValue {

	/**
	 * Source of every read; each per-kind method fetches it again through get rather than
	 * receiving it as an argument.
	 */
	ObjectValue reader ;
	/**
	 * Result of parse; holds the arrays "ints", "floats", "strings", "bytes" and "packages", each
	 * filled at the index of the entry that produced the value.
	 */
	MapValue cp ;
	/**
	 * Index of the entry being read; __init sets it to 0, parse raises it after each finished
	 * entry, and the per-kind methods use it as their store slot.
	 */
	long i ;
	/**
	 * Raw type bytes stored at their entry index; the element type admits nil, and only byte-array
	 * elements are parsed in parse's second phase.
	 */
	ArrayValue unparsedTypes ;

	public ConstPoolParser(BObjectType type) {
		super(type);
	}

	@Override
	public Object call(Strand strand, String name, Object[] args) {
		// Dispatches runtime calls by name; only parse hands back a value, and any unknown name
		// throws. __init expects args[0] to be the reader and args[1] a Boolean.
		switch (name) {
			case "parseByte" :
				parseByte(strand);
				return null;

			case "parseType" :
				parseType(strand);
				return null;

			case "parseConstPoolEntry" :
				parseConstPoolEntry(strand);
				return null;

			case "__init" :
				__init(strand, (ObjectValue) args[0], (Boolean) args[1]);
				return null;

			case "parseModuleID" :
				parseModuleID(strand);
				return null;

			case "parseFloat" :
				parseFloat(strand);
				return null;

			case "parseString" :
				parseString(strand);
				return null;

			case "parse" :
				return parse(strand);

			case "parseInt" :
				parseInt(strand);
				return null;

			default :
				break;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}

	@Override
	public Object get(String name) {
		switch (name) {
			case "reader" :
				return reader;
			case "i" :
				return i;
			case "cp" :
				return cp;
			case "unparsedTypes" :
				return unparsedTypes;
			default :
				break;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}

	@Override
	public void set(String name, Object value) {
		// Runs before the switch, so the check sees the name and value before any field is
		// assigned.
		checkFieldUpdate(name, value);
		switch (name) {
			case "reader" :
				reader = (ObjectValue) value;
				return;
			case "i" :
				// Goes through anyToInt, so any value convertible to an int is accepted; parse
				// passes i + 1.
				i = TypeChecker.anyToInt(value);
				return;
			case "cp" :
				cp = (MapValue) value;
				return;
			case "unparsedTypes" :
				unparsedTypes = (ArrayValue) value;
				return;
			default :
				break;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}

	public MapValue parse(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		long count = 0L;
		ObjectValue poolReader = null;
		long index = 0L;
		long length = 0L;
		Object types = null;
		ObjectValue typeParser = null;
		MapValue pool = null;
		ArrayValue typeList = null;
		long typeIndex = 0L;
		int state = 0;
		// Restore the locals of a suspended call
		if (strand.resumeIndex > 0) {
			// Frames come back in reverse order of pushing: a yielding callee pushes its frame
			// before its caller does, so on resume the caller pops its own frame first and then
			// re-enters the callee, which pops the one beneath.
			ConstPoolParser_parseFrame frame = (ConstPoolParser_parseFrame) strand.frames[--strand.resumeIndex];
			count = frame._1;
			poolReader = frame._2;
			index = frame._20;
			length = frame._22;
			types = frame._23;
			typeParser = frame._42;
			pool = frame._43;
			typeList = frame._46;
			typeIndex = frame._49;
			state = frame.state;
		}
		suspend:
		while (true) {
			switch (state) {
				// Falls through to case 1, which sets state before reading, so a yield inside
				// readInt32 resumes by re-entering that same read without fetching reader again.
				case 0 :
					poolReader = (ObjectValue) this.get("reader");
				case 1 :
					state = 1;
					count = TypeChecker.anyToInt(poolReader.call(strand, "readInt32", new Object[0]));
					if (strand.yield) {
						break suspend;
					}
					state = 3;
					continue;

				case 3 :
					// Parse entries while "i" is below the entry count
					if (TypeChecker.anyToInt(this.get("i")) >= count) {
						// With all entries read, the second phase walks unparsedTypes from index
						// 0; a count of 0 skips entry reading and starts this walk at once.
						index = 0L;
						types = (ArrayValue) this.get("unparsedTypes");
						state = 11;
						continue;
					}
				case 7 :
					state = 7;
					this.call(strand, "parseConstPoolEntry", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					// i advances only after the entry finished without yielding, so a resumed
					// entry still writes into the same slot.
					this.set("i", TypeChecker.anyToInt(this.get("i")) + 1L);
					state = 3;
					continue;

				case 11 :
					// If the earlier attempt at length blocked, its result waits in returnValue
					// and is used instead of calling length again; the flag is cleared so later
					// checks do not reuse it.
					if (strand.blockedOnExtern) {
						strand.blockedOnExtern = false;
						length = TypeChecker.anyToInt(strand.returnValue);
					} else {
						length = built_in_methods.length(strand, types, true);
					}
					if (strand.yield) {
						break suspend;
					}
					state = 13;
					continue;

				case 13 :
					// Example: with length 3 and a type only at slot 2, slots 0 and 1 are skipped,
					// slot 2 is parsed, and index 3 returns cp.
					if (index >= length) {
						return (MapValue) this.get("cp");
					}
					Object entry = ((ArrayValue) this.get("unparsedTypes")).getRefValue(index);
					// Only entries still holding raw bytes are parsed
					if (!TypeChecker.checkIsType(entry, new BArrayType(BTypes.typeByte, (int) 4294967295L))) {
						// Skipped entries still advance index so the walk always reaches length.
						index = index + 1L;
						continue;
					}
					// A new TypeParser per type entry gets cp, the whole unparsedTypes list and
					// this entry's index; states 19 and 21 let a yield in either call resume with
					// the same parser, which is kept in the frame.
					typeParser = new TypeParser((BObjectType) ___init.$type$TypeParser);
					pool = (MapValue) this.get("cp");
					typeList = (ArrayValue) this.get("unparsedTypes");
					typeIndex = index;
				case 19 :
					state = 19;
					typeParser.call(strand, "__init", new Object[] {pool, true, typeList, true, typeIndex, true});
					if (strand.yield) {
						break suspend;
					}
				case 21 :
					state = 21;
					typeParser.call(strand, "parseTypeAndAddToCp", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					index = index + 1L;
					state = 13;
					continue;

				default :
					break suspend;
			}
		}
		// Save the locals so the call can be resumed
		ConstPoolParser_parseFrame frame = new ConstPoolParser_parseFrame();
		frame._1 = count;
		frame._2 = poolReader;
		frame._20 = index;
		frame._22 = length;
		frame._23 = types;
		frame._42 = typeParser;
		frame._43 = pool;
		frame._46 = typeList;
		frame._49 = typeIndex;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return null;
	}

	public void parseConstPoolEntry(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		long kind = 0L;
		ObjectValue poolReader = null;
		String message = null;
		Object detail = null;
		int state = 0;
		// Restore the locals of a suspended call
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseConstPoolEntryFrame frame = (ConstPoolParser_parseConstPoolEntryFrame) strand.frames[--strand.resumeIndex];
			kind = frame._1;
			poolReader = frame._2;
			message = frame._43;
			detail = frame._44;
			state = frame.state;
		}
		suspend:
		while (true) {
			switch (state) {
				case 0 :
					poolReader = (ObjectValue) this.get("reader");
				case 1 :
					state = 1;
					// Tags map as 1 int, 2 float, 4 string, 5 module ID, 6 byte and 7 type; any
					// other tag, for example 3, builds the message "cp type 3 not supported.:".
					kind = TypeChecker.anyToInt(poolReader.call(strand, "readInt8", new Object[0]));
					if (strand.yield) {
						break suspend;
					}
					if (kind == 1L) {
						state = 5;
					} else if (kind == 2L) {
						state = 11;
					} else if (kind == 4L) {
						state = 17;
					} else if (kind == 5L) {
						state = 23;
					} else if (kind == 6L) {
						state = 29;
					} else if (kind == 7L) {
						state = 35;
					} else {
						message = "cp type " + Long.toString(kind) + " not supported.:";
						BType[] memberTypes = new BType[2];
						memberTypes[0] = BTypes.typeAnydata;
						memberTypes[1] = BTypes.typeError;
						// An empty detail map with anydata or error values; state 39 freezes it
						// before it becomes the error's detail.
						detail = new MapValueImpl(new BMapType(new BUnionType(memberTypes)));
						state = 39;
					}
					continue;

				// Each handler returns right after its call, so one entry reads exactly one value;
				// on a yield the state stays on the handler, so resuming re-enters it without
				// reading the tag again.
				case 5 :
					this.call(strand, "parseInt", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 11 :
					this.call(strand, "parseFloat", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 17 :
					this.call(strand, "parseString", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 23 :
					this.call(strand, "parseModuleID", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 29 :
					this.call(strand, "parseByte", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 35 :
					this.call(strand, "parseType", new Object[0]);
					if (strand.yield) {
						break suspend;
					}
					return;

				case 39 :
					Object frozenDetail;
					// Same blocked-on-extern pattern as the length step in parse: a pending freeze
					// result is taken from returnValue.
					if (strand.blockedOnExtern) {
						strand.blockedOnExtern = false;
						frozenDetail = strand.returnValue;
					} else {
						frozenDetail = built_in_methods.freeze(strand, detail, true);
					}
					if (strand.yield) {
						break suspend;
					}
					// Thrown rather than returned, so it leaves parse as well and stops reading
					// the pool with i still on the failing entry.
					throw new ErrorValue(BTypes.typeError, message, frozenDetail);

				default :
					break suspend;
			}
		}
		// Save the locals so the call can be resumed
		ConstPoolParser_parseConstPoolEntryFrame frame = new ConstPoolParser_parseConstPoolEntryFrame();
		frame._1 = kind;
		frame._2 = poolReader;
		frame._43 = message;
		frame._44 = detail;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseInt(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseIntFrame frame = (ConstPoolParser_parseIntFrame) strand.frames[--strand.resumeIndex];
			poolReader = frame._1;
			state = frame.state;
		}
		// Reads an 8-byte integer; an int at entry 5 lands in ints[5] whatever kinds entries 0 to
		// 4 were.
		switch (state) {
			case 0 :
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				long value = TypeChecker.anyToInt(poolReader.call(strand, "readInt64", new Object[0]));
				if (strand.yield) {
					break;
				}
				// getOrThrow fails if cp has no "ints" key, so cp must be the map built by __init.
				Lists.add((ArrayValue) ((MapValue) this.get("cp")).getOrThrow("ints"),
						TypeChecker.anyToInt(this.get("i")), value);
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseIntFrame frame = new ConstPoolParser_parseIntFrame();
		frame._1 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseFloat(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseFloatFrame frame = (ConstPoolParser_parseFloatFrame) strand.frames[--strand.resumeIndex];
			poolReader = frame._1;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				// Reads an 8-byte float and stores it at floats[i], following the same slot rule
				// as parseInt.
				double value = TypeChecker.anyToFloat(poolReader.call(strand, "readFloat64", new Object[0]));
				if (strand.yield) {
					break;
				}
				Lists.add((ArrayValue) ((MapValue) this.get("cp")).getOrThrow("floats"),
						TypeChecker.anyToInt(this.get("i")), value);
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseFloatFrame frame = new ConstPoolParser_parseFloatFrame();
		frame._1 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseString(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseStringFrame frame = (ConstPoolParser_parseStringFrame) strand.frames[--strand.resumeIndex];
			poolReader = frame._1;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				// The read result is cast straight to String before being stored at strings[i].
				String value = (String) poolReader.call(strand, "readString", new Object[0]);
				if (strand.yield) {
					break;
				}
				Lists.add((ArrayValue) ((MapValue) this.get("cp")).getOrThrow("strings"),
						TypeChecker.anyToInt(this.get("i")), value);
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseStringFrame frame = new ConstPoolParser_parseStringFrame();
		frame._1 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseByte(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseByteFrame frame = (ConstPoolParser_parseByteFrame) strand.frames[--strand.resumeIndex];
			poolReader = frame._1;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				// Narrowing to byte and then toUnsignedInt keeps the stored value in 0 to 255; for
				// example 200 becomes (byte) -56 and is stored as 200 again.
				int value = TypeChecker.anyToByte(poolReader.call(strand, "readByte", new Object[0]));
				if (strand.yield) {
					break;
				}
				Lists.add((ArrayValue) ((MapValue) this.get("cp")).getOrThrow("bytes"),
						TypeChecker.anyToInt(this.get("i")), Byte.toUnsignedInt((byte) value));
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseByteFrame frame = new ConstPoolParser_parseByteFrame();
		frame._1 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseModuleID(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		MapValue moduleId = null;
		ArrayValue strings = null;
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseModuleIDFrame frame = (ConstPoolParser_parseModuleIDFrame) strand.frames[--strand.resumeIndex];
			moduleId = frame._2;
			strings = frame._4;
			poolReader = frame._9;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				// A module ID is three int32 indexes into cp's strings for org, name and
				// modVersion; since entries are read in order, each referenced string must come
				// earlier in the pool.
				moduleId = new ModuleID(___init.$type$ModuleID);
				strings = (ArrayValue) ((MapValue) this.get("cp")).getOrThrow("strings");
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				long orgIndex = TypeChecker.anyToInt(poolReader.call(strand, "readInt32", new Object[0]));
				if (strand.yield) {
					break;
				}
				MapUtils.handleMapStore(moduleId, "org", strings.getString(orgIndex));
				// strings and reader are reloaded after each field, and states 3 and 5 let a yield
				// resume at the field being read without redoing finished ones.
				strings = (ArrayValue) ((MapValue) this.get("cp")).getOrThrow("strings");
				poolReader = (ObjectValue) this.get("reader");
			case 2 :
			case 3 :
				state = 3;
				long nameIndex = TypeChecker.anyToInt(poolReader.call(strand, "readInt32", new Object[0]));
				if (strand.yield) {
					break;
				}
				MapUtils.handleMapStore(moduleId, "name", strings.getString(nameIndex));
				strings = (ArrayValue) ((MapValue) this.get("cp")).getOrThrow("strings");
				poolReader = (ObjectValue) this.get("reader");
			case 4 :
			case 5 :
				state = 5;
				long versionIndex = TypeChecker.anyToInt(poolReader.call(strand, "readInt32", new Object[0]));
				if (strand.yield) {
					break;
				}
				MapUtils.handleMapStore(moduleId, "modVersion", strings.getString(versionIndex));
				// The module ID is stored at packages[i] only after all three fields are set.
				Lists.add((ArrayValue) ((MapValue) this.get("cp")).getOrThrow("packages"),
						TypeChecker.anyToInt(this.get("i")), moduleId);
			case 6 :
			case 7 :
			case 8 :
			case 9 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseModuleIDFrame frame = new ConstPoolParser_parseModuleIDFrame();
		frame._2 = moduleId;
		frame._4 = strings;
		frame._9 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void parseType(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		long length = 0L;
		ObjectValue poolReader = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser_parseTypeFrame frame = (ConstPoolParser_parseTypeFrame) strand.frames[--strand.resumeIndex];
			length = frame._1;
			poolReader = frame._2;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				poolReader = (ObjectValue) this.get("reader");
			case 1 :
				state = 1;
				// A type entry is an int32 length followed by that many bytes; for example length
				// 12 puts a 12-byte array at unparsedTypes[i].
				length = TypeChecker.anyToInt(poolReader.call(strand, "readInt32", new Object[0]));
				if (strand.yield) {
					break;
				}
				poolReader = (ObjectValue) this.get("reader");
			case 2 :
			case 3 :
				state = 3;
				ArrayValue typeBytes = (ArrayValue) poolReader.call(strand, "readByteArray", new Object[] {length, true});
				if (strand.yield) {
					break;
				}
				// Raw type bytes are kept until the whole pool is read
				Lists.add((ArrayValue) this.get("unparsedTypes"),
						TypeChecker.anyToInt(this.get("i")), typeBytes);
			case 4 :
			case 5 :
			case 6 :
			case 7 :
				return;
			default :
				break;
		}
		ConstPoolParser_parseTypeFrame frame = new ConstPoolParser_parseTypeFrame();
		frame._1 = length;
		frame._2 = poolReader;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}

	public void __init(Strand strand, ObjectValue reader, boolean syn) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		int state = 0;
		if (strand.resumeIndex > 0) {
			ConstPoolParser___initFrame frame = (ConstPoolParser___initFrame) strand.frames[--strand.resumeIndex];
			reader = frame._1;
			syn = frame._syn0;
			state = frame.state;
		}
		switch (state) {
			case 0 :
				// Creates a fresh cp and an empty unparsedTypes list, stores reader and sets i to
				// 0; parse and every per-kind method rely on all four.
				this.set("cp", new ConstPool(___init.$type$ConstPool));
				BType[] memberTypes = new BType[2];
				memberTypes[0] = new BArrayType(BTypes.typeByte, (int) 4294967295L);
				memberTypes[1] = BTypes.typeNull;
				this.set("unparsedTypes",
						new ArrayValue(new BArrayType(new BUnionType(memberTypes), (int) 4294967295L), -1L));
				this.set("reader", reader);
				this.set("i", 0L);
			case 1 :
			case 2 :
			case 3 :
				break;
			default :
				// Any other state saves reader, syn and state as a frame so a later call can
				// resume from it.
				ConstPoolParser___initFrame frame = new ConstPoolParser___initFrame();
				frame._1 = reader;
				frame._syn0 = syn;
				frame.state = state;
				strand.frames[strand.resumeIndex++] = frame;
				return;
		}
	}

}
