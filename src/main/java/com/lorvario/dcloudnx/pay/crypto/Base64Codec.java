package com.lorvario.dcloudnx.pay.crypto;

/**
 * Base64 with the alphabet A-Z, a-z, 0-9, '+', '/' and '=' padding. Encoding adds no line breaks,
 * and decoding skips whitespace. Example: bytes 0x4D 0x61 0x6E encode to "TWFu".
 */
public final class Base64Codec {

    /**
     * Size of decoding table.
     */
    private static final int BUFFER_SIZE_BITS_128 = 128;

    /**
     * Size of encoding table.
     */
    private static final int BASE64_TABLE_SIZE = 64;

    /**
     * Bits per Base64 group.
     */
    private static final int BITS_PER_GROUP = 24;

    /**
     * Bits per byte.
     */
    private static final int BITS_PER_BYTE = 8;

    /**
     * Bits left over when two bytes remain after the full groups.
     */
    private static final int NIBBLE_SHIFT = 16;

    /**
     * Number of characters per group.
     */
    private static final int CHARS_PER_GROUP = 4;

    /**
     * Sign bit of a <code>byte</code> widened to <code>int</code>.
     */
    private static final int SIGN_BIT_MASK = -128;

    /**
     * Pad character.
     */
    private static char PAD_CHAR = '=';

    /**
     * Determines whether the passed character is the pad character.
     *
     * @param c character to be validated.
     * @return  <code>true</code> if the character
     * corresponds to pad char
     */
    private static boolean isPadChar(char c) {
        return (c == PAD_CHAR);
    }

    /*  Decoding operations are implemented using a decoding table. The decoding
     table is a table of 128 byte values representing numeric value assigned
     to the various possible Base64 characters. */

    /**
     * Decoding table.
     */
    private static byte[] DECODE_TABLE = new byte[BUFFER_SIZE_BITS_128];

    /**
     * Encoding table.
     */
    private static char[] ENCODE_TABLE = new char[BASE64_TABLE_SIZE];

    /**
     * static constructor to initialize decoding and encoding tables.
     *
     */
    static {
        // initialize the decoding table with invalid values.
        for (int i = 0; i < BUFFER_SIZE_BITS_128; i++) {
            // Every slot not set below keeps -1, including '='. isBase64Char relies on this to
            // reject pad and non-alphabet characters.
            DECODE_TABLE[i] = -1;
        }

        // capital letters
        for (int i = 'Z'; i >= 'A'; i--) {
            // Each value is the position in the alphabet: 'A' is 0, 'Z' is 25, 'a' is 26, '0' is
            // 52.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // small letters
        int shiftOffset = 26;
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + shiftOffset);
        }

