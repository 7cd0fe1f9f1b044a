/*
 * Defines the message types of the GDI.Proto.Dog schema for a companion get/set exchange: a
 * DogService wrapper whose oneof carries at most one of four payloads, and the four payload
 * messages with their optional uint32 and bool fields. Bytes come in through the static parseFrom
 * methods or PARSER, which run each class's stream-reading constructor tag by tag, and go out
 * through writeTo, which writes the set fields in field-number order and then any retained unknown
 * fields. Presence is kept in a bitField0_ mask, or for DogService in a case number, and writeTo,
 * getSerializedSize, equals and hashCode all read it. Builders hold a mutable copy, and
 * buildPartial copies only the marked state into a new immutable message. The outer class's static
 * block must build the file descriptor before any descriptor lookup or reflective field access can
 * work.
 */
package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class that is never instantiated, because its only constructor is private; it groups the
 * nested message types and the static descriptor state they all read through the package-private
 * getters at the bottom.
 */
public final class GDIDog {

    private GDIDog() {
    }

    /**
     * The body is empty, so this registers nothing and any registry passed in is left as it was.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast is needed to reach the empty Lite overload: ExtensionRegistry extends
        // ExtensionRegistryLite, so without the cast overload resolution would pick this same
        // method and it would recurse until the stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by DogService and its Builder, so code can inspect either one the same
     * way; each has/get/getOrBuilder trio reads one of the four arms of the dog_message oneof.
     */
    public interface DogServiceOrBuilder extends MessageOrBuilder {

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         *
         * @return Whether the setCompanionRequest field is set.
         */
        boolean hasSetCompanionRequest();

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         * @return The setCompanionRequest.
         */
        GDIDog.SetCompanionRequest getSetCompanionRequest();

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         */
        GDIDog.SetCompanionRequestOrBuilder getSetCompanionRequestOrBuilder();

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         *
         * @return Whether the setCompanionResponse field is set.
         */
        boolean hasSetCompanionResponse();

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         * @return The setCompanionResponse.
         */
        GDIDog.SetCompanionResponse getSetCompanionResponse();

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         */
        GDIDog.SetCompanionResponseOrBuilder getSetCompanionResponseOrBuilder();

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         *
         * @return Whether the getCompanionRequest field is set.
         */
        boolean hasGetCompanionRequest();

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         * @return The getCompanionRequest.
         */
        GDIDog.GetCompanionRequest getGetCompanionRequest();

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         */
        GDIDog.GetCompanionRequestOrBuilder getGetCompanionRequestOrBuilder();

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         *
         * @return Whether the getCompanionResponse field is set.
         */
        boolean hasGetCompanionResponse();

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         * @return The getCompanionResponse.
         */
        GDIDog.GetCompanionResponse getGetCompanionResponse();

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         */
        GDIDog.GetCompanionResponseOrBuilder getGetCompanionResponseOrBuilder();

        /**
         * Reports which oneof arm is active, or DOGMESSAGE_NOT_SET when none is; each has method
         * gives the same answer as comparing this result with one constant.
         */
        public GDIDog.DogService.DogMessageCase getDogMessageCase();
    }

