package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for list of {@link com.v3d.equalcore.FilePostProcessor} based on configuration
 */

public class ProcessorListFactory {


    public List createProcessors(boolean isCompressionEnabled) {

        List list = new ArrayList();

        //Add encryption
        if (isCompressionEnabled) {
            list.add(new EncryptionFilePostProcessor());
            list.add(new Base64SpoolerPostProcessor());
        }

        return list;

    }
}