        // digits
        int numOffset = 52;
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + numOffset);
        }

        // other characters
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        /* Initialize the encoding table with the Base64 alphabet. */
        // capital letters
        for (int i = 0; i <= 25; i++) {
            // Must stay the exact inverse of DECODE_TABLE, or round trips break.
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        // small letters
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        // digits
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        // other characters
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Determines if given character is a valid Base64 character.
     *
     * @param c character to be validated.
     * @return <code>true</code> if the character
     * is valid base 64 character
     */
    private static boolean isBase64Char(char c) {
        // The bounds check comes first, so characters at or above 128 never index past the table.
        return ((c < BUFFER_SIZE_BITS_128) && (DECODE_TABLE[c] != -1));
    }

    /**
     * Encodes a byte array to a Base64 representation.
     *
     * @see #decode
     * @param binaryData input byte array.
     * @return the encoded Base64 representation of the input byte array.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // Works in bits. Example: 5 bytes are 40 bits, giving 1 full triplet with 16 bits left, so
        // 2 blocks of 4 characters, 8 in all.
        int binaryLength = binaryData.length * BITS_PER_BYTE;
        // Empty input gives "". Null gives null.
        if (binaryLength == 0) {
            return "";
        }

        // get the number of bits left over after the full groups of three bytes
        int bitsLeftOver = binaryLength % BITS_PER_GROUP;

        // get the number of full groups of three bytes
        int numberTriplets = binaryLength / BITS_PER_GROUP;

        // if we have left over bits then add one more block for them.
        int numberOfBlocks = bitsLeftOver != 0 ? numberTriplets + 1 : numberTriplets;

        // allocate the character array to be returned
        int numberOfChars = numberOfBlocks * CHARS_PER_GROUP;
        char[] encodedData = new char[numberOfChars];

        int first = 0;
        int second = 0;
        int third = 0;

        byte a = 0;
        byte b = 0;
        byte c = 0;
        byte d = 0;
        byte e = 0;

        int dataIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            a = binaryData[dataIndex++]; // take first byte.
            b = binaryData[dataIndex++]; // take second byte.
            c = binaryData[dataIndex++]; // take third byte.

            d = (byte) (b & 0x0f);
            e = (byte) (a & 0x03);

            // >> on a byte sign-extends. The XOR clears the copied sign bits, and the mask keeps
            // eight bits. Example: 0xFF gives -1 >> 2 = -1, then ^0xc0 and &0xff give 63, the same
            // as an unsigned shift.
            first = a >> 2;
            if ((a & SIGN_BIT_MASK) != 0) {
                first ^= 0xc0;
            }
            first &= 0xff;

            second = b >> 4;
            if ((b & SIGN_BIT_MASK) != 0) {
                second ^= 0xf0;
            }
            second &= 0xff;

            third = c >> 6;
            if ((c & SIGN_BIT_MASK) != 0) {
                third ^= 0xfc;
            }
            third &= 0xff;

            // cleanup high order bit in byte c
            c = (byte) (c & 0x3f);
            encodedData[i * CHARS_PER_GROUP + 0] = ENCODE_TABLE[first];
            // Joins the low 2 bits of a with the high 4 bits of b. For "Man" this is 1 << 4 | 6 =
            // 22, which is 'W'.
            encodedData[i * CHARS_PER_GROUP + 1] = ENCODE_TABLE[(e << 4) | second];
            encodedData[i * CHARS_PER_GROUP + 2] = ENCODE_TABLE[(d << 2) | third];
            // c now holds only its low 6 bits. Example: 0x6E becomes 46, which is 'u'.
            encodedData[i * CHARS_PER_GROUP + 3] = ENCODE_TABLE[c];
        }

        // one byte left over: two characters and two pad characters
        if (bitsLeftOver == BITS_PER_BYTE) {
            // One byte left: its low 2 bits go to the top of the second character, and the rest is
            // zero. Example: 0x4D gives "TQ==".
            a = binaryData[dataIndex];

            e = (byte) (a & 0x03);

            first = a >> 2;
            if ((a & SIGN_BIT_MASK) != 0) {
                first ^= 0xc0;
            }
            first &= 0xff;

            encodedData[numberOfChars - CHARS_PER_GROUP] = ENCODE_TABLE[first];
            encodedData[numberOfChars - CHARS_PER_GROUP + 1] = ENCODE_TABLE[e << 4];
            encodedData[numberOfChars - CHARS_PER_GROUP + 2] = PAD_CHAR;
            encodedData[numberOfChars - CHARS_PER_GROUP + 3] = PAD_CHAR;
        } else if (bitsLeftOver == NIBBLE_SHIFT) { // two bytes left over: three characters and one pad character
            // Two bytes left: the third character carries b's low 4 bits shifted left by 2.
            // Example: 0x4D 0x61 gives "TWE=".
            a = binaryData[dataIndex];
            b = binaryData[dataIndex + 1];

            d = (byte) (b & 0x0f);
            e = (byte) (a & 0x03);

            first = a >> 2;
            if ((a & SIGN_BIT_MASK) != 0) {
                first ^= 0xc0;
            }
            first &= 0xff;

            second = b >> 4;
            if ((b & SIGN_BIT_MASK) != 0) {
                second ^= 0xf0;
            }
            second &= 0xff;

            encodedData[numberOfChars - CHARS_PER_GROUP] = ENCODE_TABLE[first];
            encodedData[numberOfChars - CHARS_PER_GROUP + 1] = ENCODE_TABLE[second | (e << 4)];
            encodedData[numberOfChars - CHARS_PER_GROUP + 2] = ENCODE_TABLE[d << 2];
            encodedData[numberOfChars - CHARS_PER_GROUP + 3] = PAD_CHAR;
        }

        return new String(encodedData);
    }

    /**
     * Decodes a Base64 string to a byte array.
     *
     * @param encodedData Base64 encoded string to be decoded.
     * @see #encode
     * @return decoded byte array if encoding is done correctly,
     * <code>null</code> if a character outside the Base64 set is encountered.
     */
    public static byte[] decode(String encodedData) {
        if (encodedData == null) {
            return null;
        }

        // Works on a copy. stripWhitespace compacts it in place, so only the first len characters
        // are valid afterwards.
        char[] base64Data = encodedData.toCharArray();

        // strip white space from the string
        int len = stripWhitespace(base64Data);

        // Length is checked after whitespace is removed, so "TW Fu" still decodes. A length that
        // is not a multiple of 4 returns null.
        if ((len % CHARS_PER_GROUP) != 0) {
            // Data size is not a multiple of 4
            return null;
        }

        // Output is sized at 3 bytes per quad, then trimmed below when the last quad has padding.
        int numberQuadruple = (len / CHARS_PER_GROUP);
        char dataChar1 = 0;
        char dataChar2 = 0;
        char dataChar3 = 0;
        char dataChar4 = 0;

        // Empty or all-whitespace input gives an empty array, not null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        // create an byte array to hold the decoded data
        byte[] decodedData = new byte[numberQuadruple * 3];

        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;

        // Index for Data
        int dataIndex = 0;
        int i = 0;
        int encodedIndex = 0;

        // Every quad except the last is decoded here, since only the last may hold '='. After the
        // loop, i equals numberQuadruple - 1.
        for (i = 0; i < numberQuadruple - 1; i++) {
            dataChar1 = base64Data[dataIndex++];
            dataChar2 = base64Data[dataIndex++];
            dataChar3 = base64Data[dataIndex++];
            dataChar4 = base64Data[dataIndex++];

            if (!isBase64Char(dataChar1) || !isBase64Char(dataChar2)
                    || !isBase64Char(dataChar3) || !isBase64Char(dataChar4)) {
                return null;
            }
            b1 = DECODE_TABLE[dataChar1];
            b2 = DECODE_TABLE[dataChar2];
            b3 = DECODE_TABLE[dataChar3];
            b4 = DECODE_TABLE[dataChar4];

            // Rebuilds 3 bytes from 4 six-bit values. For "TWFu", the values 19, 22, 5 and 46 give
            // 0x4D, 0x61 and 0x6E.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        //Check if last triad
        dataChar1 = base64Data[dataIndex++];
        dataChar2 = base64Data[dataIndex++];

        if (!isBase64Char(dataChar1) || !isBase64Char(dataChar2)) {
            return null;
        }

        b1 = DECODE_TABLE[dataChar1];
        b2 = DECODE_TABLE[dataChar2];

        dataChar3 = base64Data[dataIndex++];
        dataChar4 = base64Data[dataIndex++];

        if (!isBase64Char(dataChar3) || !isBase64Char(dataChar4)) {
            if (isPadChar(dataChar3) && isPadChar(dataChar4)) {
                // With "==" only 8 bits are real, so the low 4 bits of the second character must
                // be zero. Otherwise the input is rejected.
                if ((b2 & 0xf) != 0) { // last 4 bits should be zero
                    return null;
                }

                // Keeps the i full triplets plus one byte. encodedIndex equals i * 3 here.
                byte[] tmp = new byte[i * 3 + 1];

                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (isBase64Char(dataChar3) && isPadChar(dataChar4)) {
                b3 = DECODE_TABLE[dataChar3];
                if ((b3 & 3) != 0) { // last 2 bits should be zero
                    return null;
                }

                byte[] tmp = new byte[i * 3 + 2];

                System.arraycopy(decodedData, 0, tmp, 0, i * 3);

                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                // A pad in third place followed by a non-pad fourth character is rejected.
                return null;
            } //end  isPadChar(dataChar3) && isPadChar(dataChar4)
        } //end  !isBase64Char( dataChar3 ) || !isBase64Char( dataChar4 )

        // No padding: the last quad yields a full 3 bytes, and the array is returned untrimmed.
        b3 = DECODE_TABLE[dataChar3];
        b4 = DECODE_TABLE[dataChar4];

        decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
        decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        decodedData[encodedIndex] = (byte) (b3 << 6 | b4);

        return decodedData;
    }

    /**
     * Removes white space from the Base64 buffer.
     *
     * @param data Base64 encoded array of characters
     * @return characters length after white spaces were removed
     */
    private static int stripWhitespace(char[] data) {
        // Null gives a length of 0.
        if (data == null) {
            return 0;
        }

        int size = data.length;
        int newSize = 0;

        for (int i = 0; i < size; i++) {

            // Only space, CR, LF and tab are skipped. Any other stray character makes decode
            // return null.
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * Tests a character to determine if it is a whitespace character.
     *
     * @param   c   a character
     * @return  <code>true</code> if the specified character
     * is a space, carriage return, new line or tab,
     * and false otherwise.
     */
    private static boolean isWhitespace(char c) {
        return ((c == ' ') || (c == '\r') || (c == '\n') || (c == '\t'));
    }

}
