/*
 * Builds the ordered list of post-processing stages: an optional LZ4 stage, then an optional
 * encryption stage, with a Base64 spooler stage always appended last.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

public class CollectorFactory {
    public List buildCollectors(boolean needsEncryption, boolean needsLz4) {
        ArrayList result = new ArrayList();
        if (needsLz4) {
            result.add(new Lz4PostProcessor());
        }
        if (needsEncryption) {
            result.add(new EncryptionFilePostProcessor());
        }
        result.add(new Base64SpoolerPostProcessor());
        return result;
    }
}
