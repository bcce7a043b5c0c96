/*
 * Implements a Ballerina HTTP auth handler for bearer tokens, holding one auth provider in the
 * field authProvider. canHandle accepts a request whose Authorization header starts with "Bearer
 * ". handle strips that scheme and passes the credential to an inbound provider's authenticate.
 * prepare and inspect ask an outbound provider for a token and write it to the request as "Bearer
 * <token>". Each of the five strand methods is a resumable state machine: when a call sets
 * strand.yield, its locals and state go into a frame pushed on strand.frames, and the next entry
 * pops that frame and jumps back to the same step. call, get and set expose the methods and the
 * field by name.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.HasPrefix;
import org.ballerinalang.nativeimpl.builtin.stringlib.Length;
import org.ballerinalang.nativeimpl.builtin.stringlib.Substring;
import org.ballerinalang.nativeimpl.builtin.stringlib.Trim;

/**
 * Ballerina code reaches the methods and the field through call, get and set, which match by
 * string name. The typed Java methods are not called directly.
 */
public class BearerAuthHandler extends AbstractObjectValue implements ObjectValue {

	/**
	 * Typed as Object because its provider type is only tested where it is used:
	 * InboundAuthProvider in handle, OutboundAuthProvider in prepare and inspect. __init stores it
	 * through set, so checkFieldUpdate runs on it.
	 */
	Object authProvider;

	/**
	 * Only records the object type; authProvider stays null until __init or set stores a value.
	 */
	public BearerAuthHandler(BObjectType type) {
		super(type);
	}

