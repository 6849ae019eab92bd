/*
 * Copies the six settings of a TbmCollectionConfig, one for one, into a new TbmCollectCriteria.
 */
package com.v3d.equalcore;

public abstract class ModelConverter {

	public TbmCollectCriteria convert(TbmCollectionConfig config) {
		return new TbmCollectCriteria(
						config.isEnabled(), config.getGpsConfig(), config.getRetryCount(),
						config.getCollectMode(), config.getAttributes(), config.getLimit());
	}

}
