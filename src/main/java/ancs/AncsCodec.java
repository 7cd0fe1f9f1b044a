/*
 * Maps the byte codes of a notification protocol onto Java enums, and supplies the low-level
 * helpers that subclasses use to read and write those codes in a byte array. The helpers handle
 * little-endian integers, raw byte runs and zero-terminated strings. Each single-valued enum
 * resolves an incoming byte with a linear scan in fromByte, while the two flag enums turn a bit
 * mask into an EnumSet. The protected helpers take absolute offsets and do no bounds handling of
 * their own, so callers must size buffers and advance offsets themselves, and writeString returns
 * the byte count they need for that.
 */
package ancs;

import java.nio.charset.Charset;
import java.util.EnumSet;

public abstract class AncsCodec
{
    public static enum CategoryId
    {
        OTHER( (byte) 0 ),
        INCOMING_CALL( (byte) 1 ),
        MISSED_CALL( (byte) 2 ),
        VOICEMAIL( (byte) 3 ),
        SOCIAL( (byte) 4 ),
        SCHEDULE( (byte) 5 ),
        EMAIL( (byte) 6 ),
        NEWS( (byte) 7 ),
        HEALTH_AND_FITNESS( (byte) 8 ),
        BUSINESS_AND_FINANCE( (byte) 9 ),
        LOCATION( (byte) 10 ),
        ENTERTAINMENT( (byte) 11 ),
        SMS( (byte) 12 );
        
        public final byte code;
        
        private CategoryId( byte code )
        {
            this.code = code;
        }
        
        /**
         * Linear scan over values(); any byte without a matching constant, such as 13, raises
         * IllegalArgumentException rather than returning null, so callers that must tolerate
         * unknown codes have to catch it.
         */
        public static CategoryId fromByte( byte code )
        {
            for ( CategoryId id : CategoryId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported CategoryID byte [" + code + "]" );
        }
    }
    
    public static enum EventId
    {
        NOTIFICATION_ADDED( (byte) 0 ),
        NOTIFICATION_MODIFIED( (byte) 1 ),
        NOTIFICATION_REMOVED( (byte) 2 );
        
        public final byte code;
        
        private EventId( byte code )
        {
            this.code = code;
        }
        
        /**
         * Same lookup as CategoryId; with three constants only the bytes 0, 1 and 2 resolve.
         */
        public static EventId fromByte( byte code )
        {
            for ( EventId id : EventId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported EventID byte [" + code + "]" );
        }
    }
    
    public static enum NotificationFlags
    {
        SILENT( (byte) 0b00000001 ),
        IMPORTANT( (byte) 0b00000010 ),
        PRE_EXISTING( (byte) 0b00000100 ),
        POSITIVE_ACTION( (byte) 0b00001000 ),
        NEGATIVE_ACTION( (byte) 0b00010000 );
        
        public final byte code;
        
        private NotificationFlags( byte code )
        {
            this.code = code;
        }
        
        /**
         * A flag is included when all of its bits are set in the mask, and bits not mapped to any
         * constant are ignored; for example 0b00100011 yields SILENT and IMPORTANT only.
         */
        public static EnumSet<NotificationFlags> fromFlags( byte flags )
        {
            EnumSet result = EnumSet.noneOf( NotificationFlags.class );
            for ( NotificationFlags flag : NotificationFlags.values() )
            {
                if ( ( flag.code & flags ) == flag.code )
                {
                    result.add( flag );
                }
            }
            return result;
        }
    }
    
    public static enum EventFlags
    {
        PHONE_NUMBER_AVAILABLE( (byte) 0b00000001 ),
        HAS_ANDROID_ACTIONS( (byte) 0b00000010 ),
        HAS_MEDIA( (byte) 0b00000100 );
        
        public final byte code;
        
        private EventFlags( byte code )
        {
            this.code = code;
        }
        
        /**
         * The mask is an int and each byte code is widened before the test, so only the low three
         * bits matter; 5 yields PHONE_NUMBER_AVAILABLE and HAS_MEDIA.
         */
        public static EnumSet<EventFlags> fromFlags( int flags )
        {
            EnumSet result = EnumSet.noneOf( EventFlags.class );
            for ( EventFlags flag : EventFlags.values() )
            {
                if ( ( flag.code & flags ) == flag.code )
                {
                    result.add( flag );
                }
            }
            return result;
        }
    }
    
    public static enum CommandId
    {
        GET_NOTIFICATION_ATTRIBUTES( (byte) 0 ),
        GET_APP_ATTRIBUTES( (byte) 1 ),
        PERFORM_NOTIFICATION_ACTION( (byte) 2 ),
        /**
         * The cast makes this code -128 as a signed byte; fromByte compares bytes, so a raw (byte)
         * 0x80 read from a buffer matches it, while comparing against the int 128 would not.
         */
        PERFORM_ANDROID_ACTION( (byte) 0b10000000 );
        
        public final byte code;
        
        private CommandId( byte code )
        {
            this.code = code;
        }
        
        public static CommandId fromByte( byte code )
        {
            for ( CommandId id : CommandId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported CommandID byte [" + code + "]" );
        }
    }
    
