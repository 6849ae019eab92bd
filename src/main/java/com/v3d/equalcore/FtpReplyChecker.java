package com.v3d.equalcore;

/**
 * Classes of FTP reply codes (RFC 959).
 */
public final class FtpReplyChecker {

    private FtpReplyChecker() {
    }

    /** 1xx: the action started, another reply follows. */
    public static boolean isPositivePreliminary(int replyCode) {
        return replyCode >= 100 && replyCode < 200;
    }

    /** 2xx: the action is done. */
    public static boolean isPositiveCompletion(int replyCode) {
        // Only the hundreds range counts: 226 is completion and 331 intermediate. Codes 4xx and
        // 5xx fail all three checks.
        return replyCode >= 200 && replyCode < 300;
    }

    /** 3xx: the command is accepted and waits for another one. */
    public static boolean isPositiveIntermediate(int replyCode) {
        return replyCode >= 300 && replyCode < 400;
    }
}
