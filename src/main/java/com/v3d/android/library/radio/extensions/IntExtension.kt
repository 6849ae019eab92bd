package com.v3d.android.library.radio.extensions

/**
 * Complete an int by 0 until a length given.
 *
 * <br></br><br></br><u>Example:</u>
 * <br></br>3.pad(3) : 003
 * <br></br>5.pad(4): 0005
 */
fun Int.pad(length : Int) : String {
    // Negative numbers are returned unpadded, so -5.pad(3) gives "-5", not a zero-filled string.
    return if(this >= 0) {
        // Pads on the left with spaces, then turns the spaces into zeros: 7.pad(3) gives "  7" and
        // then "007"; a number longer than length is left as is.
        String.format("%${length}s", this).replace(' ', '0')
    } else {
        toString()
    }
}
