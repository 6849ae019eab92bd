/*
 * Immutable pairing of a PostPaidUsage with a withError flag; both are final and can be read
 * directly or through the getters.
 */
package com.orange.home.models;

public class PostPaidUsageData {

    public final PostPaidUsage postPaidUsage;
    public final boolean withError;

    public PostPaidUsageData(PostPaidUsage postPaidUsage, boolean withError) {
        this.postPaidUsage = postPaidUsage;
        this.withError = withError;
    }

    public PostPaidUsage getPostPaidUsage() {
        return postPaidUsage;
    }

    public boolean isWithError() {
        return withError;
    }
}