    /**
     * Protobuf type {@code GDI.Proto.Dog.DogService}
     */
    public static final class DogService extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GDI.Proto.Dog.DogService)
            DogServiceOrBuilder {

        /**
         * An explicit value keeps Java serialization from deriving an identifier from the class's
         * members.
         */
        private static final long serialVersionUID = 0L;

        // Use DogService.newBuilder() to construct.
        private DogService(GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial: the superclass constructor takes over the builder's unknown
            // fields, and buildPartial then copies the oneof case and payload by hand.
            super(builder);
        }

        /**
         * Leaves dogMessageCase_ at 0 and dogMessage_ null, the empty state that DEFAULT_INSTANCE
         * and the parsing constructor both start from.
         */
        private DogService() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            // The protobuf runtime calls this when it needs a fresh, empty instance of this exact
            // type; it returns a new object each time rather than the shared default.
            return new DogService();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Returns the set that the parsing constructor built, or that the builder handed over;
            // tags this class does not recognize are kept here and writeTo writes them back out.
            return this.unknownFields;
        }

        private DogService(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the empty constructor so dogMessageCase_ is 0 before the first tag is
            // read.
            this();
            // A null registry is rejected at once rather than failing later inside a nested
            // readMessage call that would receive it.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every tag that no case below handles, so parsing and writing again keeps
            // fields this schema does not know.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Each pass reads one tag; the loop stops at end of input or at an end-group tag,
                // both of which set done.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when no bytes remain, which is how a message ends when
                        // it is not nested as a group.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is (1 << 3) | 2, that is field 1 with wire type 2, a
                        // length-delimited SetCompanionRequest.
                        case 10: {
                            GDIDog.SetCompanionRequest.Builder subBuilder = null;
                            // If field 1 was already read earlier in the same input, the earlier
                            // value is turned into a builder so the new occurrence merges into it
                            // instead of replacing it; two occurrences carrying new_esn 3 and then
                            // new_esn 7 end with new_esn 7, while a field present only in the
                            // first one survives.
                            if (dogMessageCase_ == 1) {
                                subBuilder = ((GDIDog.SetCompanionRequest) dogMessage_).toBuilder();
                            }
                            // The new occurrence is parsed in full first; readMessage reads the
                            // length prefix and stops at exactly that many bytes, so a short body
                            // cannot spill into the next field.
                            dogMessage_ = input.readMessage(GDIDog.SetCompanionRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GDIDog.SetCompanionRequest) dogMessage_);
                                dogMessage_ = subBuilder.buildPartial();
                            }
                            // The case is written after the payload, so a payload from a different
                            // arm is simply replaced: input holding field 1 and then field 3 ends
                            // with only the GetCompanionRequest set.
                            dogMessageCase_ = 1;
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2, field 2 length-delimited; a repeat of field 2
                        // merges into the earlier SetCompanionResponse just as field 1 does above.
                        case 18: {
                            GDIDog.SetCompanionResponse.Builder subBuilder = null;
                            if (dogMessageCase_ == 2) {
                                subBuilder = ((GDIDog.SetCompanionResponse) dogMessage_).toBuilder();
                            }
                            dogMessage_ = input.readMessage(GDIDog.SetCompanionResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GDIDog.SetCompanionResponse) dogMessage_);
                                dogMessage_ = subBuilder.buildPartial();
                            }
                            dogMessageCase_ = 2;
                            break;
                        }
                        // Tag 26 is (3 << 3) | 2, field 3; GetCompanionRequest has no declared
                        // fields, so a merge here only combines the unknown fields of the two
                        // occurrences.
                        case 26: {
                            GDIDog.GetCompanionRequest.Builder subBuilder = null;
                            if (dogMessageCase_ == 3) {
                                subBuilder = ((GDIDog.GetCompanionRequest) dogMessage_).toBuilder();
                            }
                            dogMessage_ = input.readMessage(GDIDog.GetCompanionRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GDIDog.GetCompanionRequest) dogMessage_);
                                dogMessage_ = subBuilder.buildPartial();
                            }
                            dogMessageCase_ = 3;
                            break;
                        }
                        // Tag 34 is (4 << 3) | 2, field 4; a repeat merges per field, so a first
                        // occurrence with companion_esn 5 and a second with only is_connected true
                        // give both values.
                        case 34: {
                            GDIDog.GetCompanionResponse.Builder subBuilder = null;
                            if (dogMessageCase_ == 4) {
                                subBuilder = ((GDIDog.GetCompanionResponse) dogMessage_).toBuilder();
                            }
                            dogMessage_ = input.readMessage(GDIDog.GetCompanionResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((GDIDog.GetCompanionResponse) dogMessage_);
                                dogMessage_ = subBuilder.buildPartial();
                            }
                            dogMessageCase_ = 4;
                            break;
                        }
                        // Any other tag ends up here, including a known field number with an
                        // unexpected wire type; tag 8, field 1 as a varint, is stored as an
                        // unknown field rather than as a SetCompanionRequest.
                        default: {
                            // parseUnknownField returns false only for an end-group tag, which
                            // closes this message when it is embedded as a group.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the half-built message so a caller can recover whatever was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped in the protocol exception type this constructor
                // declares, and the partial message is attached in the same way.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even the partial message carried by an
                // exception has its unknown fields filled in.
                this.unknownFields = unknownFields.build();
                // Part of the runtime's end-of-parse step; DogService extends GeneratedMessageV3
                // directly and has no extension fields of its own.
                makeExtensionsImmutable();
            }
        }

        /**
         * Delegates to the outer class, whose static block has assigned the descriptor by the time
         * any nested class can call this.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDog.getDogServiceDescriptor();
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Reflective access such as getField(descriptor) goes through this table;
            // ensureFieldAccessorsInitialized binds the accessor methods by name on first use and
            // returns the already bound table after that.
            return GDIDog.getDogServiceFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            GDIDog.DogService.class,
                            GDIDog.DogService.Builder.class
                    );
        }

        private int bitField0_;
        /**
         * Which oneof arm dogMessage_ holds: 0 for none, otherwise the field number 1 to 4; every
         * getter checks this before casting dogMessage_.
         */
        private int dogMessageCase_ = 0;
        /**
         * The single active payload, typed as Object because the four arms share it; its runtime
         * type must match dogMessageCase_, or the casts in the getters, writeTo and
         * getSerializedSize would throw ClassCastException.
         */
        private Object dogMessage_;

        /**
         * Maps the oneof case number to a named constant; the numbers equal the field numbers, so
         * dogMessageCase_ converts directly through forNumber.
         */
        public enum DogMessageCase implements Internal.EnumLite,
                AbstractMessageLite.InternalOneOfEnum {
            SET_COMPANION_REQUEST(1),
            SET_COMPANION_RESPONSE(2),
            GET_COMPANION_REQUEST(3),
            GET_COMPANION_RESPONSE(4),
            /**
             * Case 0 stands for an empty oneof; it is what the default instance and a cleared
             * builder report.
             */
            DOGMESSAGE_NOT_SET(0);

            private final int value;

            DogMessageCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static GDIDog.DogService.DogMessageCase valueOf(int value) {
                // Behaves exactly like forNumber, including returning null for a number with no
                // constant.
                return forNumber(value);
            }

            @Override
            public int getNumber() {
                // Returns the stored number, for example 3 for GET_COMPANION_REQUEST, which is
                // also that arm's field number.
                return value;
            }

            public static GDIDog.DogService.DogMessageCase forNumber(int value) {
                // Numbers outside 0 to 4 give null instead of throwing, so a caller switching on
                // the result of forNumber with outside input must handle null; within this class
                // dogMessageCase_ is only ever assigned values from 0 to 4.
                switch (value) {
                    case 1:
                        return SET_COMPANION_REQUEST;
                    case 2:
                        return SET_COMPANION_RESPONSE;
                    case 3:
                        return GET_COMPANION_REQUEST;
                    case 4:
                        return GET_COMPANION_RESPONSE;
                    case 0:
                        return DOGMESSAGE_NOT_SET;
                    default:
                        return null;
                }
            }
        }
        @Override
        public GDIDog.DogService.DogMessageCase getDogMessageCase() {
            // Converts the stored int on every call; dogMessageCase_ 2, for example, yields
            // SET_COMPANION_RESPONSE.
            return DogMessageCase.forNumber(dogMessageCase_);
        }

        /**
         * The field number is also mixed into hashCode, so changing any of these constants changes
         * the hash values of messages that use that arm.
         */
        public static final int SET_COMPANION_REQUEST_FIELD_NUMBER = 1;

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         *
         * @return Whether the setCompanionRequest field is set.
         */
        @Override
        public boolean hasSetCompanionRequest() {
            // Presence depends on the case alone, so an empty SetCompanionRequest in this arm
            // still counts as set and is still written by writeTo.
            return dogMessageCase_ == 1;
        }

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         * @return The setCompanionRequest.
         */
        @Override
        public GDIDog.SetCompanionRequest getSetCompanionRequest() {
            // Never returns null: when another arm or none is active, the shared default instance
            // comes back, the same object on every call.
            if (dogMessageCase_ == 1) {
                return (GDIDog.SetCompanionRequest) dogMessage_;
            }
            return GDIDog.SetCompanionRequest.getDefaultInstance();
        }

        /**
         * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
         */
        @Override
        public GDIDog.SetCompanionRequestOrBuilder getSetCompanionRequestOrBuilder() {
            // An immutable message is its own OrBuilder view, so this returns the same object as
            // getSetCompanionRequest.
            if (dogMessageCase_ == 1) {
                return (GDIDog.SetCompanionRequest) dogMessage_;
            }
            return GDIDog.SetCompanionRequest.getDefaultInstance();
        }

        public static final int SET_COMPANION_RESPONSE_FIELD_NUMBER = 2;

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         *
         * @return Whether the setCompanionResponse field is set.
         */
        @Override
        public boolean hasSetCompanionResponse() {
            // Only one has method can return true at a time, since all four compare the same int
            // against different values.
            return dogMessageCase_ == 2;
        }

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         * @return The setCompanionResponse.
         */
        @Override
        public GDIDog.SetCompanionResponse getSetCompanionResponse() {
            // A SetCompanionResponse read through this getter while arm 2 is inactive reports
            // hasSuccess false, because the default instance has no bits set.
            if (dogMessageCase_ == 2) {
                return (GDIDog.SetCompanionResponse) dogMessage_;
            }
            return GDIDog.SetCompanionResponse.getDefaultInstance();
        }

        /**
         * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
         */
        @Override
        public GDIDog.SetCompanionResponseOrBuilder getSetCompanionResponseOrBuilder() {
            // Same object as getSetCompanionResponse; the separate OrBuilder type exists so the
            // Builder can return a live view instead.
            if (dogMessageCase_ == 2) {
                return (GDIDog.SetCompanionResponse) dogMessage_;
            }
            return GDIDog.SetCompanionResponse.getDefaultInstance();
        }

        public static final int GET_COMPANION_REQUEST_FIELD_NUMBER = 3;

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         *
         * @return Whether the getCompanionRequest field is set.
         */
        @Override
        public boolean hasGetCompanionRequest() {
            // True when field 3 is the active arm even though GetCompanionRequest carries no
            // declared fields; the arm itself is the signal.
            return dogMessageCase_ == 3;
        }

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         * @return The getCompanionRequest.
         */
        @Override
        public GDIDog.GetCompanionRequest getGetCompanionRequest() {
            // For an inactive arm this returns the default GetCompanionRequest, which compares
            // equal to any other empty GetCompanionRequest, so a caller must test
            // hasGetCompanionRequest to tell a real request from none.
            if (dogMessageCase_ == 3) {
                return (GDIDog.GetCompanionRequest) dogMessage_;
            }
            return GDIDog.GetCompanionRequest.getDefaultInstance();
        }

        /**
         * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
         */
        @Override
        public GDIDog.GetCompanionRequestOrBuilder getGetCompanionRequestOrBuilder() {
            // On this immutable message the payload serves as its own read view.
            if (dogMessageCase_ == 3) {
                return (GDIDog.GetCompanionRequest) dogMessage_;
            }
            return GDIDog.GetCompanionRequest.getDefaultInstance();
        }

        public static final int GET_COMPANION_RESPONSE_FIELD_NUMBER = 4;

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         *
         * @return Whether the getCompanionResponse field is set.
         */
        @Override
        public boolean hasGetCompanionResponse() {
            // Arm 4 wins over any earlier arm only if it was written or parsed last; the case
            // number keeps just the final choice.
            return dogMessageCase_ == 4;
        }

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         * @return The getCompanionResponse.
         */
        @Override
        public GDIDog.GetCompanionResponse getGetCompanionResponse() {
            // When arm 4 is inactive the default instance reports both hasCompanionEsn and
            // hasIsConnected as false, with getters returning 0 and false.
            if (dogMessageCase_ == 4) {
                return (GDIDog.GetCompanionResponse) dogMessage_;
            }
            return GDIDog.GetCompanionResponse.getDefaultInstance();
        }

        /**
         * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
         */
        @Override
        public GDIDog.GetCompanionResponseOrBuilder getGetCompanionResponseOrBuilder() {
            // The message itself serves as its read view here, so callers get the same object as
            // from getGetCompanionResponse.
            if (dogMessageCase_ == 4) {
                return (GDIDog.GetCompanionResponse) dogMessage_;
            }
            return GDIDog.GetCompanionResponse.getDefaultInstance();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true; the method checks
         * no fields before storing 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No field is checked before the value is cached, so every instance reports itself
            // initialized and build() never throws for missing fields.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only the active arm is written, under its field number; at most one of these four
            // tests can pass because they compare one int against distinct values.
            if (dogMessageCase_ == 1) {
                output.writeMessage(1, (GDIDog.SetCompanionRequest) dogMessage_);
            }
            if (dogMessageCase_ == 2) {
                output.writeMessage(2, (GDIDog.SetCompanionResponse) dogMessage_);
            }
            if (dogMessageCase_ == 3) {
                output.writeMessage(3, (GDIDog.GetCompanionRequest) dogMessage_);
            }
            if (dogMessageCase_ == 4) {
                output.writeMessage(4, (GDIDog.GetCompanionResponse) dogMessage_);
            }
            // Unknown fields are written after the known arm, so they come out after the payload
            // in the bytes.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The runtime starts memoizedSize at -1; once computed the size is reused, which holds
            // because the message cannot change after it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (dogMessageCase_ == 1) {
                // computeMessageSize counts tag, length prefix and body: a SetCompanionRequest
                // holding new_esn 5 has a 2-byte body (tag 8 and varint 5), so this arm adds 1 tag
                // byte + 1 length byte + 2 = 4 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, (GDIDog.SetCompanionRequest) dogMessage_);
            }
            if (dogMessageCase_ == 2) {
                size += CodedOutputStream
                        .computeMessageSize(2, (GDIDog.SetCompanionResponse) dogMessage_);
            }
            if (dogMessageCase_ == 3) {
                size += CodedOutputStream
                        .computeMessageSize(3, (GDIDog.GetCompanionRequest) dogMessage_);
            }
            if (dogMessageCase_ == 4) {
                size += CodedOutputStream
                        .computeMessageSize(4, (GDIDog.GetCompanionResponse) dogMessage_);
            }
            // The total must match exactly what writeTo produces, because an enclosing message
            // writes this value as the length prefix of the nested one.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut before any field comparison.
            if (obj == this) {
                return true;
            }
            // Objects that are not DogService go to the superclass comparison rather than straight
            // to false.
            if (!(obj instanceof GDIDog.DogService)) {
                return super.equals(obj);
            }
            GDIDog.DogService other = (GDIDog.DogService) obj;

            // Different active arms make two messages unequal even if both payloads are empty; the
            // same arm is required before payloads are compared.
            if (!getDogMessageCase().equals(other.getDogMessageCase())) {
                return false;
            }
            // Only the active arm's payload is compared, and the case check above has already made
            // both cases equal; case 0 has no payload and falls through to the unknown-field
            // check.
            switch (dogMessageCase_) {
                case 1:
                    if (!getSetCompanionRequest()
                            .equals(other.getSetCompanionRequest())) {
                        return false;
                    }
                    break;
                case 2:
                    if (!getSetCompanionResponse()
                            .equals(other.getSetCompanionResponse())) {
                        return false;
                    }
                    break;
                case 3:
                    if (!getGetCompanionRequest()
                            .equals(other.getGetCompanionRequest())) {
                        return false;
                    }
                    break;
                case 4:
                    if (!getGetCompanionResponse()
                            .equals(other.getGetCompanionResponse())) {
                        return false;
                    }
                    break;
                case 0:
                default:
            }
            // Unknown fields count toward equality, so two messages that differ only in tags this
            // schema does not know are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode is 0 until first computed; a hash that happens to be 0 is therefore
            // recomputed on each call but stays the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41 and mixes in the descriptor's hash, so messages of different types
            // with equal contents usually hash differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            switch (dogMessageCase_) {
                case 1:
                    // The field number is mixed before the payload hash, so equal payloads in
                    // different arms hash differently; for arm 1 the steps are h = 37*h + 1 and
                    // then h = 53*h + payloadHash, with int overflow wrapping without error.
                    hash = (37 * hash) + SET_COMPANION_REQUEST_FIELD_NUMBER;
                    hash = (53 * hash) + getSetCompanionRequest().hashCode();
                    break;
                case 2:
                    hash = (37 * hash) + SET_COMPANION_RESPONSE_FIELD_NUMBER;
                    hash = (53 * hash) + getSetCompanionResponse().hashCode();
                    break;
                case 3:
                    hash = (37 * hash) + GET_COMPANION_REQUEST_FIELD_NUMBER;
                    hash = (53 * hash) + getGetCompanionRequest().hashCode();
                    break;
                case 4:
                    hash = (37 * hash) + GET_COMPANION_RESPONSE_FIELD_NUMBER;
                    hash = (53 * hash) + getGetCompanionResponse().hashCode();
                    break;
                case 0:
                default:
            }
            // Unknown fields are mixed in last with factor 29, which keeps hashCode in line with
            // equals, since equals compares them too.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GDIDog.DogService parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom variant hands its input to PARSER, which builds the message through
            // the stream-reading constructor and then checks isInitialized; because that check
            // always passes here, only malformed bytes make these throw.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.DogService parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed down to the nested readMessage calls; it must not be null, or
            // the parsing constructor throws NullPointerException.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.DogService parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.DogService parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.DogService parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // The whole array is read as one message: bytes after a complete payload are read as
            // further tags, not ignored, and bytes that cannot be parsed raise
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.DogService parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.DogService parseFrom(InputStream input)
                throws IOException {
            // The InputStream variants go through parseWithIOException so a failure of the stream
            // itself comes out as IOException instead of being reported as malformed data.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.DogService parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.DogService parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow one another in one stream; at end of stream before any prefix it returns
            // null rather than throwing.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIDog.DogService parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.DogService parseFrom(CodedInputStream input)
                throws IOException {
            // Reads from the caller's CodedInputStream at its current position until end of input
            // or an end-group tag.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.DogService parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Goes through toBuilder on DEFAULT_INSTANCE, which returns a blank Builder without
            // running a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GDIDog.DogService prototype) {
            // Copies the prototype's active arm and unknown fields into a fresh builder through
            // mergeFrom; passing the default instance gives an empty builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a plain new Builder; any other
            // instance is merged into a new Builder, after which changes to the builder do not
            // affect this message.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is notified when this builder changes, which is how a nested builder
            // marks its enclosing builder as changed.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GDI.Proto.Dog.DogService}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GDI.Proto.Dog.DogService)
                GDIDog.DogServiceOrBuilder {

            /**
             * Same descriptor as DogService.getDescriptor, exposed on the Builder for callers that
             * only hold the builder class.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDog.getDogServiceDescriptor();
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                // Same table as the message's, so reflective reads and writes on the builder use
                // the same field bindings.
                return GDIDog.getDogServiceFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                GDIDog.DogService.class,
                                GDIDog.DogService.Builder.class
                        );
            }

            // Construct using GDIDog.DogService.newBuilder()
            private Builder() {
                // The hook has an empty body, so no nested field builders are created up front;
                // each one appears only when its get...FieldBuilder method first runs.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                // Resets the superclass state, including unknown fields, and then empties the
                // oneof; field builder objects stay allocated but are not consulted by
                // buildPartial, which only reads the one matching dogMessageCase_.
                super.clear();
                dogMessageCase_ = 0;
                dogMessage_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDog.getDogServiceDescriptor();
            }

            @Override
            public GDIDog.DogService getDefaultInstanceForType() {
                return GDIDog.DogService.getDefaultInstance();
            }

            @Override
            public GDIDog.DogService build() {
                // buildPartial followed by the initialization check; since isInitialized is always
                // true here, build and buildPartial return equal results.
                GDIDog.DogService result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GDIDog.DogService buildPartial() {
                // The new message receives the unknown fields through its constructor; the
                // remaining steps copy only the active arm and the case number.
                GDIDog.DogService result = new GDIDog.DogService(this);
                if (dogMessageCase_ == 1) {
                    // Without a field builder the payload lives in dogMessage_ and is shared as
                    // is, since built messages do not change; with one, its build() produces the
                    // current payload, including edits made through getSetCompanionRequestBuilder.
                    if (setCompanionRequestBuilder_ == null) {
                        result.dogMessage_ = dogMessage_;
                    } else {
                        result.dogMessage_ = setCompanionRequestBuilder_.build();
                    }
                }
                // Arm 2 follows the same rule: the field builder, once it exists, holds the live
                // payload and dogMessage_ is null.
                if (dogMessageCase_ == 2) {
                    if (setCompanionResponseBuilder_ == null) {
                        result.dogMessage_ = dogMessage_;
                    } else {
                        result.dogMessage_ = setCompanionResponseBuilder_.build();
                    }
                }
                // GetCompanionRequest carries only unknown fields, but it is copied by the same
                // builder-or-plain rule as the other arms.
                if (dogMessageCase_ == 3) {
                    if (getCompanionRequestBuilder_ == null) {
                        result.dogMessage_ = dogMessage_;
                    } else {
                        result.dogMessage_ = getCompanionRequestBuilder_.build();
                    }
                }
                // Arm 4 is the last check; because each test compares the same case value, at most
                // one of the four blocks assigns result.dogMessage_.
                if (dogMessageCase_ == 4) {
                    if (getCompanionResponseBuilder_ == null) {
                        result.dogMessage_ = dogMessage_;
                    } else {
                        result.dogMessage_ = getCompanionResponseBuilder_.build();
                    }
                }
                result.bitField0_ = 0;
                // The case is copied after the payload blocks, so the new message's case and
                // payload always refer to the same arm.
                result.dogMessageCase_ = dogMessageCase_;
                // Marks the builder clean, so the next change notifies its parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Copies through the superclass, which builds a partial message and merges it into
                // a new builder, so the clone does not share field builder objects with this one.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective overrides only narrow the return type to this Builder; the work
                // is done by the superclass through the field accessor table.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A DogService takes the typed path below; any other Message goes to the generic
                // descriptor-driven merge in the superclass.
                if (other instanceof GDIDog.DogService) {
                    return mergeFrom((GDIDog.DogService) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GDIDog.DogService other) {
                // Identity check against the default instance skips the work, since it has no arm
                // and no unknown fields to add.
                if (other == GDIDog.DogService.getDefaultInstance()) {
                    return this;
                }
                // The merge follows the other message's active arm: the same arm here merges field
                // by field, a different arm replaces the current one, and DOGMESSAGE_NOT_SET
                // leaves this builder's arm untouched.
                switch (other.getDogMessageCase()) {
                    case SET_COMPANION_REQUEST:
                        mergeSetCompanionRequest(other.getSetCompanionRequest());
                        break;
                    case SET_COMPANION_RESPONSE:
                        mergeSetCompanionResponse(other.getSetCompanionResponse());
                        break;
                    case GET_COMPANION_REQUEST:
                        mergeGetCompanionRequest(other.getGetCompanionRequest());
                        break;
                    case GET_COMPANION_RESPONSE:
                        mergeGetCompanionResponse(other.getGetCompanionResponse());
                        break;
                    case DOGMESSAGE_NOT_SET: {
                        break;
                    }
                }
                // Unknown fields are merged as well, so tags this schema does not know collect
                // from both sides.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true, matching the message's isInitialized, so build() on this builder
                // never fails its check.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses into a new message first and merges it afterwards, so a failure part-way
                // still merges what was read before the exception is rethrown.
                GDIDog.DogService parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partial message that the parsing constructor
                    // attached before throwing.
                    parsedMessage = (GDIDog.DogService) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from the stream, and the protocol exception itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    // The finally block merges on both the success and the failure path;
                    // parsedMessage stays null only if nothing was attached to the exception.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's own case number; it can differ from the last built message until
             * buildPartial copies it.
             */
            private int dogMessageCase_ = 0;
            /**
             * Holds the payload only while no field builder owns the active arm; once a field
             * builder is created for an arm, that arm's payload lives there and this is set to
             * null.
             */
            private Object dogMessage_;

            public GDIDog.DogService.DogMessageCase
                getDogMessageCase() {
                return GDIDog.DogService.DogMessageCase.forNumber(
                        dogMessageCase_);
            }

            /**
             * Empties the oneof whatever arm was set; field builder objects stay in place but are
             * ignored while the case is 0.
             */
            public Builder clearDogMessage() {
                dogMessageCase_ = 0;
                dogMessage_ = null;
                onChanged();
                return this;
            }

            /**
             * Created on the first call to getSetCompanionRequestBuilder and never set back to
             * null in this class; once it exists, the set, merge, get and clear methods for field
             * 1 route through it.
             */
            private SingleFieldBuilderV3<
                    GDIDog.SetCompanionRequest, GDIDog.SetCompanionRequest.Builder, GDIDog.SetCompanionRequestOrBuilder> setCompanionRequestBuilder_;

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             *
             * @return Whether the setCompanionRequest field is set.
             */
            @Override
            public boolean hasSetCompanionRequest() {
                return dogMessageCase_ == 1;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             * @return The setCompanionRequest.
             */
            @Override
            public GDIDog.SetCompanionRequest getSetCompanionRequest() {
                // Reads from dogMessage_ or from the field builder, depending on which one
                // currently holds the payload; either way an inactive arm yields the default
                // instance.
                if (setCompanionRequestBuilder_ == null) {
                    if (dogMessageCase_ == 1) {
                        return (GDIDog.SetCompanionRequest) dogMessage_;
                    }
                    return GDIDog.SetCompanionRequest.getDefaultInstance();
                } else {
                    if (dogMessageCase_ == 1) {
                        return setCompanionRequestBuilder_.getMessage();
                    }
                    return GDIDog.SetCompanionRequest.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            public Builder setSetCompanionRequest(
                    GDIDog.SetCompanionRequest value) {
                // The explicit null check applies on the plain path, before the value is stored in
                // dogMessage_.
                if (setCompanionRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Replaces whatever payload was there, from this arm or any other, since all
                    // four arms share dogMessage_.
                    dogMessage_ = value;
                    onChanged();
                } else {
                    setCompanionRequestBuilder_.setMessage(value);
                }
                // Both paths end with arm 1 active; if another arm was set before, it is dropped.
                dogMessageCase_ = 1;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            public Builder setSetCompanionRequest(
                    GDIDog.SetCompanionRequest.Builder builderForValue) {
                if (setCompanionRequestBuilder_ == null) {
                    // The given builder is built immediately, so later edits to builderForValue do
                    // not reach this builder.
                    dogMessage_ = builderForValue.build();
                    onChanged();
                } else {
                    setCompanionRequestBuilder_.setMessage(builderForValue.build());
                }
                dogMessageCase_ = 1;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            public Builder mergeSetCompanionRequest(
                    GDIDog.SetCompanionRequest value) {
                if (setCompanionRequestBuilder_ == null) {
                    // Merges only when arm 1 already holds a payload that is not the default
                    // instance; otherwise the value simply takes its place. With new_esn 3 held,
                    // merging a value with new_esn 9 gives 9, while merging a value without
                    // new_esn keeps 3.
                    if (dogMessageCase_ == 1
                            && dogMessage_ != GDIDog.SetCompanionRequest.getDefaultInstance()) {
                        dogMessage_ = GDIDog.SetCompanionRequest.newBuilder(
                                (GDIDog.SetCompanionRequest) dogMessage_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        dogMessage_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, an active arm 1 merges into it; if another arm was
                    // active, setMessage overwrites whatever the field builder held from earlier
                    // use.
                    if (dogMessageCase_ == 1) {
                        setCompanionRequestBuilder_.mergeFrom(value);
                    } else {
                        setCompanionRequestBuilder_.setMessage(value);
                    }
                }
                dogMessageCase_ = 1;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            public Builder clearSetCompanionRequest() {
                if (setCompanionRequestBuilder_ == null) {
                    // Clears only when arm 1 is active, so calling this while another arm is set
                    // leaves that arm intact.
                    if (dogMessageCase_ == 1) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                        onChanged();
                    }
                } else {
                    if (dogMessageCase_ == 1) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                    }
                    // The field builder is cleared whatever the active arm, so a later
                    // getSetCompanionRequestBuilder starts from an empty message.
                    setCompanionRequestBuilder_.clear();
                }
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            public GDIDog.SetCompanionRequest.Builder getSetCompanionRequestBuilder() {
                // Selects arm 1 as a side effect, even if the caller only reads from the returned
                // builder; a payload held by another arm is dropped.
                return getSetCompanionRequestFieldBuilder().getBuilder();
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            @Override
            public GDIDog.SetCompanionRequestOrBuilder getSetCompanionRequestOrBuilder() {
                // Prefers the field builder's live view when arm 1 is active, so edits made
                // through the nested builder are visible without building.
                if ((dogMessageCase_ == 1) && (setCompanionRequestBuilder_ != null)) {
                    return setCompanionRequestBuilder_.getMessageOrBuilder();
                } else {
                    if (dogMessageCase_ == 1) {
                        return (GDIDog.SetCompanionRequest) dogMessage_;
                    }
                    return GDIDog.SetCompanionRequest.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.SetCompanionRequest set_companion_request = 1;
             */
            private SingleFieldBuilderV3<
                    GDIDog.SetCompanionRequest, GDIDog.SetCompanionRequest.Builder, GDIDog.SetCompanionRequestOrBuilder>
                getSetCompanionRequestFieldBuilder() {
                if (setCompanionRequestBuilder_ == null) {
                    // If arm 1 is not active, the field builder starts from the default instance
                    // rather than from another arm's payload still sitting in dogMessage_.
                    if (!(dogMessageCase_ == 1)) {
                        dogMessage_ = GDIDog.SetCompanionRequest.getDefaultInstance();
                    }
                    // isClean() tells the new field builder whether this builder currently needs
                    // to notify its own parent when the nested message changes.
                    setCompanionRequestBuilder_ = new SingleFieldBuilderV3<
                            GDIDog.SetCompanionRequest, GDIDog.SetCompanionRequest.Builder, GDIDog.SetCompanionRequestOrBuilder>(
                            (GDIDog.SetCompanionRequest) dogMessage_,
                            getParentForChildren(),
                            isClean());
                    // Ownership moves to the field builder: dogMessage_ is cleared so the payload
                    // is held in one place only.
                    dogMessage_ = null;
                }
                // Setting the case here is what makes getSetCompanionRequestBuilder activate arm
                // 1.
                dogMessageCase_ = 1;
                onChanged();
                return setCompanionRequestBuilder_;
            }

            /**
             * Field builder for arm 2, created lazily by getSetCompanionResponseFieldBuilder and
             * kept from then on.
             */
            private SingleFieldBuilderV3<
                    GDIDog.SetCompanionResponse, GDIDog.SetCompanionResponse.Builder, GDIDog.SetCompanionResponseOrBuilder> setCompanionResponseBuilder_;

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             *
             * @return Whether the setCompanionResponse field is set.
             */
            @Override
            public boolean hasSetCompanionResponse() {
                // Reads the shared case number, so this turns false as soon as another arm is set
                // on the builder.
                return dogMessageCase_ == 2;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             * @return The setCompanionResponse.
             */
            @Override
            public GDIDog.SetCompanionResponse getSetCompanionResponse() {
                // Returns either the plain payload or the field builder's current message; the
                // case check comes first in both branches so an inactive arm reports the default.
                if (setCompanionResponseBuilder_ == null) {
                    if (dogMessageCase_ == 2) {
                        return (GDIDog.SetCompanionResponse) dogMessage_;
                    }
                    return GDIDog.SetCompanionResponse.getDefaultInstance();
                } else {
                    if (dogMessageCase_ == 2) {
                        return setCompanionResponseBuilder_.getMessage();
                    }
                    return GDIDog.SetCompanionResponse.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            public Builder setSetCompanionResponse(
                    GDIDog.SetCompanionResponse value) {
                if (setCompanionResponseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // After this the builder holds the exact instance passed in;
                    // SetCompanionResponse is immutable, so sharing it is fine.
                    dogMessage_ = value;
                    onChanged();
                } else {
                    setCompanionResponseBuilder_.setMessage(value);
                }
                // Arm 2 becomes active on both paths, replacing any other arm.
                dogMessageCase_ = 2;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            public Builder setSetCompanionResponse(
                    GDIDog.SetCompanionResponse.Builder builderForValue) {
                if (setCompanionResponseBuilder_ == null) {
                    // builderForValue is built at once, so what is stored is the state at this
                    // call.
                    dogMessage_ = builderForValue.build();
                    onChanged();
                } else {
                    setCompanionResponseBuilder_.setMessage(builderForValue.build());
                }
                dogMessageCase_ = 2;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            public Builder mergeSetCompanionResponse(
                    GDIDog.SetCompanionResponse value) {
                if (setCompanionResponseBuilder_ == null) {
                    // Merges only into an existing, non-default arm 2 payload; a present success
                    // in value overwrites, so true merged with false becomes false, while merging
                    // a value without success keeps true.
                    if (dogMessageCase_ == 2
                            && dogMessage_
                            != GDIDog.SetCompanionResponse.getDefaultInstance()) {
                        dogMessage_ = GDIDog.SetCompanionResponse.newBuilder(
                                (GDIDog.SetCompanionResponse) dogMessage_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        dogMessage_ = value;
                    }
                    onChanged();
                } else {
                    // An active arm 2 merges into the field builder; otherwise the field builder's
                    // earlier contents are overwritten with value.
                    if (dogMessageCase_ == 2) {
                        setCompanionResponseBuilder_.mergeFrom(value);
                    } else {
                        setCompanionResponseBuilder_.setMessage(value);
                    }
                }
                dogMessageCase_ = 2;
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            public Builder clearSetCompanionResponse() {
                if (setCompanionResponseBuilder_ == null) {
                    // Leaves other arms alone; only an active arm 2 is cleared.
                    if (dogMessageCase_ == 2) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                        onChanged();
                    }
                } else {
                    if (dogMessageCase_ == 2) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                    }
                    // The field builder is emptied even when arm 2 was not active.
                    setCompanionResponseBuilder_.clear();
                }
                return this;
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            public GDIDog.SetCompanionResponse.Builder getSetCompanionResponseBuilder() {
                // Switches the oneof to arm 2 and returns a builder whose edits appear in the next
                // buildPartial.
                return getSetCompanionResponseFieldBuilder().getBuilder();
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            @Override
            public GDIDog.SetCompanionResponseOrBuilder getSetCompanionResponseOrBuilder() {
                // Returns the live view only when arm 2 is active and a field builder exists;
                // otherwise the stored message or the default.
                if ((dogMessageCase_ == 2) && (setCompanionResponseBuilder_ != null)) {
                    return setCompanionResponseBuilder_.getMessageOrBuilder();
                } else {
                    if (dogMessageCase_ == 2) {
                        return (GDIDog.SetCompanionResponse) dogMessage_;
                    }
                    return GDIDog.SetCompanionResponse.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.SetCompanionResponse set_companion_response = 2;
             */
            private SingleFieldBuilderV3<
                    GDIDog.SetCompanionResponse, GDIDog.SetCompanionResponse.Builder, GDIDog.SetCompanionResponseOrBuilder>
                getSetCompanionResponseFieldBuilder() {
                if (setCompanionResponseBuilder_ == null) {
                    // An inactive arm 2 starts its field builder from the default
                    // SetCompanionResponse.
                    if (!(dogMessageCase_ == 2)) {
                        dogMessage_ = GDIDog.SetCompanionResponse.getDefaultInstance();
                    }
                    // The field builder takes over the current payload and is linked to this
                    // builder as its parent.
                    setCompanionResponseBuilder_ = new SingleFieldBuilderV3<
                            GDIDog.SetCompanionResponse, GDIDog.SetCompanionResponse.Builder, GDIDog.SetCompanionResponseOrBuilder>(
                            (GDIDog.SetCompanionResponse) dogMessage_,
                            getParentForChildren(),
                            isClean());
                    // The payload now lives only in the field builder.
                    dogMessage_ = null;
                }
                // Calling the field builder getter always leaves arm 2 active.
                dogMessageCase_ = 2;
                onChanged();
                return setCompanionResponseBuilder_;
            }

            /**
             * Field builder for arm 3; GetCompanionRequest has no declared fields, so its builder
             * can only change unknown fields.
             */
            private SingleFieldBuilderV3<
                    GDIDog.GetCompanionRequest, GDIDog.GetCompanionRequest.Builder, GDIDog.GetCompanionRequestOrBuilder> getCompanionRequestBuilder_;

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             *
             * @return Whether the getCompanionRequest field is set.
             */
            @Override
            public boolean hasGetCompanionRequest() {
                // True only when field 3 is the active arm of the shared case number.
                return dogMessageCase_ == 3;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             * @return The getCompanionRequest.
             */
            @Override
            public GDIDog.GetCompanionRequest getGetCompanionRequest() {
                // The payload comes from whichever holder currently owns it; the case test keeps
                // another arm's payload from being returned under this type.
                if (getCompanionRequestBuilder_ == null) {
                    if (dogMessageCase_ == 3) {
                        return (GDIDog.GetCompanionRequest) dogMessage_;
                    }
                    return GDIDog.GetCompanionRequest.getDefaultInstance();
                } else {
                    if (dogMessageCase_ == 3) {
                        return getCompanionRequestBuilder_.getMessage();
                    }
                    return GDIDog.GetCompanionRequest.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            public Builder setGetCompanionRequest(
                    GDIDog.GetCompanionRequest value) {
                // The null check guards only the plain path, before dogMessage_ is replaced.
                if (getCompanionRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dogMessage_ = value;
                    onChanged();
                } else {
                    getCompanionRequestBuilder_.setMessage(value);
                }
                // Arm 3 becomes active even though the stored request may be empty; writeTo will
                // still emit it as tag 26 with length 0, two bytes.
                dogMessageCase_ = 3;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            public Builder setGetCompanionRequest(
                    GDIDog.GetCompanionRequest.Builder builderForValue) {
                if (getCompanionRequestBuilder_ == null) {
                    // Builds the given builder now, so the stored request does not follow later
                    // edits.
                    dogMessage_ = builderForValue.build();
                    onChanged();
                } else {
                    getCompanionRequestBuilder_.setMessage(builderForValue.build());
                }
                dogMessageCase_ = 3;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            public Builder mergeGetCompanionRequest(
                    GDIDog.GetCompanionRequest value) {
                if (getCompanionRequestBuilder_ == null) {
                    // Because GetCompanionRequest has no declared fields, merging here combines
                    // only unknown fields; an empty or default value leaves the result equal to
                    // what was there.
                    if (dogMessageCase_ == 3
                            && dogMessage_ != GDIDog.GetCompanionRequest.getDefaultInstance()) {
                        dogMessage_ = GDIDog.GetCompanionRequest.newBuilder(
                                (GDIDog.GetCompanionRequest) dogMessage_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        dogMessage_ = value;
                    }
                    onChanged();
                } else {
                    // An active arm 3 merges into the field builder, an inactive one is
                    // overwritten.
                    if (dogMessageCase_ == 3) {
                        getCompanionRequestBuilder_.mergeFrom(value);
                    } else {
                        getCompanionRequestBuilder_.setMessage(value);
                    }
                }
                dogMessageCase_ = 3;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            public Builder clearGetCompanionRequest() {
                if (getCompanionRequestBuilder_ == null) {
                    // Other arms are left as they are; only an active arm 3 is cleared.
                    if (dogMessageCase_ == 3) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                        onChanged();
                    }
                } else {
                    if (dogMessageCase_ == 3) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                    }
                    // The field builder is reset whatever the active arm.
                    getCompanionRequestBuilder_.clear();
                }
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            public GDIDog.GetCompanionRequest.Builder getGetCompanionRequestBuilder() {
                // Returns the nested builder for arm 3 and activates that arm.
                return getGetCompanionRequestFieldBuilder().getBuilder();
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            @Override
            public GDIDog.GetCompanionRequestOrBuilder getGetCompanionRequestOrBuilder() {
                // The live field-builder view is used only while arm 3 is active.
                if ((dogMessageCase_ == 3) && (getCompanionRequestBuilder_ != null)) {
                    return getCompanionRequestBuilder_.getMessageOrBuilder();
                } else {
                    if (dogMessageCase_ == 3) {
                        return (GDIDog.GetCompanionRequest) dogMessage_;
                    }
                    return GDIDog.GetCompanionRequest.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.GetCompanionRequest get_companion_request = 3;
             */
            private SingleFieldBuilderV3<
                    GDIDog.GetCompanionRequest, GDIDog.GetCompanionRequest.Builder, GDIDog.GetCompanionRequestOrBuilder>
                getGetCompanionRequestFieldBuilder() {
                if (getCompanionRequestBuilder_ == null) {
                    // An inactive arm 3 starts its field builder from the default
                    // GetCompanionRequest.
                    if (!(dogMessageCase_ == 3)) {
                        dogMessage_ = GDIDog.GetCompanionRequest.getDefaultInstance();
                    }
                    // Hands the current payload to a new field builder linked to this builder as
                    // parent.
                    getCompanionRequestBuilder_ = new SingleFieldBuilderV3<
                            GDIDog.GetCompanionRequest, GDIDog.GetCompanionRequest.Builder, GDIDog.GetCompanionRequestOrBuilder>(
                            (GDIDog.GetCompanionRequest) dogMessage_,
                            getParentForChildren(),
                            isClean());
                    // The payload now lives only in the field builder.
                    dogMessage_ = null;
                }
                // Calling the field builder getter leaves arm 3 active.
                dogMessageCase_ = 3;
                onChanged();
                return getCompanionRequestBuilder_;
            }

            /**
             * Field builder for arm 4, created on first use and kept afterwards.
             */
            private SingleFieldBuilderV3<
                    GDIDog.GetCompanionResponse, GDIDog.GetCompanionResponse.Builder, GDIDog.GetCompanionResponseOrBuilder> getCompanionResponseBuilder_;

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             *
             * @return Whether the getCompanionResponse field is set.
             */
            @Override
            public boolean hasGetCompanionResponse() {
                // Reads the shared case number, so it turns false once any other arm is set.
                return dogMessageCase_ == 4;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             * @return The getCompanionResponse.
             */
            @Override
            public GDIDog.GetCompanionResponse getGetCompanionResponse() {
                // Reads from the plain payload or from the field builder, and falls back to the
                // default instance when arm 4 is inactive.
                if (getCompanionResponseBuilder_ == null) {
                    if (dogMessageCase_ == 4) {
                        return (GDIDog.GetCompanionResponse) dogMessage_;
                    }
                    return GDIDog.GetCompanionResponse.getDefaultInstance();
                } else {
                    if (dogMessageCase_ == 4) {
                        return getCompanionResponseBuilder_.getMessage();
                    }
                    return GDIDog.GetCompanionResponse.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            public Builder setGetCompanionResponse(
                    GDIDog.GetCompanionResponse value) {
                // The plain path rejects null explicitly before storing.
                if (getCompanionResponseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dogMessage_ = value;
                    onChanged();
                } else {
                    getCompanionResponseBuilder_.setMessage(value);
                }
                // Arm 4 becomes the only active arm, replacing any other.
                dogMessageCase_ = 4;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            public Builder setGetCompanionResponse(
                    GDIDog.GetCompanionResponse.Builder builderForValue) {
                if (getCompanionResponseBuilder_ == null) {
                    // Builds the argument now; later edits to it do not reach this builder.
                    dogMessage_ = builderForValue.build();
                    onChanged();
                } else {
                    getCompanionResponseBuilder_.setMessage(builderForValue.build());
                }
                dogMessageCase_ = 4;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            public Builder mergeGetCompanionResponse(
                    GDIDog.GetCompanionResponse value) {
                if (getCompanionResponseBuilder_ == null) {
                    // Merges into an existing non-default arm 4 payload field by field: held
                    // companion_esn 10 with is_connected false, merged with a value setting only
                    // is_connected true, gives companion_esn 10 and is_connected true.
                    if (dogMessageCase_ == 4
                            && dogMessage_
                            != GDIDog.GetCompanionResponse.getDefaultInstance()) {
                        dogMessage_ = GDIDog.GetCompanionResponse.newBuilder(
                                (GDIDog.GetCompanionResponse) dogMessage_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        dogMessage_ = value;
                    }
                    onChanged();
                } else {
                    // An active arm 4 merges into the field builder; otherwise value replaces what
                    // the field builder held.
                    if (dogMessageCase_ == 4) {
                        getCompanionResponseBuilder_.mergeFrom(value);
                    } else {
                        getCompanionResponseBuilder_.setMessage(value);
                    }
                }
                dogMessageCase_ = 4;
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            public Builder clearGetCompanionResponse() {
                if (getCompanionResponseBuilder_ == null) {
                    // Clears only an active arm 4, leaving any other arm in place.
                    if (dogMessageCase_ == 4) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                        onChanged();
                    }
                } else {
                    if (dogMessageCase_ == 4) {
                        dogMessageCase_ = 0;
                        dogMessage_ = null;
                    }
                    // The field builder is emptied whatever the active arm.
                    getCompanionResponseBuilder_.clear();
                }
                return this;
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            public GDIDog.GetCompanionResponse.Builder getGetCompanionResponseBuilder() {
                // Activates arm 4 and hands back its nested builder, whose edits show up in the
                // next buildPartial.
                return getGetCompanionResponseFieldBuilder().getBuilder();
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            @Override
            public GDIDog.GetCompanionResponseOrBuilder getGetCompanionResponseOrBuilder() {
                // The live view is used only while arm 4 is active and a field builder exists.
                if ((dogMessageCase_ == 4) && (getCompanionResponseBuilder_ != null)) {
                    return getCompanionResponseBuilder_.getMessageOrBuilder();
                } else {
                    if (dogMessageCase_ == 4) {
                        return (GDIDog.GetCompanionResponse) dogMessage_;
                    }
                    return GDIDog.GetCompanionResponse.getDefaultInstance();
                }
            }

            /**
             * .GDI.Proto.Dog.GetCompanionResponse get_companion_response = 4;
             */
            private SingleFieldBuilderV3<
                    GDIDog.GetCompanionResponse, GDIDog.GetCompanionResponse.Builder, GDIDog.GetCompanionResponseOrBuilder>
                getGetCompanionResponseFieldBuilder() {
                if (getCompanionResponseBuilder_ == null) {
                    // An inactive arm 4 starts its field builder from the default
                    // GetCompanionResponse, not from another arm's payload.
                    if (!(dogMessageCase_ == 4)) {
                        dogMessage_ = GDIDog.GetCompanionResponse.getDefaultInstance();
                    }
                    // The new field builder takes the current payload and reports changes to this
                    // builder.
                    getCompanionResponseBuilder_ = new SingleFieldBuilderV3<
                            GDIDog.GetCompanionResponse, GDIDog.GetCompanionResponse.Builder, GDIDog.GetCompanionResponseOrBuilder>(
                            (GDIDog.GetCompanionResponse) dogMessage_,
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder is the only holder of arm 4's payload.
                    dogMessage_ = null;
                }
                // Calling the field builder getter leaves arm 4 active.
                dogMessageCase_ = 4;
                onChanged();
                return getCompanionResponseBuilder_;
            }

            /**
             * Replacing the set discards all unknown tags held so far, while mergeUnknownFields
             * below adds to them; both only narrow the return type.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GDI.Proto.Dog.DogService)
        }

        // @@protoc_insertion_point(class_scope:GDI.Proto.Dog.DogService)
        private static final GDIDog.DogService DEFAULT_INSTANCE;

        static {
            // Built once when the class loads, with no arm set; getDefaultInstance, newBuilder and
            // the identity checks in mergeFrom and toBuilder all use this same object.
            DEFAULT_INSTANCE = new GDIDog.DogService();
        }

        public static GDIDog.DogService getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom method above uses this one parser; parsePartialFrom builds a message
         * straight from the stream without the initialization check.
         */
        @Deprecated
        public static final Parser<DogService>
            PARSER = new AbstractParser<DogService>() {
            @Override
            public DogService parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call creates a new message through the stream-reading constructor.
                return new DogService(input, extensionRegistry);
            }
        };

        public static Parser<DogService> parser() {
            // Returns the same parser as the PARSER field.
            return PARSER;
        }

        @Override
        public Parser<DogService> getParserForType() {
            return PARSER;
        }

        @Override
        public GDIDog.DogService getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Shared read view of SetCompanionRequest and its builder: one optional unsigned 32-bit value,
     * new_esn, exposed as a Java int.
     */
    public interface SetCompanionRequestOrBuilder extends MessageOrBuilder {

        /**
         * optional uint32 new_esn = 1;
         *
         * @return Whether the newEsn field is set.
         */
        boolean hasNewEsn();

        /**
         * optional uint32 new_esn = 1;
         * @return The newEsn.
         */
        int getNewEsn();
    }

    /**
     * Protobuf type {@code GDI.Proto.Dog.SetCompanionRequest}
     */
    public static final class SetCompanionRequest extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GDI.Proto.Dog.SetCompanionRequest)
            SetCompanionRequestOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use SetCompanionRequest.newBuilder() to construct.
        private SetCompanionRequest(GeneratedMessageV3.Builder<?> builder) {
            // Receives the builder's unknown fields; buildPartial then copies newEsn_ and its
            // presence bit.
            super(builder);
        }

        /**
         * Leaves newEsn_ at 0 and bitField0_ clear, so hasNewEsn is false on DEFAULT_INSTANCE.
         */
        private SetCompanionRequest() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new SetCompanionRequest();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SetCompanionRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is refused before reading any bytes.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Gathers every tag other than field 1 as a varint, so they can be written back out
            // unchanged.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // End of input; readTag returns 0 when no bytes remain.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is (1 << 3) | 0, field 1 as a varint; the presence bit is set
                        // first and a repeat simply overwrites, so input setting new_esn 3 and
                        // then 7 leaves 7.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // readUInt32 returns the raw 32 bits as a Java int: a wire value of
                            // 4294967295 reads as -1, and writeUInt32 turns -1 back into the same
                            // wire value.
                            newEsn_ = input.readUInt32();
                            break;
                        }
                        // Field 1 with another wire type, such as tag 10 (length-delimited), or
                        // any other field number, is kept as unknown instead of going into
                        // newEsn_.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message travels with the exception, with newEsn_ set if field 1
                // came before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are set even when parsing failed, so the partial message is
                // complete as far as it got.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDog.getSetCompanionRequestDescriptor();
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds reflective accessors by the name NewEsn on first use.
            return GDIDog.getSetCompanionRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            GDIDog.SetCompanionRequest.class,
                            GDIDog.SetCompanionRequest.Builder.class
                    );
        }

        /**
         * Presence mask: bit 0x1 records that new_esn was set, which tells an explicit 0 apart
         * from an absent value.
         */
        private int bitField0_;
        /**
         * Also mixed into hashCode ahead of the value.
         */
        public static final int NEW_ESN_FIELD_NUMBER = 1;
        /**
         * Meaningful only with bit 0x1 set; otherwise it stays 0.
         */
        private int newEsn_;

        /**
         * optional uint32 new_esn = 1;
         *
         * @return Whether the newEsn field is set.
         */
        @Override
        public boolean hasNewEsn() {
            // Tests bit 0x1 only; newEsn_ itself may be 0 either way.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * optional uint32 new_esn = 1;
         * @return The newEsn.
         */
        @Override
        public int getNewEsn() {
            // Returns 0 when absent, so hasNewEsn is the only way to tell an explicit 0 apart.
            return newEsn_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Nothing is required, so the first call caches 1 and every later call returns true at
            // once.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes only when the presence bit is set, so an explicit 0 is still written, as tag
            // 8 followed by varint 0, while an absent value writes nothing.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, newEsn_);
            }
            // Unknown tags follow the known field.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // computeUInt32Size is 1 tag byte plus the varint length: 2 bytes in all for
                // values up to 127, 3 for 128 to 16383, and 6 for -1, which as an unsigned value
                // needs 5 varint bytes.
                size += CodedOutputStream
                        .computeUInt32Size(1, newEsn_);
            }
            size += unknownFields.getSerializedSize();
            // Cached because the message cannot change once built.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GDIDog.SetCompanionRequest)) {
                return super.equals(obj);
            }
            GDIDog.SetCompanionRequest other = (GDIDog.SetCompanionRequest) obj;

            // Presence must match first: an absent new_esn and an explicit 0 compare unequal even
            // though both getters return 0.
            if (hasNewEsn() != other.hasNewEsn()) {
                return false;
            }
            // Values are compared only when both have the field.
            if (hasNewEsn()) {
                if (getNewEsn()
                        != other.getNewEsn()) {
                    return false;
                }
            }
            // Retained unknown tags also decide equality.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // For new_esn 5 the mix is h = 37*h + 1 and then h = 53*h + 5; an absent field skips
            // both steps, which keeps it in line with equals.
            if (hasNewEsn()) {
                hash = (37 * hash) + NEW_ESN_FIELD_NUMBER;
                hash = (53 * hash) + getNewEsn();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Each parse entry point delegates to PARSER; only malformed input makes them throw,
            // because isInitialized always passes.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.SetCompanionRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length before the message bytes and returns null if the stream is
            // already at its end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.SetCompanionRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // A blank builder from the default instance, without a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GDIDog.SetCompanionRequest prototype) {
            // Copies new_esn, if present, and the unknown fields of prototype into a fresh
            // builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips the merge because there is nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is notified of changes made through this builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GDI.Proto.Dog.SetCompanionRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GDI.Proto.Dog.SetCompanionRequest)
                GDIDog.SetCompanionRequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDog.getSetCompanionRequestDescriptor();
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return GDIDog.getSetCompanionRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                GDIDog.SetCompanionRequest.class,
                                GDIDog.SetCompanionRequest.Builder.class
                        );
            }

            // Construct using GDIDog.SetCompanionRequest.newBuilder()
            private Builder() {
                // Empty hook; this builder has no nested message fields to prepare.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                // Clears the presence bit as well as the value, so hasNewEsn turns false rather
                // than reporting a set 0.
                super.clear();
                newEsn_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDog.getSetCompanionRequestDescriptor();
            }

            @Override
            public GDIDog.SetCompanionRequest getDefaultInstanceForType() {
                return GDIDog.SetCompanionRequest.getDefaultInstance();
            }

            @Override
            public GDIDog.SetCompanionRequest build() {
                // Equivalent to buildPartial, because isInitialized cannot fail.
                GDIDog.SetCompanionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GDIDog.SetCompanionRequest buildPartial() {
                // The new message takes the unknown fields through its constructor.
                GDIDog.SetCompanionRequest result = new GDIDog.SetCompanionRequest(this);
                // Copies through local masks so only set bits move to the new message, and its
                // bitField0_ is written once at the end.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // An unset field is not copied, leaving the new message's newEsn_ at 0.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.newEsn_ = newEsn_;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ = to_bitField0_;
                // Marks this builder clean so the next change notifies its parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Produces a separate builder with the same value and presence bit.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective overrides only narrow the return type; the accessor table does the
                // work.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Typed merge for the same type, generic descriptor-driven merge for anything
                // else.
                if (other instanceof GDIDog.SetCompanionRequest) {
                    return mergeFrom((GDIDog.SetCompanionRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GDIDog.SetCompanionRequest other) {
                // The default instance has no fields and no unknowns, so merging it changes
                // nothing.
                if (other == GDIDog.SetCompanionRequest.getDefaultInstance()) {
                    return this;
                }
                // Only a present value overwrites: a builder holding 3 merged with a message
                // without new_esn keeps 3, and with one holding 0 becomes 0.
                if (other.hasNewEsn()) {
                    setNewEsn(other.getNewEsn());
                }
                // Unknown fields from other are added to this builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GDIDog.SetCompanionRequest parsedMessage = null;
                try {
                    // Parses a complete message first, then merges it.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Even on failure the partial message is merged in the finally block before
                    // the exception leaves.
                    parsedMessage = (GDIDog.SetCompanionRequest) e.getUnfinishedMessage();
                    // Rethrows the stream's own IOException when that was the cause.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder's presence mask; bit 0x1 is new_esn.
             */
            private int bitField0_;

            /**
             * Builder's value; read alone it cannot show whether it was set.
             */
            private int newEsn_;

            /**
             * optional uint32 new_esn = 1;
             *
             * @return Whether the newEsn field is set.
             */
            @Override
            public boolean hasNewEsn() {
                // Mirrors the message's presence test on the builder's mask.
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * optional uint32 new_esn = 1;
             * @return The newEsn.
             */
            @Override
            public int getNewEsn() {
                // Returns 0 for an unset field.
                return newEsn_;
            }

            /**
             * optional uint32 new_esn = 1;
             *
             * @param value The newEsn to set.
             * @return This builder for chaining.
             */
            public Builder setNewEsn(int value) {

                // Any int is accepted, negatives included, because the unsigned 32-bit field is
                // kept in a signed int.
                newEsn_ = value;
                // Setting the bit makes even 0 count as present.
                bitField0_ |= 0x00000001;
                // Notifies a parent builder, if any, that this nested builder changed.
                onChanged();
                return this;
            }

            /**
             * optional uint32 new_esn = 1;
             *
             * @return This builder for chaining.
             */
            public Builder clearNewEsn() {
                // Drops presence first, then resets the value to 0, so buildPartial no longer
                // copies it.
                bitField0_ = (bitField0_ & ~0x00000001);
                newEsn_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replacing discards held unknown tags; merging adds to them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GDI.Proto.Dog.SetCompanionRequest)
        }

        // @@protoc_insertion_point(class_scope:GDI.Proto.Dog.SetCompanionRequest)
        private static final GDIDog.SetCompanionRequest DEFAULT_INSTANCE;

        static {
            // Shared empty request with new_esn absent.
            DEFAULT_INSTANCE = new GDIDog.SetCompanionRequest();
        }

        public static GDIDog.SetCompanionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The parser used by every parse method of this class.
         */
        @Deprecated
        public static final Parser<SetCompanionRequest>
            PARSER = new AbstractParser<SetCompanionRequest>() {
            @Override
            public SetCompanionRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call creates a new message from the stream.
                return new SetCompanionRequest(input, extensionRegistry);
            }
        };

        public static Parser<SetCompanionRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetCompanionRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public GDIDog.SetCompanionRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Shared read view of SetCompanionResponse and its builder: one optional bool, success.
     */
    public interface SetCompanionResponseOrBuilder extends MessageOrBuilder {

        /**
         * optional bool success = 1;
         *
         * @return Whether the success field is set.
         */
        boolean hasSuccess();

        /**
         * optional bool success = 1;
         * @return The success.
         */
        boolean getSuccess();
    }

    /**
     * Protobuf type {@code GDI.Proto.Dog.SetCompanionResponse}
     */
    public static final class SetCompanionResponse extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GDI.Proto.Dog.SetCompanionResponse)
            SetCompanionResponseOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use SetCompanionResponse.newBuilder() to construct.
        private SetCompanionResponse(GeneratedMessageV3.Builder<?> builder) {
            // Receives unknown fields from the builder; buildPartial copies success_ and its bit.
            super(builder);
        }

        /**
         * Leaves success_ false and its bit clear, so hasSuccess is false on the default instance.
         */
        private SetCompanionResponse() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new SetCompanionResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SetCompanionResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Refuses a null registry before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects tags other than field 1 as a varint.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is (1 << 3) | 0, field 1 as a varint; readBool treats any non-zero
                        // varint as true, so a wire value of 2 reads as true.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            success_ = input.readBool();
                            break;
                        }
                        // Field 1 with a non-varint wire type and every other field land here as
                        // unknown.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message goes out with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Set on every path, success or failure.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDog.getSetCompanionResponseDescriptor();
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds reflective accessors for the name Success.
            return GDIDog.getSetCompanionResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            GDIDog.SetCompanionResponse.class,
                            GDIDog.SetCompanionResponse.Builder.class
                    );
        }

        /**
         * Bit 0x1 records that success was set, which separates an explicit false from an absent
         * value.
         */
        private int bitField0_;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        /**
         * Meaningful only while bit 0x1 is set.
         */
        private boolean success_;

        /**
         * optional bool success = 1;
         *
         * @return Whether the success field is set.
         */
        @Override
        public boolean hasSuccess() {
            // Tests presence, not the value: an explicit false still returns true here.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * optional bool success = 1;
         * @return The success.
         */
        @Override
        public boolean getSuccess() {
            // Returns false when absent, so use hasSuccess to tell an explicit false apart.
            return success_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // The first call caches 1 because nothing is checked.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An explicit false is still written as tag 8 followed by 0; an absent field writes
            // nothing.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeBool(1, success_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // computeBoolSize is always 2 for field 1: one tag byte and one value byte.
                size += CodedOutputStream
                        .computeBoolSize(1, success_);
            }
            // Adds the unknown tags' encoded size.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GDIDog.SetCompanionResponse)) {
                return super.equals(obj);
            }
            GDIDog.SetCompanionResponse other = (GDIDog.SetCompanionResponse) obj;

            // Presence must match before values are compared, so absent and explicit false are
            // unequal.
            if (hasSuccess() != other.hasSuccess()) {
                return false;
            }
            if (hasSuccess()) {
                if (getSuccess()
                        != other.getSuccess()) {
                    return false;
                }
            }
            // Unknown fields count toward equality.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasSuccess()) {
                hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
                // Internal.hashBoolean gives 1231 for true and 1237 for false, so a set success
                // mixes h = 37*h + 1 and then h = 53*h + 1231 or 1237.
                hash = (53 * hash) + Internal.hashBoolean(
                        getSuccess());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Delegates to PARSER, which throws only for malformed bytes because isInitialized
            // always passes.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.SetCompanionResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.SetCompanionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first and returns null if the stream is already
            // exhausted.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.SetCompanionResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.SetCompanionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Blank builder without a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GDIDog.SetCompanionResponse prototype) {
            // Copies success, if present, and unknown fields from prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Changes to this builder are reported to parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GDI.Proto.Dog.SetCompanionResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GDI.Proto.Dog.SetCompanionResponse)
                GDIDog.SetCompanionResponseOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDog.getSetCompanionResponseDescriptor();
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return GDIDog.getSetCompanionResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                GDIDog.SetCompanionResponse.class,
                                GDIDog.SetCompanionResponse.Builder.class
                        );
            }

            // Construct using GDIDog.SetCompanionResponse.newBuilder()
            private Builder() {
                // Empty hook; there are no nested message fields.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                super.clear();
                // Resets the value and below clears the bit, so hasSuccess becomes false.
                success_ = false;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDog.getSetCompanionResponseDescriptor();
            }

            @Override
            public GDIDog.SetCompanionResponse getDefaultInstanceForType() {
                return GDIDog.SetCompanionResponse.getDefaultInstance();
            }

            @Override
            public GDIDog.SetCompanionResponse build() {
                // Same as buildPartial because isInitialized cannot fail.
                GDIDog.SetCompanionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GDIDog.SetCompanionResponse buildPartial() {
                // The new message takes over the unknown fields through its constructor.
                GDIDog.SetCompanionResponse result = new GDIDog.SetCompanionResponse(this);
                // Only a set bit moves success_ into the result; an unset one leaves it false.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.success_ = success_;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean for parent notification.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Independent copy of value, bit and unknown fields.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective overrides narrow the return type only.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type messages merge field by field; others use the descriptor-driven
                // superclass merge.
                if (other instanceof GDIDog.SetCompanionResponse) {
                    return mergeFrom((GDIDog.SetCompanionResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GDIDog.SetCompanionResponse other) {
                // Merging the default instance is a no-op.
                if (other == GDIDog.SetCompanionResponse.getDefaultInstance()) {
                    return this;
                }
                // A present success overwrites, including with false; an absent one leaves the
                // builder's value alone.
                if (other.hasSuccess()) {
                    setSuccess(other.getSuccess());
                }
                // Unknown fields from other are added to this builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GDIDog.SetCompanionResponse parsedMessage = null;
                try {
                    // The whole message is parsed before any of it is merged.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partial message from the exception is still merged in the
                    // finally block.
                    parsedMessage = (GDIDog.SetCompanionResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask; bit 0x1 is success.
             */
            private int bitField0_;

            private boolean success_;

            /**
             * optional bool success = 1;
             *
             * @return Whether the success field is set.
             */
            @Override
            public boolean hasSuccess() {
                // Presence test on the builder's mask.
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * optional bool success = 1;
             * @return The success.
             */
            @Override
            public boolean getSuccess() {
                return success_;
            }

            /**
             * optional bool success = 1;
             *
             * @param value The success to set.
             * @return This builder for chaining.
             */
            public Builder setSuccess(boolean value) {

                // Either value counts as set once the bit below is raised.
                success_ = value;
                bitField0_ |= 0x00000001;
                // Informs a parent builder of the change.
                onChanged();
                return this;
            }

            /**
             * optional bool success = 1;
             *
             * @return This builder for chaining.
             */
            public Builder clearSuccess() {
                // Clears presence and resets the value to false.
                bitField0_ = (bitField0_ & ~0x00000001);
                success_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replacing drops held unknown tags, merging adds to them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GDI.Proto.Dog.SetCompanionResponse)
        }

        // @@protoc_insertion_point(class_scope:GDI.Proto.Dog.SetCompanionResponse)
        private static final GDIDog.SetCompanionResponse DEFAULT_INSTANCE;

        static {
            // Shared empty response with success absent.
            DEFAULT_INSTANCE = new GDIDog.SetCompanionResponse();
        }

        public static GDIDog.SetCompanionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<SetCompanionResponse>
            PARSER = new AbstractParser<SetCompanionResponse>() {
            @Override
            public SetCompanionResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A new message per parse.
                return new SetCompanionResponse(input, extensionRegistry);
            }
        };

        public static Parser<SetCompanionResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetCompanionResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public GDIDog.SetCompanionResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * GetCompanionRequest declares no fields, so its read view adds nothing to MessageOrBuilder.
     */
    public interface GetCompanionRequestOrBuilder extends MessageOrBuilder {
    }

    /**
     * Protobuf type {@code GDI.Proto.Dog.GetCompanionRequest}
     */
    public static final class GetCompanionRequest extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GDI.Proto.Dog.GetCompanionRequest)
            GetCompanionRequestOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use GetCompanionRequest.newBuilder() to construct.
        private GetCompanionRequest(GeneratedMessageV3.Builder<?> builder) {
            // The builder's unknown fields are the only state carried over.
            super(builder);
        }

        /**
         * With no declared fields, an instance differs from another only by its unknown fields.
         */
        private GetCompanionRequest() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new GetCompanionRequest();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GetCompanionRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is refused even though no nested message is read here.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Every non-zero tag ends up in this set, since no field is declared.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input.
                        case 0:
                            done = true;
                            break;
                        // All fields are unknown to this message; an end-group tag stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message, carrying what was read so far, is attached to the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are stored on every path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDog.getGetCompanionRequestDescriptor();
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Empty accessor table, since there are no named fields to bind.
            return GDIDog.getGetCompanionRequestFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            GDIDog.GetCompanionRequest.class,
                            GDIDog.GetCompanionRequest.Builder.class
                    );
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Nothing is checked, so 1 is cached on the first call.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only retained unknown tags are written; an empty request writes zero bytes, so
            // DogService encodes it as tag 26 plus length 0.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Size is the unknown fields' size alone, 0 for an empty request.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GDIDog.GetCompanionRequest)) {
                return super.equals(obj);
            }
            GDIDog.GetCompanionRequest other = (GDIDog.GetCompanionRequest) obj;

            // Two requests are equal exactly when their unknown fields are.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Seed 41 times 19 plus the descriptor hash, then the unknown fields at factor 29.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every tag in the input becomes an unknown field of the result.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.GetCompanionRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first; returns null at end of stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.GetCompanionRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Blank builder from the default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GDIDog.GetCompanionRequest prototype) {
            // Only unknown fields come across from prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Changes to this builder are reported to parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GDI.Proto.Dog.GetCompanionRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GDI.Proto.Dog.GetCompanionRequest)
                GDIDog.GetCompanionRequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDog.getGetCompanionRequestDescriptor();
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return GDIDog.getGetCompanionRequestFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                GDIDog.GetCompanionRequest.class,
                                GDIDog.GetCompanionRequest.Builder.class
                        );
            }

            // Construct using GDIDog.GetCompanionRequest.newBuilder()
            private Builder() {
                // Empty hook; nothing to prepare.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                // Clearing empties the unknown fields held by the superclass, the builder's only
                // state.
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDog.getGetCompanionRequestDescriptor();
            }

            @Override
            public GDIDog.GetCompanionRequest getDefaultInstanceForType() {
                return GDIDog.GetCompanionRequest.getDefaultInstance();
            }

            @Override
            public GDIDog.GetCompanionRequest build() {
                // Same as buildPartial because isInitialized cannot fail.
                GDIDog.GetCompanionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GDIDog.GetCompanionRequest buildPartial() {
                // The unknown fields pass through the constructor; there is nothing else to copy.
                GDIDog.GetCompanionRequest result = new GDIDog.GetCompanionRequest(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Independent copy of the unknown fields.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective overrides only narrow the return type.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type merge combines unknown fields; other types go to the generic merge.
                if (other instanceof GDIDog.GetCompanionRequest) {
                    return mergeFrom((GDIDog.GetCompanionRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GDIDog.GetCompanionRequest other) {
                // The default instance adds nothing.
                if (other == GDIDog.GetCompanionRequest.getDefaultInstance()) {
                    return this;
                }
                // Merging unknown fields is the whole of this merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GDIDog.GetCompanionRequest parsedMessage = null;
                try {
                    // Parses the full message before merging.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partial message is merged before the exception leaves.
                    parsedMessage = (GDIDog.GetCompanionRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replacing discards held unknown tags, merging adds to them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GDI.Proto.Dog.GetCompanionRequest)
        }

        // @@protoc_insertion_point(class_scope:GDI.Proto.Dog.GetCompanionRequest)
        private static final GDIDog.GetCompanionRequest DEFAULT_INSTANCE;

        static {
            // Shared empty request with no unknown fields.
            DEFAULT_INSTANCE = new GDIDog.GetCompanionRequest();
        }

        public static GDIDog.GetCompanionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<GetCompanionRequest>
            PARSER = new AbstractParser<GetCompanionRequest>() {
            @Override
            public GetCompanionRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A new message per parse.
                return new GetCompanionRequest(input, extensionRegistry);
            }
        };

        public static Parser<GetCompanionRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetCompanionRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public GDIDog.GetCompanionRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Shared read view of GetCompanionResponse and its builder: an optional uint32 companion_esn
     * and an optional bool is_connected.
     */
    public interface GetCompanionResponseOrBuilder extends MessageOrBuilder {

        /**
         * optional uint32 companion_esn = 1;
         *
         * @return Whether the companionEsn field is set.
         */
        boolean hasCompanionEsn();

        /**
         * optional uint32 companion_esn = 1;
         * @return The companionEsn.
         */
        int getCompanionEsn();

        /**
         * optional bool is_connected = 2;
         *
         * @return Whether the isConnected field is set.
         */
        boolean hasIsConnected();

        /**
         * optional bool is_connected = 2;
         * @return The isConnected.
         */
        boolean getIsConnected();
    }

    /**
     * Protobuf type {@code GDI.Proto.Dog.GetCompanionResponse}
     */
    public static final class GetCompanionResponse extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GDI.Proto.Dog.GetCompanionResponse)
            GetCompanionResponseOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use GetCompanionResponse.newBuilder() to construct.
        private GetCompanionResponse(GeneratedMessageV3.Builder<?> builder) {
            // Receives the builder's unknown fields; buildPartial copies the two values by their
            // bits.
            super(builder);
        }

        /**
         * Both values start at their zero values with no presence bits set.
         */
        private GetCompanionResponse() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new GetCompanionResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GetCompanionResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Refuses a null registry before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects any tag not matched below.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is (1 << 3) | 0, field 1 as a varint; it sets bit 0x1 and a later
                        // occurrence overwrites.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // Read as a signed int holding the unsigned 32 bits, so values above
                            // 2147483647 appear negative.
                            companionEsn_ = input.readUInt32();
                            break;
                        }
                        // Tag 16 is (2 << 3) | 0, field 2 as a varint; it sets bit 0x2 and any
                        // non-zero value reads as true.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            isConnected_ = input.readBool();
                            break;
                        }
                        // Other field numbers, or either field with a different wire type, are
                        // kept as unknown.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message goes out with the exception, keeping any field read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are stored on every path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIDog.getGetCompanionResponseDescriptor();
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds reflective accessors for CompanionEsn and IsConnected.
            return GDIDog.getGetCompanionResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            GDIDog.GetCompanionResponse.class,
                            GDIDog.GetCompanionResponse.Builder.class
                    );
        }

        /**
         * Presence mask: bit 0x1 for companion_esn and bit 0x2 for is_connected, set and tested
         * independently.
         */
        private int bitField0_;
        /**
         * Also mixed into hashCode ahead of the value.
         */
        public static final int COMPANION_ESN_FIELD_NUMBER = 1;
        /**
         * Meaningful only while bit 0x1 is set.
         */
        private int companionEsn_;

        /**
         * optional uint32 companion_esn = 1;
         *
         * @return Whether the companionEsn field is set.
         */
        @Override
        public boolean hasCompanionEsn() {
            // Tests bit 0x1; the value itself can be 0 whether present or not.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * optional uint32 companion_esn = 1;
         * @return The companionEsn.
         */
        @Override
        public int getCompanionEsn() {
            // Returns 0 when absent.
            return companionEsn_;
        }

        /**
         * Also mixed into hashCode ahead of the value.
         */
        public static final int IS_CONNECTED_FIELD_NUMBER = 2;
        /**
         * Meaningful only while bit 0x2 is set.
         */
        private boolean isConnected_;

        /**
         * optional bool is_connected = 2;
         *
         * @return Whether the isConnected field is set.
         */
        @Override
        public boolean hasIsConnected() {
            // Tests bit 0x2 only, independent of companion_esn.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * optional bool is_connected = 2;
         * @return The isConnected.
         */
        @Override
        public boolean getIsConnected() {
            // Returns false when absent, so check hasIsConnected to tell an explicit false apart.
            return isConnected_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Nothing is checked before caching 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in field-number order, each only if its bit is set.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeUInt32(1, companionEsn_);
            }
            // An explicit false is written; an absent is_connected is omitted.
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeBool(2, isConnected_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Sizes add per present field: companion_esn 300 with is_connected true is 1 + 2 bytes
            // plus 1 + 1 bytes, 5 in all.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, companionEsn_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeBoolSize(2, isConnected_);
            }
            // The unknown tags' size is added last.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GDIDog.GetCompanionResponse)) {
                return super.equals(obj);
            }
            GDIDog.GetCompanionResponse other = (GDIDog.GetCompanionResponse) obj;

            // Presence of each field must match before its value is compared.
            if (hasCompanionEsn() != other.hasCompanionEsn()) {
                return false;
            }
            if (hasCompanionEsn()) {
                if (getCompanionEsn()
                        != other.getCompanionEsn()) {
                    return false;
                }
            }
            if (hasIsConnected() != other.hasIsConnected()) {
                return false;
            }
            // A set false and an unset field compare unequal even though both getters return
            // false.
            if (hasIsConnected()) {
                if (getIsConnected()
                        != other.getIsConnected()) {
                    return false;
                }
            }
            // Unknown fields also decide equality.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each present field mixes its number and value; for companion_esn 7 the steps are h =
            // 37*h + 1 and h = 53*h + 7.
            if (hasCompanionEsn()) {
                hash = (37 * hash) + COMPANION_ESN_FIELD_NUMBER;
                hash = (53 * hash) + getCompanionEsn();
            }
            // is_connected adds h = 37*h + 2 and then 1231 for true or 1237 for false.
            if (hasIsConnected()) {
                hash = (37 * hash) + IS_CONNECTED_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getIsConnected());
            }
            // Unknown fields are mixed last, as equals compares them too.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Delegates to PARSER; only malformed input throws.
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIDog.GetCompanionResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.GetCompanionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length first; returns null at end of stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIDog.GetCompanionResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GDIDog.GetCompanionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Blank builder from the default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GDIDog.GetCompanionResponse prototype) {
            // Copies each present field and the unknown fields from prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Changes to this builder are reported to parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GDI.Proto.Dog.GetCompanionResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GDI.Proto.Dog.GetCompanionResponse)
                GDIDog.GetCompanionResponseOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIDog.getGetCompanionResponseDescriptor();
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return GDIDog.getGetCompanionResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                GDIDog.GetCompanionResponse.class,
                                GDIDog.GetCompanionResponse.Builder.class
                        );
            }

            // Construct using GDIDog.GetCompanionResponse.newBuilder()
            private Builder() {
                // Empty hook; there are no nested message fields.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                super.clear();
                // Each value is reset together with its own presence bit, so both has methods turn
                // false.
                companionEsn_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                isConnected_ = false;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDog.getGetCompanionResponseDescriptor();
            }

            @Override
            public GDIDog.GetCompanionResponse getDefaultInstanceForType() {
                return GDIDog.GetCompanionResponse.getDefaultInstance();
            }

            @Override
            public GDIDog.GetCompanionResponse build() {
                // Same as buildPartial because isInitialized cannot fail.
                GDIDog.GetCompanionResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GDIDog.GetCompanionResponse buildPartial() {
                // The new message receives the unknown fields through its constructor.
                GDIDog.GetCompanionResponse result = new GDIDog.GetCompanionResponse(this);
                // Copies through local masks: each set bit moves its value and sets the same bit
                // in the result.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.companionEsn_ = companionEsn_;
                    to_bitField0_ |= 0x00000001;
                }
                // is_connected is copied independently of companion_esn, so either can be present
                // alone.
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.isConnected_ = isConnected_;
                    to_bitField0_ |= 0x00000002;
                }
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean for parent notification.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Independent copy of both values, bits and unknown fields.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective overrides narrow the return type only.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Typed merge for this type, generic merge otherwise.
                if (other instanceof GDIDog.GetCompanionResponse) {
                    return mergeFrom((GDIDog.GetCompanionResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GDIDog.GetCompanionResponse other) {
                // Merging the default instance changes nothing.
                if (other == GDIDog.GetCompanionResponse.getDefaultInstance()) {
                    return this;
                }
                // Each present field overwrites on its own: a builder with companion_esn 10 merged
                // with a message carrying only is_connected true keeps 10 and gains true.
                if (other.hasCompanionEsn()) {
                    setCompanionEsn(other.getCompanionEsn());
                }
                if (other.hasIsConnected()) {
                    setIsConnected(other.getIsConnected());
                }
                // Unknown fields from other are added.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GDIDog.GetCompanionResponse parsedMessage = null;
                try {
                    // Parses fully before merging.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partial message is still merged in the finally block.
                    parsedMessage = (GDIDog.GetCompanionResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask with the same bit layout as the message.
             */
            private int bitField0_;

            private int companionEsn_;

            /**
             * optional uint32 companion_esn = 1;
             *
             * @return Whether the companionEsn field is set.
             */
            @Override
            public boolean hasCompanionEsn() {
                // Tests bit 0x1 on the builder.
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * optional uint32 companion_esn = 1;
             * @return The companionEsn.
             */
            @Override
            public int getCompanionEsn() {
                // Returns 0 when unset.
                return companionEsn_;
            }

            /**
             * optional uint32 companion_esn = 1;
             *
             * @param value The companionEsn to set.
             * @return This builder for chaining.
             */
            public Builder setCompanionEsn(int value) {

                // Any int is accepted; negatives stand for unsigned values above 2147483647.
                companionEsn_ = value;
                bitField0_ |= 0x00000001;
                // Informs a parent builder of the change.
                onChanged();
                return this;
            }

            /**
             * optional uint32 companion_esn = 1;
             *
             * @return This builder for chaining.
             */
            public Builder clearCompanionEsn() {
                // Clears presence, then resets the value to 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                companionEsn_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of is_connected, meaningful only with bit 0x2.
             */
            private boolean isConnected_;

            /**
             * optional bool is_connected = 2;
             *
             * @return Whether the isConnected field is set.
             */
            @Override
            public boolean hasIsConnected() {
                // Tests bit 0x2 on the builder.
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * optional bool is_connected = 2;
             * @return The isConnected.
             */
            @Override
            public boolean getIsConnected() {
                // Returns false when unset.
                return isConnected_;
            }

            /**
             * optional bool is_connected = 2;
             *
             * @param value The isConnected to set.
             * @return This builder for chaining.
             */
            public Builder setIsConnected(boolean value) {

                // Either value counts as present once bit 0x2 is raised.
                isConnected_ = value;
                bitField0_ |= 0x00000002;
                // Informs a parent builder of the change.
                onChanged();
                return this;
            }

            /**
             * optional bool is_connected = 2;
             *
             * @return This builder for chaining.
             */
            public Builder clearIsConnected() {
                // Clears bit 0x2 only, leaving companion_esn as it was.
                bitField0_ = (bitField0_ & ~0x00000002);
                isConnected_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replacing drops held unknown tags, merging adds to them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GDI.Proto.Dog.GetCompanionResponse)
        }

        // @@protoc_insertion_point(class_scope:GDI.Proto.Dog.GetCompanionResponse)
        private static final GDIDog.GetCompanionResponse DEFAULT_INSTANCE;

        static {
            // Shared empty response with both fields absent.
            DEFAULT_INSTANCE = new GDIDog.GetCompanionResponse();
        }

        public static GDIDog.GetCompanionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<GetCompanionResponse>
            PARSER = new AbstractParser<GetCompanionResponse>() {
            @Override
            public GetCompanionResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A new message per parse.
                return new GetCompanionResponse(input, extensionRegistry);
            }
        };

        public static Parser<GetCompanionResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetCompanionResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public GDIDog.GetCompanionResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor and accessor-table pairs, one per message type, assigned once in the static block
     * at the end; the nested classes reach them through the package-private getters below.
     */
    private static final Descriptors.Descriptor
        internal_static_GDI_Proto_Dog_SetCompanionRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_GDI_Proto_Dog_SetCompanionRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_GDI_Proto_Dog_SetCompanionResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_GDI_Proto_Dog_SetCompanionResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_GDI_Proto_Dog_GetCompanionRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_GDI_Proto_Dog_GetCompanionRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_GDI_Proto_Dog_GetCompanionResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_GDI_Proto_Dog_GetCompanionResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_GDI_Proto_Dog_DogService_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_GDI_Proto_Dog_DogService_fieldAccessorTable;

    /**
     * Each getter returns its field as stored; a nested class calling one triggers initialization
     * of this class first, so the static block has normally run by then.
     */
    static Descriptors.Descriptor getSetCompanionRequestDescriptor() {
        return internal_static_GDI_Proto_Dog_SetCompanionRequest_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getSetCompanionRequestFieldAccessorTable() {
        return internal_static_GDI_Proto_Dog_SetCompanionRequest_fieldAccessorTable;
    }

    static Descriptors.Descriptor getSetCompanionResponseDescriptor() {
        return internal_static_GDI_Proto_Dog_SetCompanionResponse_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getSetCompanionResponseFieldAccessorTable() {
        return internal_static_GDI_Proto_Dog_SetCompanionResponse_fieldAccessorTable;
    }

    static Descriptors.Descriptor getGetCompanionRequestDescriptor() {
        return internal_static_GDI_Proto_Dog_GetCompanionRequest_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getGetCompanionRequestFieldAccessorTable() {
        return internal_static_GDI_Proto_Dog_GetCompanionRequest_fieldAccessorTable;
    }

    static Descriptors.Descriptor getGetCompanionResponseDescriptor() {
        return internal_static_GDI_Proto_Dog_GetCompanionResponse_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getGetCompanionResponseFieldAccessorTable() {
        return internal_static_GDI_Proto_Dog_GetCompanionResponse_fieldAccessorTable;
    }

    static Descriptors.Descriptor getDogServiceDescriptor() {
        return internal_static_GDI_Proto_Dog_DogService_descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getDogServiceFieldAccessorTable() {
        return internal_static_GDI_Proto_Dog_DogService_fieldAccessorTable;
    }

    /**
     * File-level descriptor from which each message descriptor here is taken by index.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once in the static block and read through getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the schema, split into string pieces and joined; it is passed to the
        // runtime unchanged, and the message names, field numbers and types used by the classes
        // above are looked up from it, so it must stay consistent with them.
        String[] descriptorData = {
                "\n\014GDIDog.proto\022\rGDI.Proto.Dog\"&\n\023SetComp" +
                        "anionRequest\022\017\n\007new_esn\030\001 \001(\r\"\'\n\024SetCompa" +
                        "nionResponse\022\017\n\007success\030\001 \001(\b\"\025\n\023GetComp" +
                        "anionRequest\"C\n\024GetCompanionResponse\022\025\n\r" +
                        "companion_esn\030\001 \001(\r\022\024\n\014is_connected\030\002 \001(" +
                        "\b\"\263\002\n\nDogService\022C\n\025set_companion_request" +
                        "\030\001 \001(\0132\".GDI.Proto.Dog.SetCompanionReque" +
                        "stH\000\022E\n\026set_companion_response\030\002 \001(\0132#.GD" +
                        "I.Proto.Dog.SetCompanionResponseH\000\022C\n\025ge" +
                        "t_companion_request\030\003 \001(\0132\".GDI.Proto.Do" +
                        "g.GetCompanionRequestH\000\022E\n\026get_companion" +
                        "_response\030\004 \001(\0132#.GDI.Proto.Dog.GetCompa" +
                        "nionResponseH\000B\r\n\013dog_messageB&\n\032com.gar" +
                        "min.proto.generatedB\006GDIDogH\003"
        };
        // Builds the file descriptor with an empty dependency array, so it relies on no other
        // schema file.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        // Message types are taken by position: index 0 to 4 are paired here with
        // SetCompanionRequest, SetCompanionResponse, GetCompanionRequest, GetCompanionResponse and
        // DogService, in that order.
        internal_static_GDI_Proto_Dog_SetCompanionRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The table matches each camel-case name to the has/get/set methods of the same name, in
        // field order; NewEsn resolves to hasNewEsn, getNewEsn and setNewEsn.
        internal_static_GDI_Proto_Dog_SetCompanionRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Dog_SetCompanionRequest_descriptor,
                new String[]{"NewEsn",});
        internal_static_GDI_Proto_Dog_SetCompanionResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_GDI_Proto_Dog_SetCompanionResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Dog_SetCompanionResponse_descriptor,
                new String[]{"Success",});
        internal_static_GDI_Proto_Dog_GetCompanionRequest_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // An empty name array, since GetCompanionRequest has no fields to bind.
        internal_static_GDI_Proto_Dog_GetCompanionRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Dog_GetCompanionRequest_descriptor,
                new String[]{});
        internal_static_GDI_Proto_Dog_GetCompanionResponse_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Two names for the two fields, in field-number order.
        internal_static_GDI_Proto_Dog_GetCompanionResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Dog_GetCompanionResponse_descriptor,
                new String[]{"CompanionEsn", "IsConnected",});
        internal_static_GDI_Proto_Dog_DogService_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // The four field names are followed by DogMessage, the oneof's name, which the table binds
        // to getDogMessageCase and clearDogMessage.
        internal_static_GDI_Proto_Dog_DogService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Dog_DogService_descriptor,
                new String[]{"SetCompanionRequest", "SetCompanionResponse", "GetCompanionRequest", "GetCompanionResponse", "DogMessage",});
    }

    // @@protoc_insertion_point(outer_class_scope)
}
