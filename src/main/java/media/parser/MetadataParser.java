/*
 * Decodes tagged values from a ParsableByteArray. readValue reads according to a type code and
 * recurses into readMap and into its own object and array cases, so nesting depth is set only by
 * the data. readShortString supplies every key and string. Unrecognized codes yield null, and
 * containers drop those values.
 */
package media.parser;

import com.google.android.exoplayer2.util.ParsableByteArray;

import app.ads.AdPlaybackAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class MetadataParser extends AdPlaybackAdapter
{
	public long[] durations;
	public long[] offsets;
	public long totalDuration;

	public static String readShortString( ParsableByteArray array )
	{
		// The length is an unsigned 16-bit prefix, so a string holds at most 65535 bytes, decoded
		// with the platform default charset.
		final int length = array.readUnsignedShort();
		final int position = array.getPosition();
		array.skipBytes( length );
		return new String( array.getData(), position, length );
	}

	public static HashMap readMap( ParsableByteArray array )
	{
		final int numMapElements = array.readUnsignedIntToInt();
		// Initial capacity is capped at bytesLeft, so a large count in the data does not pre-size
		// a large map.
		HashMap map = new HashMap( Math.min( numMapElements, array.bytesLeft() ) );
		for ( int i = 0; i < numMapElements; i++ )
		{
			String key = readShortString( array );
			Serializable value = readValue( array.readUnsignedByte(), array );
			if ( value != null )
			{
				map.put( key, value );
			}
		}
		return map;
	}

	public static Serializable readValue( int type, ParsableByteArray array )
	{
		switch ( type )
		{
			case 0: // Double
				long dd = array.readLong();
				return Double.longBitsToDouble( dd );

			case 1: // Boolean
				// Only the byte value 1 gives true; 2, for example, gives false.
				return array.readUnsignedByte() == 1;

			case 2: // String
			{
				return readShortString( array );
			}

			case 3: // Object
			{
				HashMap m = new HashMap();

				while ( true )
				{
					String key = readShortString( array );

					// type 9 marks the end of the object
					int valueType = array.readUnsignedByte();
					// The key read just before this marker is discarded.
					if ( valueType == 9 )
					{
						break;
					}

					Serializable value = readValue( valueType, array );
					if ( value != null )
					{
						m.put( key, value );
					}
				}

				return m;
			}

			case 8: // ECMAArray
			{
				return readMap( array );
			}

			case 10: // StrictArray
			{
				final int length = array.readUnsignedIntToInt();
				ArrayList arr = new ArrayList( Math.min( length, array.bytesLeft() ) );
				for ( int i = 0; i < length; i++ )
				{
					Serializable value = readValue( array.readUnsignedByte(), array );
					if ( value != null )
					{
						arr.add( value );
					}
				}
				return arr;
			}

			case 11: // Date
			{
				long ddd = array.readLong();
				// The value is milliseconds held as a double and truncated to long; the two bytes
				// after it are skipped unread.
				array.skipBytes( 2 );
				Date d = new Date( (long) Double.longBitsToDouble( ddd ) );
				return d;
			}

			// Unknown codes consume no bytes.
			default:
				return null;
		}
	}

	public MetadataParser( Object delegate )
	{
		super( delegate );
	}
}
