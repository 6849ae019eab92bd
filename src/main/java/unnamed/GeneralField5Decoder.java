/*
 * Decodes the information bits of an RSS Expanded symbol as general-purpose data, starting at bit
 * position 5, and returns the text built into an empty buffer.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

public final class GeneralField5Decoder extends AbstractExpandedDecoder {

  public GeneralField5Decoder(BitArray information) {
    super(information);
  }

  @Override
  public String parseInformation() throws FormatException, NotFoundException {
    StringBuilder buff = new StringBuilder();
    return getGeneralDecoder().decodeAllCodes(buff, 5);
  }
}