    public static enum NotificationAttributeId
    {
        APP_IDENTIFIER( (byte) 0 ),
        TITLE( (byte) 1 ),
        SUBTITLE( (byte) 2 ),
        MESSAGE( (byte) 3 ),
        MESSAGE_SIZE( (byte) 4 ),
        DATE( (byte) 5 ),
        POSITIVE_ACTION_LABEL( (byte) 6 ),
        NEGATIVE_ACTION_LABEL( (byte) 7 ),
        /**
         * PHONE_NUMBER and ACTIONS are 126 and 127, while the two constants after them wrap to
         * -128 and -127 as bytes, so lookups must pass the raw byte.
         */
        PHONE_NUMBER( (byte) 0b01111110 ),
        ACTIONS( (byte) 0b01111111 ),
        MEDIA_OBJECT_COUNT( (byte) 0b10000000 ),
        CONVERSATION_ID( (byte) 0b10000001 );
        
        public final byte code;
        
        private NotificationAttributeId( byte code )
        {
            this.code = code;
        }
        
        public static NotificationAttributeId fromByte( byte code )
        {
            for ( NotificationAttributeId id : NotificationAttributeId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported NotificationAttributeID byte [" + code + "]" );
        }
    }
    
    public static enum ActionId
    {
        POSITIVE( (byte) 0 ),
        NEGATIVE( (byte) 1 );
        
        public final byte code;
        
        private ActionId( byte code )
        {
            this.code = code;
        }
        
        public static ActionId fromByte( byte code )
        {
            for ( ActionId id : ActionId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported ActionID byte [" + code + "]" );
        }
    }
    
    public static enum AppAttributeId
    {
        DISPLAY_NAME( (byte) 0 );
        
        public final byte code;
        
        private AppAttributeId( byte code )
        {
            this.code = code;
        }
        
        public static AppAttributeId fromByte( byte code )
        {
            for ( AppAttributeId id : AppAttributeId.values() )
            {
                if ( id.code == code )
                {
                    return id;
                }
            }
            throw new IllegalArgumentException( "unsupported AppAttributeID byte [" + code + "]" );
        }
    }
    
    // NB: offset is relative to the entire buffer, not to the logical part therein
    
    protected static byte readByte( byte[] buffer, int offset )
    {
        return buffer[ offset ];
    }
    
    protected static void writeByte( byte[] buffer, int offset, byte value )
    {
        buffer[ offset ] = value;
    }
    
    // little-endian
    protected static int readInt( byte[] buffer, int offset )
    {
        int result = 0;
        // Masking with 0xff stops sign extension of negative bytes; bytes 0x01 0x02 0x00 0x00 give
        // 1 | (2 << 8) = 513, and a high bit set in the last byte makes the result negative.
        result = result | ( buffer[ offset++ ] & 0xff );
        result = result | ( ( buffer[ offset++ ] & 0xff ) << 8  );
        result = result | ( ( buffer[ offset++ ] & 0xff ) << 16 );
        result = result | ( ( buffer[ offset++ ] & 0xff ) << 24 );
        return result;
    }
    
    protected static void writeInt( byte[] buffer, int offset, int value )
    {
        // Each cast keeps only the low 8 bits of the shifted value, lowest byte first, mirroring
        // readInt; writing 513 stores 0x01 0x02 0x00 0x00 and needs four bytes from offset.
        buffer[ offset++ ] = (byte) value;
        buffer[ offset++ ] = (byte) ( value >> 8 );
        buffer[ offset++ ] = (byte) ( value >> 16 );
        buffer[ offset++ ] = (byte) ( value >> 24 );
    }
    
    protected static short readShort( byte[] buffer, int offset )
    {
        // Same little-endian order over two bytes; 0xFF 0xFF reads as -1 after the short cast.
        return (short) ( ( buffer[ offset ] & 0xff ) | ( ( buffer[ offset + 1 ] & 0xff ) << 8 ) );
    }
    
    protected static void writeShort( byte[] buffer, int offset, short value )
    {
        // The short is promoted to int for the shift and the cast truncates back to the second
        // byte, so the low byte lands first.
        buffer[ offset++ ] = (byte) value;
        buffer[ offset++ ] = ( (byte) ( value >> 8 ) );
    }
    
    protected static byte[] readBytes( byte[] buffer, int offset, int len )
    {
        // Returns a new array of len bytes; System.arraycopy throws IndexOutOfBoundsException if
        // offset plus len runs past the buffer.
        byte[] result = new byte[ len ];
        System.arraycopy( buffer, offset, result, 0, len );
        return result;
    }
    
    protected static void writeBytes( byte[] buffer, int offset, byte[] value )
    {
        // An empty array writes nothing and leaves the buffer unchanged.
        if ( value.length > 0 )
        {
            System.arraycopy( value, 0, buffer, offset, value.length );
        }
    }
    
    protected static String readString( byte[] buffer, int offset )
    {
        int currByteIdx = 0;
        // The scan stops at the first zero byte or at the buffer end, so an unterminated string
        // runs to the last byte; bytes 'h', 'i', 0 at offset decode to "hi", and the caller gets
        // no count of bytes consumed.
        while ( ( ( currByteIdx + offset ) < buffer.length ) && ( buffer[ currByteIdx + offset ] != 0 ) )
        {
            currByteIdx++;
        }
        // Decoding uses the platform default charset, the same default that getBytes() uses in
        // writeString, so a round trip depends on both ends sharing that charset.
        return new String( buffer, offset, currByteIdx, Charset.defaultCharset() );
    }
    
    protected static int writeString( byte[] buffer, int offset, String s )
    {
        byte[] value = s.getBytes();
        writeBytes( buffer, offset, value );
        // The buffer needs value.length + 1 free bytes from offset, or one of the writes throws an
        // index exception.
        buffer[ offset + value.length ] = 0;// null-terminated
        
        // For "ab" this returns 3, which the caller adds to offset to reach the next field.
        return value.length + 1; // length of written string + null terminator
    }
}
