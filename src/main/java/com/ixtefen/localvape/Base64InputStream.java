package com.ixtefen.localvape;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Reads data from another <tt>InputStream</tt>,
 * converting it to or from base64 on the fly.
 */
public
final class Base64InputStream extends FilterInputStream {

    private boolean encode;
    private int  	position;
    private byte[] 	buffer;
    private int    	bufferLength;
    private int    	numSigBytes;		// Number of meaningful bytes in the buffer
    private int    	lineLength;
    private boolean breakLines;
    private int options;
    private byte[] decodabet;

    /**
     * This wraps no stream and leaves every field at its default.
     */
    protected Base64InputStream() {
        super(null);
    }

    /**
     * Reads enough of the input stream to convert
     * to/from Base64 and returns the next byte.
     *
     * @return next byte
     * @throws IOException
     */
    @Override
    public int read() throws IOException {
        // Do we need to get data?
        if( position < 0 ) {
            // Up to three input bytes are read. Even a final group of one or two bytes is handed
            // over with its real count and still yields four output bytes.
            if( encode ) {
                byte[] b3 = new byte[3];
                int numBinaryBytes = 0;
                for( int i = 0; i < 3; i++ ) {
                    int b = in.read();
                    // If end of stream, b is -1.
                    if( b >= 0 ) {
                        b3[i] = (byte)b;
                        numBinaryBytes++;
                    } else {
                        break; // out of for loop
                    }   // end else: end of stream
                } // end for: each needed input byte
                if( numBinaryBytes > 0 ) {
                    Base64Encoder.encode3to4( b3, numBinaryBytes, buffer, options);
                    position = 0;
                    numSigBytes = 4;
                } else {
                    return -1;
                }   // end else
            } else {
                // Else decoding
                byte[] b4 = new byte[4];
                int i = 0;
                for( i = 0; i < 4; i++ ) {
                    // Read four "meaningful" bytes, skipping whitespace
                    int b = 0;
                    do {
                        b = in.read();
                    } while( b >= 0 && decodabet[ b & 0x7f ] <= -5 );
                    if( b < 0 ) {
                        break; // Reads a -1 if end of stream
                    }
                    b4[i] = (byte)b;
                } // end for: each needed input byte
                // Only a complete group of four decodes. Ending after one to three bytes is a
                // padding error, and ending at zero is the end of the stream.
                if( i == 4 ) {
                    numSigBytes = Base64Encoder.decode4to3( b4, buffer, options );
                    position = 0;
                } else if( i == 0 ){
                    return -1;
                } else {
                    // Must have broken out from above.
                    throw new IOException( "Improperly padded Base64 input." );
                } // end
            } // end else: decode
        } // end if: get data
        // Got data?
        if( position >= 0 ) {
            // End of relevant data?
            if( position < numSigBytes ) {
                // When encoding with breakLines, a newline is returned after 76 characters. It
                // consumes no buffer byte, so position is unchanged.
                if(encode && breakLines && lineLength >= 76){
                    lineLength = 0;
                    return '\n';
                } else {
                    lineLength++;
                    int b = buffer[position++];
                    // The buffer is marked for refill only at bufferLength. A decoded group with
                    // fewer significant bytes returns -1 at the check above, ending the stream.
                    if( position >= bufferLength ) {
                        position = -1;
                    }
                    // The mask maps the signed byte to 0..255, keeping -1 reserved for end of
                    // stream.
                    return b & 0xFF; // This is how you "cast" a byte that's
                    // intended to be unsigned.
                }
            } else {
                return -1;
            } // end else
        } else {
            throw new IOException( "Error in Base64 code reading stream." );
        } // end else
    }

    /**
     * Calls {@link #read()} repeatedly until the end of stream
     * is reached or <var>length</var> bytes are read.
     * Returns number of bytes read into array or -1 if
     * end of stream is encountered.
     *
     * @param dest array to hold values
     * @param off offset for array
     * @param len max number of bytes to read into array
     * @return bytes read into array or -1 if end of stream is encountered.
     * @throws IOException
     */
    @Override
    public int read( byte[] dest, int off, int len ) throws IOException {
        int i;
        int b;
        // This returns fewer than len bytes when the stream ends, and -1 only when nothing was
        // read.
        for( i = 0; i < len; i++ ) {
            b = read();
            if( b >= 0 ) {
                dest[off+i] = (byte)b;
            } else if( i == 0 ){
                return -1;
            } else {
                break; // Out of 'for' loop
            } // Out of 'for' loop
        } // end for: each byte read
        return i;
    }

}