	/**
	 * Returns true only when the request has an Authorization header whose value starts with
	 * "Bearer ". For example, "Bearer abc" gives true, while a request with no such header returns
	 * false without reading any value. requestProvided and the other flags follow the (value,
	 * provided) pairing that call uses for every argument.
	 */
	public boolean canHandle(Strand strand, ObjectValue request, boolean requestProvided) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		// The cancel test comes before any frame is popped, so a cancelled strand leaves its saved
		// frames untouched and runs none of the body.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		// Every intermediate value is a local declared up front so that all of them can be copied
		// into the frame if the strand yields partway through.
		ObjectValue headerTarget = null;
		String headerName = null;
		int hasHeader = 0;
		String headerValue = null;
		ObjectValue extractTarget = null;
		String extractedValue = null;
		String prefixTarget = null;
		String prefix = null;
		boolean hasBearerPrefix = false;
		boolean spareFlag = false;
		int state = 0;
		// Restores the locals saved when the strand last yielded.
		if (strand.resumeIndex > 0) {
			// Frames form a stack shared by nested calls. If hasHeader yields, it pushes its frame
			// first and this method pushes its own on top. On resume this method pops first with
			// the pre-decrement, then re-issues the call, which pops the frame beneath.
			BearerAuthHandler_canHandleFrame frame = (BearerAuthHandler_canHandleFrame) strand.frames[--strand.resumeIndex];
			request = frame._1;
			requestProvided = frame._syn0;
			headerTarget = frame._2;
			headerName = frame._3;
			// Flags live as 0/1 ints in the body but as booleans in the frame, so they are
			// converted in both directions.
			hasHeader = frame._4 ? 1 : 0;
			headerValue = frame._5;
			extractTarget = frame._6;
			extractedValue = frame._7;
			prefixTarget = frame._8;
			prefix = frame._9;
			hasBearerPrefix = frame._10;
			spareFlag = frame._11;
			state = frame.state;
		}
		// Also the value returned when the strand yields. Callers must test strand.yield, not this
		// false.
		boolean result = false;
		// break suspend jumps to the frame save below. Each break toStateN leaves a labelled block
		// so execution lands just after it, at the step for state N.
		suspend: {
			toState8: {
				toState7: {
					toState6: {
						// A fresh call starts at state 0 and falls through the cases in order. A
						// resumed call enters at the state that was saved before the yielding
						// call.
						switch (state) {
							case 0:
								{
									headerTarget = request;
									headerName = "Authorization";
									int mark = 0;
								}
							case 1:
								{
									// The state is stored before the call, so a yield inside
									// hasHeader resumes here and repeats the call, which continues
									// from its own popped frame.
									state = 1;
									ObjectValue target = headerTarget;
									Object[] args = new Object[2];
									args[0] = headerName;
									args[1] = true;
									// Arguments travel as value/provided pairs: the name followed
									// by true.
									hasHeader = ((Boolean) target.call(strand, "hasHeader", args)).booleanValue() ? 1 : 0;
									if (strand.yield) {
										break suspend;
									}
								}
							case 2:
								{
									int mark = 2;
								}
							case 3:
								{
									int mark = 3;
									// Only the present-header path breaks out of the switch to the
									// extraction step. Otherwise false falls through cases 10 and
									// 11 and is returned.
									if (hasHeader > 0) {
										extractTarget = request;
										int mark2 = 4;
										break;
									}
									result = false;
								}
							case 10:
								{
									int mark = 10;
								}
							case 11:
								{
									int mark = 11;
									int mark2 = 12;
									int mark3 = 13;
									return result;
								}
							// States 4 and 5 both break out of the switch into the header
							// extraction, so resuming in state 5 repeats
							// extractAuthorizationHeaderValue.
							case 4:
								{
									int mark = 4;
									break;
								}
							case 5:
								break;
							// State 7 lands just before the hasPrefix call and repeats it. State 6
							// passes the empty marker first and reaches the same call.
							case 6:
								break toState6;
							case 7:
								break toState7;
							case 8:
								break toState8;
							case 9:
								{
									int mark = 9;
									int mark2 = 12;
									int mark3 = 13;
									return result;
								}
							case 12:
								{
									int mark = 12;
									int mark2 = 13;
									return result;
								}
							case 13:
								{
									int mark = 13;
									return result;
								}
							default:
								break suspend;
						}
						// State 5 is recorded so a yield inside the auth_utils call resumes at
						// this same step.
						state = 5;
						extractedValue = auth_utils.extractAuthorizationHeaderValue(strand, extractTarget, true);
						if (strand.yield) {
							break suspend;
						}
						headerValue = extractedValue;
						prefixTarget = headerValue;
						// The trailing space is part of the prefix, so "Bearer" alone or
						// "Bearerabc" does not match.
						prefix = "Bearer ";
					}
					int mark = 6;
				}
				// hasPrefix's boolean becomes the result directly; no further checks follow.
				state = 7;
				hasBearerPrefix = HasPrefix.hasPrefix(strand, prefixTarget, prefix);
				if (strand.yield) {
					break suspend;
				}
				result = hasBearerPrefix;
			}
			int mark = 8;
			int mark2 = 9;
			int mark3 = 12;
			int mark4 = 13;
			return result;
		}
		// Saves the locals so the call can resume after the strand yields.
		BearerAuthHandler_canHandleFrame frame = new BearerAuthHandler_canHandleFrame();
		frame._1 = request;
		frame._syn0 = requestProvided;
		frame._2 = headerTarget;
		frame._3 = headerName;
		frame._4 = hasHeader != 0;
		frame._5 = headerValue;
		frame._6 = extractTarget;
		frame._7 = extractedValue;
		frame._8 = prefixTarget;
		frame._9 = prefix;
		frame._10 = hasBearerPrefix;
		frame._11 = spareFlag;
		frame.state = state;
		// Post-increment pairs with the pre-decrement on restore, keeping this frame at the top of
		// the stack for the next entry.
		strand.frames[strand.resumeIndex++] = frame;
		return result;
	}

	/**
	 * Gets the credential by dropping the first six characters of the Authorization value and
	 * trimming what is left. The trim removes the space after the scheme. For "Bearer abc" (length
	 * 10), substring(6, 10) is " abc", and trim gives "abc". The prefix is not checked again here;
	 * the six characters are dropped whatever they are. The result is whatever the inbound
	 * provider's authenticate returns, or an error value when the provider is not an
	 * InboundAuthProvider.
	 */
	public Object handle(Strand strand, ObjectValue request, boolean requestProvided) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		String headerValue = null;
		ObjectValue headerSource = null;
		String extractedValue = null;
		String credential = null;
		String substringSource = null;
		long startIndex = 0L;
		String lengthSource = null;
		// The substring's end index comes from Length on the same header value. It is kept in the
		// frame because Length may yield before Substring runs.
		long endIndex = 0L;
		String tokenPart = null;
		String trimmed = null;
		Object provider = null;
		Object providerField = null;
		ObjectValue self = null;
		String fieldName = null;
		int isInbound = 0;
		Object providerToCheck = null;
		ObjectValue inboundProvider = null;
		Object providerToCast = null;
		String credentialArg = null;
		Object authResult = null;
		String errorMessage = null;
		ErrorValue error = null;
		int state = 0;
		// Restores the locals saved when the strand last yielded.
		if (strand.resumeIndex > 0) {
			BearerAuthHandler_handleFrame frame = (BearerAuthHandler_handleFrame) strand.frames[--strand.resumeIndex];
			request = frame._1;
			requestProvided = frame._syn0;
			headerValue = frame._2;
			headerSource = frame._3;
			extractedValue = frame._4;
			credential = frame._5;
			substringSource = frame._6;
			startIndex = frame._7;
			lengthSource = frame._8;
			endIndex = frame._9;
			tokenPart = frame._10;
			trimmed = frame._11;
			provider = frame._12;
			providerField = frame._13;
			self = frame._14;
			fieldName = frame._15;
			isInbound = frame._16 ? 1 : 0;
			providerToCheck = frame._17;
			inboundProvider = frame._18;
			providerToCast = frame._19;
			credentialArg = frame._20;
			authResult = frame._21;
			errorMessage = frame._22;
			error = frame._23;
			state = frame.state;
		}
		Object result = null;
		suspend: {
			toState12: {
				// The cases run in the order 1, 3, 9, 7 rather than numerically: extract the
				// header, measure it, cut it, then trim. Each has its own state so that a yield
				// repeats only the interrupted call.
				switch (state) {
					case 0:
						{
							headerSource = request;
							int mark = 0;
						}
					// Unlike the braced cases, this one starts right at the state assignment, so
					// resuming in state 1 re-runs the header extraction.
					case 1:
						state = 1;
						extractedValue = auth_utils.extractAuthorizationHeaderValue(strand, headerSource, true);
						if (strand.yield) {
							break suspend;
						}
						headerValue = extractedValue;
						substringSource = headerValue;
						// Six is the length of "Bearer" without its space; the space remains in
						// the substring until Trim removes it.
						startIndex = 6L;
						lengthSource = headerValue;
					case 2:
						{
							int mark = 2;
						}
					case 3:
						state = 3;
						endIndex = Length.length(strand, lengthSource);
						if (strand.yield) {
							break suspend;
						}
					case 8:
						{
							int mark = 8;
						}
					case 9:
						state = 9;
						tokenPart = Substring.substring(strand, substringSource, startIndex, endIndex);
						if (strand.yield) {
							break suspend;
						}
					case 6:
						{
							int mark = 6;
						}
					case 7:
						state = 7;
						trimmed = Trim.trim(strand, tokenPart);
						if (strand.yield) {
							break suspend;
						}
						credential = trimmed;
						self = this;
						fieldName = "authProvider";
						// The provider is read through get rather than the field, going through
						// the same name lookup that Ballerina code uses.
						providerField = self.get(fieldName);
						provider = providerField;
						providerToCheck = provider;
						// The provider's runtime type picks the branch. Only an
						// InboundAuthProvider can authenticate an incoming credential.
						isInbound = TypeChecker.checkIsType(providerToCheck, ballerina.auth.___init.$type$InboundAuthProvider) ? 1 : 0;
					case 4:
						{
							int mark = 4;
						}
					case 5:
						{
							int mark = 5;
							// The inbound branch breaks out of the switch to the authenticate
							// call. Any other provider falls through to build an error with the
							// message below.
							if (isInbound > 0) {
								providerToCast = provider;
								inboundProvider = (ObjectValue) providerToCast;
								credentialArg = credential;
								int mark2 = 10;
								break;
							}
							errorMessage = "Outbound auth provider is configured for inbound authentication.";
						}
					case 14:
						{
							int mark = 14;
						}
					case 15:
						state = 15;
						// The null paired with false marks prepareError's second argument as not
						// provided; only the message is passed.
						error = auth_utils.prepareError(strand, errorMessage, true, null, false);
						if (strand.yield) {
							break suspend;
						}
						// The error is returned as the result through cases 16 and 17, not thrown,
						// so callers receive it as a value.
						result = error;
					case 16:
						{
							int mark = 16;
						}
					case 17:
						{
							int mark = 17;
							int mark2 = 20;
							int mark3 = 21;
							return result;
						}
					// States 10 and 11 break to the authenticate call, so a resume in state 11
					// repeats it. State 12 skips to the return of the stored result.
					case 10:
						{
							int mark = 10;
							break;
						}
					case 11:
						break;
					case 12:
						break toState12;
					case 13:
						{
							int mark = 13;
							int mark2 = 20;
							int mark3 = 21;
							return result;
						}
					case 18:
						{
							int mark = 18;
						}
					case 19:
						{
							int mark = 19;
							int mark2 = 20;
							int mark3 = 21;
							return result;
						}
					case 20:
						{
							int mark = 20;
							int mark2 = 21;
							return result;
						}
					case 21:
						{
							int mark = 21;
							return result;
						}
					default:
						break suspend;
				}
				// The credential is sent as the single argument pair [credential, true].
				// authenticate's return value is passed back unchanged, whatever its type.
				state = 11;
				ObjectValue target = inboundProvider;
				Object[] args = new Object[2];
				args[0] = credentialArg;
				args[1] = true;
				authResult = target.call(strand, "authenticate", args);
				if (strand.yield) {
					break suspend;
				}
				result = authResult;
			}
			int mark = 12;
			int mark2 = 13;
			int mark3 = 20;
			int mark4 = 21;
			return result;
		}
		// Saves the locals so the call can resume after the strand yields.
		BearerAuthHandler_handleFrame frame = new BearerAuthHandler_handleFrame();
		frame._1 = request;
		frame._syn0 = requestProvided;
		frame._2 = headerValue;
		frame._3 = headerSource;
		frame._4 = extractedValue;
		frame._5 = credential;
		frame._6 = substringSource;
		frame._7 = startIndex;
		frame._8 = lengthSource;
		frame._9 = endIndex;
		frame._10 = tokenPart;
		frame._11 = trimmed;
		frame._12 = provider;
		frame._13 = providerField;
		frame._14 = self;
		frame._15 = fieldName;
		frame._16 = isInbound != 0;
		frame._17 = providerToCheck;
		frame._18 = inboundProvider;
		frame._19 = providerToCast;
		frame._20 = credentialArg;
		frame._21 = authResult;
		frame._22 = errorMessage;
		frame._23 = error;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return result;
	}

	/**
	 * Adds an Authorization header to the outgoing request using a token from an
	 * OutboundAuthProvider. If generateToken returns a string such as "xyz", the request gets
	 * "Bearer xyz" and the same request object is returned. If it returns an error, that error is
	 * returned and the header is left alone. A provider of any other type yields an error value
	 * built from the message below.
	 */
	public Object prepare(Strand strand, ObjectValue request, boolean requestProvided) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object provider = null;
		Object providerField = null;
		ObjectValue self = null;
		String fieldName = null;
		int isOutbound = 0;
		Object providerToCheck = null;
		String token = null;
		String tokenValue = null;
		Object generated = null;
		ObjectValue outboundProvider = null;
		Object providerToCast = null;
		Object generateResult = null;
		int isString = 0;
		Object generatedToCheck = null;
		String tokenString = null;
		String castToken = null;
		Object generatedToCast = null;
		String tokenCopy = null;
		int isError = 0;
		Object generatedErrorCheck = null;
		ErrorValue spareError = null;
		ErrorValue spareError2 = null;
		Object spareValue = null;
		ErrorValue spareError3 = null;
		String tokenForHeader = null;
		ObjectValue headerTarget = null;
		String headerName = null;
		String prefix = null;
		String suffix = null;
		String headerValue = null;
		Object setHeaderResult = null;
		ObjectValue spareTarget = null;
		String errorMessage = null;
		ErrorValue error = null;
		int state = 0;
		// Restores the locals saved when the strand last yielded.
		if (strand.resumeIndex > 0) {
			BearerAuthHandler_prepareFrame frame = (BearerAuthHandler_prepareFrame) strand.frames[--strand.resumeIndex];
			request = frame._1;
			requestProvided = frame._syn0;
			provider = frame._2;
			providerField = frame._3;
			self = frame._4;
			fieldName = frame._5;
			isOutbound = frame._6 ? 1 : 0;
			providerToCheck = frame._7;
			token = frame._8;
			tokenValue = frame._9;
			generated = frame._10;
			outboundProvider = frame._11;
			providerToCast = frame._12;
			generateResult = frame._13;
			isString = frame._14 ? 1 : 0;
			generatedToCheck = frame._15;
			tokenString = frame._16;
			castToken = frame._17;
			generatedToCast = frame._18;
			tokenCopy = frame._19;
			isError = frame._20 ? 1 : 0;
			generatedErrorCheck = frame._21;
			spareError = frame._22;
			spareError2 = frame._23;
			spareValue = frame._24;
			spareError3 = frame._25;
			tokenForHeader = frame._26;
			headerTarget = frame._27;
			headerName = frame._28;
			prefix = frame._29;
			suffix = frame._30;
			headerValue = frame._31;
			setHeaderResult = frame._32;
			spareTarget = frame._33;
			errorMessage = frame._34;
			error = frame._35;
			state = frame.state;
		}
		Object result = null;
		suspend: {
			toState16: {
				toState15: {
					toState14: {
						buildHeader: {
							toState7: {
								toState6: {
									toState10: {
										toState13: {
											toState12: {
												toState9: {
													toState8: {
														toState5: {
															toState4: {
																switch (state) {
																	case 0:
																		{
																			self = this;
																			fieldName = "authProvider";
																			providerField = self.get(fieldName);
																			provider = providerField;
																			providerToCheck = provider;
																			// The provider's type is tested before any call, so
																			// a wrong provider never reaches generateToken.
																			isOutbound = TypeChecker.checkIsType(providerToCheck,
																					ballerina.auth.___init.$type$OutboundAuthProvider)
																					? 1 : 0;
																			int mark = 0;
																		}
																	case 1:
																		{
																			int mark = 1;
																			// The outbound branch breaks out of the switch to
																			// the token request. Otherwise the code falls
																			// through to cases 18 and 19 to build and return an
																			// error.
																			if (isOutbound > 0) {
																				providerToCast = provider;
																				outboundProvider = (ObjectValue) providerToCast;
																				int mark2 = 2;
																				break;
																			}
																			errorMessage = "Inbound auth provider is configured for outbound authentication.";
																		}
																	case 18:
																		{
																			int mark = 18;
																		}
																	case 19:
																		state = 19;
																		// The null/false pair leaves prepareError's second
																		// argument unprovided.
																		error = auth_utils.prepareError(strand, errorMessage,
																				true, null, false);
																		if (strand.yield) {
																			break suspend;
																		}
																		result = error;
																	case 20:
																		{
																			int mark = 20;
																		}
																	case 21:
																		{
																			int mark = 21;
																			int mark2 = 24;
																			int mark3 = 25;
																			return result;
																		}
																	// States 2 and 3 lead to generateToken, so resuming
																	// in state 3 repeats it. Each other break toStateN
																	// resumes just past the labelled block of that
																	// number.
																	case 2:
																		{
																			int mark = 2;
																			break;
																		}
																	case 3:
																		break;
																	case 4:
																		break toState4;
																	case 5:
																		break toState5;
																	case 6:
																		break toState6;
																	case 7:
																		break toState7;
																	case 8:
																		break toState8;
																	case 9:
																		break toState9;
																	case 10:
																		break toState10;
																	case 11:
																		{
																			int mark = 11;
																			int mark2 = 24;
																			int mark3 = 25;
																			return result;
																		}
																	case 12:
																		break toState12;
																	case 13:
																		break toState13;
																	case 14:
																		break toState14;
																	case 15:
																		break toState15;
																	case 16:
																		break toState16;
																	case 17:
																		{
																			int mark = 17;
																			int mark2 = 24;
																			int mark3 = 25;
																			return result;
																		}
																	case 22:
																		{
																			int mark = 22;
																		}
																	case 23:
																		{
																			int mark = 23;
																			int mark2 = 24;
																			int mark3 = 25;
																			return result;
																		}
																	case 24:
																		{
																			int mark = 24;
																			int mark2 = 25;
																			return result;
																		}
																	case 25:
																		{
																			int mark = 25;
																			return result;
																		}
																	default:
																		break suspend;
																}
																state = 3;
																// generateToken takes no arguments, so the array is
																// empty. Its result is checked for string first,
																// then for error.
																generateResult = outboundProvider.call(strand, "generateToken", new Object[0]);
																if (strand.yield) {
																	break suspend;
																}
																generated = generateResult;
																generatedToCheck = generated;
																isString = TypeChecker.checkIsType(generatedToCheck, BTypes.typeString) ? 1
																		: 0;
															}
															int mark = 4;
														}
														int mark = 5;
														// A string token jumps to the header building,
														// skipping the error test.
														if (isString > 0) {
															generatedToCast = generated;
															castToken = (String) generatedToCast;
															tokenString = castToken;
															tokenCopy = tokenString;
															tokenValue = tokenCopy;
															break toState6;
														}
														generatedErrorCheck = generated;
														isError = TypeChecker.checkIsType(generatedErrorCheck, BTypes.typeError) ? 1 : 0;
													}
													int mark = 8;
												}
												int mark = 9;
												// An error from generateToken is returned as the
												// result through the return after toState10, and the
												// request is not modified.
												if (isError > 0) {
													result = (ErrorValue) generated;
													break toState10;
												}
											}
											int mark = 12;
										}
										int mark = 13;
										break buildHeader;
									}
									int mark = 10;
									int mark2 = 11;
									int mark3 = 24;
									int mark4 = 25;
									return result;
								}
								int mark = 6;
							}
							int mark = 7;
						}
						tokenForHeader = tokenValue;
						token = tokenForHeader;
						headerTarget = request;
						headerName = "Authorization";
						prefix = "Bearer ";
						suffix = token;
						// Joins the scheme and the token, for example "Bearer " plus "xyz" giving
						// "Bearer xyz", the form canHandle accepts.
						headerValue = prefix.concat(suffix);
						setHeaderResult = null;
					}
					int mark = 14;
				}
				// State 15 is stored first so that a yield inside setHeader resumes here and
				// repeats the call with the saved name and value.
				state = 15;
				ObjectValue target = headerTarget;
				Object[] args = new Object[4];
				args[0] = headerName;
				args[1] = true;
				args[2] = headerValue;
				args[3] = true;
				// setHeader gets two value/provided pairs, name and value. Its return value is not
				// kept.
				target.call(strand, "setHeader", args);
				if (strand.yield) {
					break suspend;
				}
				// Returns the request that was just changed, not a copy.
				result = request;
			}
			int mark = 16;
			int mark2 = 17;
			int mark3 = 24;
			int mark4 = 25;
			return result;
		}
		// Saves the locals so the call can resume after the strand yields.
		BearerAuthHandler_prepareFrame frame = new BearerAuthHandler_prepareFrame();
		frame._1 = request;
		frame._syn0 = requestProvided;
		frame._2 = provider;
		frame._3 = providerField;
		frame._4 = self;
		frame._5 = fieldName;
		frame._6 = isOutbound != 0;
		frame._7 = providerToCheck;
		frame._8 = token;
		frame._9 = tokenValue;
		frame._10 = generated;
		frame._11 = outboundProvider;
		frame._12 = providerToCast;
		frame._13 = generateResult;
		frame._14 = isString != 0;
		frame._15 = generatedToCheck;
		frame._16 = tokenString;
		frame._17 = castToken;
		frame._18 = generatedToCast;
		frame._19 = tokenCopy;
		frame._20 = isError != 0;
		frame._21 = generatedErrorCheck;
		frame._22 = spareError;
		frame._23 = spareError2;
		frame._24 = spareValue;
		frame._25 = spareError3;
		frame._26 = tokenForHeader;
		frame._27 = headerTarget;
		frame._28 = headerName;
		frame._29 = prefix;
		frame._30 = suffix;
		frame._31 = headerValue;
		frame._32 = setHeaderResult;
		frame._33 = spareTarget;
		frame._34 = errorMessage;
		frame._35 = error;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return result;
	}

	/**
	 * Offers the outbound provider a chance to refresh the token after a response. A header map is
	 * built from the response and passed to the provider's inspect. A string result is written to
	 * the request as "Bearer <token>", and the request is returned. A nil result returns nil with
	 * the request unchanged, and an error result is returned as is. A provider that is not an
	 * OutboundAuthProvider gives an error value, as in prepare.
	 */
	public Object inspect(Strand strand, ObjectValue request, boolean requestProvided, ObjectValue response,
			boolean responseProvided) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object provider = null;
		Object providerField = null;
		ObjectValue self = null;
		String fieldName = null;
		int isOutbound = 0;
		Object providerToCheck = null;
		MapValue headerMap = null;
		ObjectValue headerSource = null;
		MapValue createdMap = null;
		Object token = null;
		Object inspected = null;
		Object inspectResult = null;
		ObjectValue outboundProvider = null;
		Object providerToCast = null;
		MapValue mapArg = null;
		Object callResult = null;
		int isStringOrNil = 0;
		int isString = 0;
		Object resultToCheck = null;
		int trueValue = 0;
		Object resultToCompare = null;
		Object nilValue = null;
		int isNil = 0;
		int matched = 0;
		Object inspectedValue = null;
		Object inspectedValue2 = null;
		Object inspectedValue3 = null;
		Object inspectedValue4 = null;
		int isError = 0;
		Object resultErrorCheck = null;
		ErrorValue spareError = null;
		ErrorValue spareError2 = null;
		Object spareValue = null;
		ErrorValue spareError3 = null;
		Object inspectedCopy = null;
		int tokenIsString = 0;
		Object tokenToCheck = null;
		ObjectValue headerTarget = null;
		String headerName = null;
		String prefix = null;
		String tokenString = null;
		Object tokenToCast = null;
		String headerValue = null;
		Object setHeaderResult = null;
		ObjectValue spareTarget = null;
		Object spareValue2 = null;
		String errorMessage = null;
		ErrorValue error = null;
		Object spareValue3 = null;
		int state = 0;
		// Restores the locals saved when the strand last yielded.
		if (strand.resumeIndex > 0) {
			BearerAuthHandler_inspectFrame frame = (BearerAuthHandler_inspectFrame) strand.frames[--strand.resumeIndex];
			request = frame._1;
			requestProvided = frame._syn0;
			response = frame._2;
			responseProvided = frame._syn1;
			provider = frame._3;
			providerField = frame._4;
			self = frame._5;
			fieldName = frame._6;
			isOutbound = frame._7 ? 1 : 0;
			providerToCheck = frame._8;
			headerMap = frame._9;
			headerSource = frame._10;
			createdMap = frame._11;
			token = frame._12;
			inspected = frame._13;
			inspectResult = frame._14;
			outboundProvider = frame._15;
			providerToCast = frame._16;
			mapArg = frame._17;
			callResult = frame._18;
			isStringOrNil = frame._19 ? 1 : 0;
			isString = frame._20 ? 1 : 0;
			resultToCheck = frame._21;
			trueValue = frame._22 ? 1 : 0;
			resultToCompare = frame._23;
			nilValue = frame._24;
			isNil = frame._25 ? 1 : 0;
			matched = frame._26 ? 1 : 0;
			inspectedValue = frame._27;
			inspectedValue2 = frame._28;
			inspectedValue3 = frame._29;
			inspectedValue4 = frame._30;
			isError = frame._31 ? 1 : 0;
			resultErrorCheck = frame._32;
			spareError = frame._33;
			spareError2 = frame._34;
			spareValue = frame._35;
			spareError3 = frame._36;
			inspectedCopy = frame._37;
			tokenIsString = frame._38 ? 1 : 0;
			tokenToCheck = frame._39;
			headerTarget = frame._40;
			headerName = frame._41;
			prefix = frame._42;
			tokenString = frame._43;
			tokenToCast = frame._44;
			headerValue = frame._45;
			setHeaderResult = frame._46;
			spareTarget = frame._47;
			spareValue2 = frame._48;
			errorMessage = frame._49;
			error = frame._50;
			spareValue3 = frame._51;
			state = frame.state;
		}
		Object result = null;
		suspend: {
			done: {
				toState27: {
					toState26: {
						toState25: {
							toState24: {
								toState29: {
									toState28: {
										toState23: {
											toState22: {
												checkToken: {
													toState15: {
														toState14: {
															toState19: {
																toState18: {
																	toState21: {
																		toState20: {
																			toState17: {
																				toState16: {
																					toState13: {
																						toState12: {
																							combineMatch: {
																								toState9: {
																								toState8: {
																								toState11: {
																								toState10: {
																								toState7: {
																								toState6: {
																								toState5: {
																								toState4: {
																								// Most cases only redirect a resume to the labelled
																								// block for their state. Only states 0, 1 and the
																								// error and return cases hold code inside the
																								// switch.
																								switch (state) {
																								case 0:
																								{
																								self = this;
																								fieldName = "authProvider";
																								providerField = self.get(fieldName);
																								provider = providerField;
																								providerToCheck = provider;
																								isOutbound = TypeChecker.checkIsType(providerToCheck,
																										ballerina.auth.___init.$type$OutboundAuthProvider)
																										? 1 : 0;
																								int mark = 0;
																								}
																								case 1:
																								{
																								int mark = 1;
																								// The response, not the request, is the source of
																								// the header map. The request is only written to
																								// later, if a new token comes back.
																								if (isOutbound > 0) {
																								headerSource = response;
																								int mark2 = 2;
																								break;
																								}
																								errorMessage = "Inbound auth provider is configured for outbound authentication.";
																								}
																								case 30:
																								{
																								int mark = 30;
																								}
																								case 31:
																								// The error path ends by breaking to done, which
																								// returns the error through the shared return at the
																								// end.
																								state = 31;
																								error = auth_utils.prepareError(strand, errorMessage,
																										true, null, false);
																								if (strand.yield) {
																								break suspend;
																								}
																								result = error;
																								case 32:
																								{
																								int mark = 32;
																								}
																								case 33:
																								{
																								int mark = 33;
																								break done;
																								}
																								case 2:
																								{
																								int mark = 2;
																								break;
																								}
																								case 3:
																								break;
																								case 4:
																								break toState4;
																								case 5:
																								break toState5;
																								case 6:
																								break toState6;
																								case 7:
																								break toState7;
																								case 8:
																								break toState8;
																								case 9:
																								break toState9;
																								case 10:
																								break toState10;
																								case 11:
																								break toState11;
																								case 12:
																								break toState12;
																								case 13:
																								break toState13;
																								case 14:
																								break toState14;
																								case 15:
																								break toState15;
																								case 16:
																								break toState16;
																								case 17:
																								break toState17;
																								case 18:
																								break toState18;
																								case 19:
																								break toState19;
																								case 20:
																								break toState20;
																								case 21:
																								break toState21;
																								case 22:
																								break toState22;
																								case 23:
																								break toState23;
																								case 24:
																								break toState24;
																								case 25:
																								break toState25;
																								case 26:
																								break toState26;
																								case 27:
																								break toState27;
																								case 28:
																								break toState28;
																								case 29:
																								break toState29;
																								case 34:
																								{
																								int mark = 34;
																								}
																								case 35:
																								{
																								int mark = 35;
																								break done;
																								}
																								// States 35 and 36 go to done, and 37 returns
																								// directly. All of them return whatever result was
																								// saved in the frame.
																								case 36:
																								break done;
																								case 37:
																								{
																								int mark = 37;
																								return result;
																								}
																								default:
																								break suspend;
																								}
																								// State 3 covers building the header map. The
																								// provider cast comes after it because a yield here
																								// must resume before the cast.
																								state = 3;
																								createdMap = auth_utils.createResponseHeaderMap(strand,
																										headerSource, true);
																								if (strand.yield) {
																								break suspend;
																								}
																								headerMap = createdMap;
																								providerToCast = provider;
																								outboundProvider = (ObjectValue) providerToCast;
																								mapArg = headerMap;
																								}
																								int mark = 4;
																								}
																								// State 5 covers the provider's inspect call, made
																								// with the single pair [headerMap, true].
																								state = 5;
																								ObjectValue target = outboundProvider;
																								Object[] args = new Object[2];
																								args[0] = mapArg;
																								args[1] = true;
																								callResult = target.call(strand, "inspect", args);
																								if (strand.yield) {
																								break suspend;
																								}
																								inspectResult = callResult;
																								resultToCheck = inspectResult;
																								isString = TypeChecker.checkIsType(resultToCheck,
																										BTypes.typeString) ? 1 : 0;
																								}
																								int mark = 6;
																								}
																								int mark = 7;
																								// String and nil results are grouped into one flag.
																								// For a string the flag is set to 1 directly.
																								// Otherwise it becomes the result of an equality
																								// test against nil, so an error result leaves it 0.
																								if (isString > 0) {
																								trueValue = 1;
																								isStringOrNil = trueValue;
																								break toState8;
																								}
																								resultToCompare = inspectResult;
																								nilValue = null;
																								isNil = TypeChecker.isEqual(resultToCompare, nilValue) ? 1 : 0;
																								isStringOrNil = isNil;
																								}
																								int mark = 10;
																								}
																								int mark = 11;
																								break combineMatch;
																								}
																								int mark = 8;
																								}
																								int mark = 9;
																							}
																							// Both the string path and the nil path reach this
																							// step by leaving combineMatch, so matched always
																							// reflects the same test.
																							matched = isStringOrNil;
																						}
																						int mark = 12;
																					}
																					int mark = 13;
																					// A string or nil result is carried into token. Only
																					// an unmatched result goes on to the error check.
																					if (matched > 0) {
																						inspectedValue3 = inspectResult;
																						inspectedValue2 = inspectedValue3;
																						inspectedValue = inspectedValue2;
																						inspectedValue4 = inspectedValue;
																						inspected = inspectedValue4;
																						break toState14;
																					}
																					resultErrorCheck = inspectResult;
																					isError = TypeChecker.checkIsType(resultErrorCheck,
																							BTypes.typeError) ? 1 : 0;
																				}
																				int mark = 16;
																			}
																			int mark = 17;
																			// An error from the provider becomes the result and
																			// exits through done, so the request is not
																			// modified.
																			if (isError > 0) {
																				result = (ErrorValue) inspectResult;
																				break toState18;
																			}
																		}
																		int mark = 20;
																	}
																	int mark = 21;
																	break checkToken;
																}
																int mark = 18;
															}
															int mark = 19;
															break done;
														}
														int mark = 14;
													}
													int mark = 15;
												}
												inspectedCopy = inspected;
												token = inspectedCopy;
												tokenToCheck = token;
												// The string test is repeated because token may
												// still be nil at this point. Only a string leads to
												// setHeader; nil sets the result to nil and exits.
												tokenIsString = TypeChecker.checkIsType(tokenToCheck, BTypes.typeString) ? 1 : 0;
											}
											int mark = 22;
										}
										int mark = 23;
										if (tokenIsString > 0) {
											headerTarget = request;
											headerName = "Authorization";
											prefix = "Bearer ";
											tokenToCast = token;
											tokenString = (String) tokenToCast;
											// For a refreshed token "new", the header value
											// becomes "Bearer new" and replaces the request's
											// Authorization header through setHeader.
											headerValue = prefix.concat(tokenString);
											setHeaderResult = null;
											break toState24;
										}
										result = null;
									}
									int mark = 28;
								}
								int mark = 29;
								break done;
							}
							int mark = 24;
						}
						// State 25 makes a resumed call repeat setHeader with the saved target,
						// name and value.
						state = 25;
						ObjectValue target = headerTarget;
						Object[] args = new Object[4];
						args[0] = headerName;
						args[1] = true;
						args[2] = headerValue;
						args[3] = true;
						target.call(strand, "setHeader", args);
						if (strand.yield) {
							break suspend;
						}
						// The request is returned only after setHeader finishes without yielding.
						result = request;
					}
					int mark = 26;
				}
				int mark = 27;
			}
			int mark = 36;
			int mark2 = 37;
			return result;
		}
		// Saves the locals so the call can resume after the strand yields.
		BearerAuthHandler_inspectFrame frame = new BearerAuthHandler_inspectFrame();
		frame._1 = request;
		frame._syn0 = requestProvided;
		frame._2 = response;
		frame._syn1 = responseProvided;
		frame._3 = provider;
		frame._4 = providerField;
		frame._5 = self;
		frame._6 = fieldName;
		frame._7 = isOutbound != 0;
		frame._8 = providerToCheck;
		frame._9 = headerMap;
		frame._10 = headerSource;
		frame._11 = createdMap;
		frame._12 = token;
		frame._13 = inspected;
		frame._14 = inspectResult;
		frame._15 = outboundProvider;
		frame._16 = providerToCast;
		frame._17 = mapArg;
		frame._18 = callResult;
		frame._19 = isStringOrNil != 0;
		frame._20 = isString != 0;
		frame._21 = resultToCheck;
		frame._22 = trueValue != 0;
		frame._23 = resultToCompare;
		frame._24 = nilValue;
		frame._25 = isNil != 0;
		frame._26 = matched != 0;
		frame._27 = inspectedValue;
		frame._28 = inspectedValue2;
		frame._29 = inspectedValue3;
		frame._30 = inspectedValue4;
		frame._31 = isError != 0;
		frame._32 = resultErrorCheck;
		frame._33 = spareError;
		frame._34 = spareError2;
		frame._35 = spareValue;
		frame._36 = spareError3;
		frame._37 = inspectedCopy;
		frame._38 = tokenIsString != 0;
		frame._39 = tokenToCheck;
		frame._40 = headerTarget;
		frame._41 = headerName;
		frame._42 = prefix;
		frame._43 = tokenString;
		frame._44 = tokenToCast;
		frame._45 = headerValue;
		frame._46 = setHeaderResult;
		frame._47 = spareTarget;
		frame._48 = spareValue2;
		frame._49 = errorMessage;
		frame._50 = error;
		frame._51 = spareValue3;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return result;
	}

	/**
	 * Stores the given provider through set, so checkFieldUpdate validates it. The method makes no
	 * calls that can yield, so states 0 to 3 only pass through markers and finish. The default
	 * case pushes a frame holding the saved state.
	 */
	public void __init(Strand strand, Object authProvider, boolean authProviderProvided) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object spareValue = null;
		ObjectValue spareTarget = null;
		String spareName = null;
		Object spareValue2 = null;
		int state = 0;
		// Restores the locals saved when the strand last yielded.
		if (strand.resumeIndex > 0) {
			BearerAuthHandler___initFrame frame = (BearerAuthHandler___initFrame) strand.frames[--strand.resumeIndex];
			authProvider = frame._1;
			authProviderProvided = frame._syn0;
			spareValue = frame._2;
			spareTarget = frame._3;
			spareName = frame._4;
			spareValue2 = frame._5;
			state = frame.state;
		}
		Object result = null;
		switch (state) {
			case 0:
				{
					// Going through set rather than assigning the field runs checkFieldUpdate on
					// the new provider.
					this.set("authProvider", authProvider);
					Object initResult = null;
					int mark = 0;
				}
			case 1:
				{
					int mark = 1;
				}
			case 2:
				{
					int mark = 2;
					break;
				}
			case 3:
				break;
			default:
				{
					// Saves the locals so the call can resume after the strand yields.
					BearerAuthHandler___initFrame frame = new BearerAuthHandler___initFrame();
					frame._1 = authProvider;
					frame._syn0 = authProviderProvided;
					frame._2 = spareValue;
					frame._3 = spareTarget;
					frame._4 = spareName;
					frame._5 = spareValue2;
					frame.state = state;
					strand.frames[strand.resumeIndex++] = frame;
					return;
				}
		}
		int mark = 3;
	}

	@Override
	public Object call(Strand strand, String name, Object[] args) {
		// Unpacks args as value/provided pairs in declaration order. inspect therefore takes four
		// entries: request, its flag, response and its flag. __init gives the Ballerina caller
		// null because it returns no value.
		switch (name) {
			case "__init":
				__init(strand, args[0], (Boolean) args[1]);
				return null;
			case "handle":
				return handle(strand, (ObjectValue) args[0], (Boolean) args[1]);
			case "prepare":
				return prepare(strand, (ObjectValue) args[0], (Boolean) args[1]);
			case "canHandle":
				return canHandle(strand, (ObjectValue) args[0], (Boolean) args[1]);
			case "inspect":
				return inspect(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2],
						(Boolean) args[3]);
			default:
				break;
		}
		// An unknown name is reported as a runtime error rather than returning null.
		throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
	}

	@Override
	public Object get(String name) {
		// authProvider is the only field readable by name; handle, prepare and inspect read the
		// provider through this method.
		switch (name) {
			case "authProvider":
				return authProvider;
			default:
				break;
		}
		throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
	}

	@Override
	public void set(String name, Object authProvider) {
		// checkFieldUpdate runs before the name is matched, so it sees every name, including
		// unknown ones that are then rejected below.
		checkFieldUpdate(name, authProvider);
		switch (name) {
			case "authProvider":
				// The parameter shares the field's name, so the this qualifier is what makes this
				// write to the field.
				this.authProvider = authProvider;
				return;
			default:
				break;
		}
		throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
	}

}
