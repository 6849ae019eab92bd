package com.v3d.equalcore;

/**
 * FTP commands (RFC 959) by index.
 */
public final class FtpCommandTable {

    /**
     * The array position is the index getCommand takes. Inserting an entry shifts every later
     * index.
     */
    private static final String[] COMMANDS = {
            "USER", "PASS", "ACCT", "CWD", "CDUP", "SMNT", "REIN", "QUIT", "PORT", "PASV", "TYPE", "STRU",
            "MODE", "RETR", "STOR", "STOU", "APPE", "ALLO", "REST", "RNFR", "RNTO", "ABOR", "DELE", "RMD",
            "MKD", "PWD", "LIST", "NLST", "SITE", "SYST", "STAT", "HELP", "NOOP"
    };

    private FtpCommandTable() {
    }

    /**
     * The command at this index, for example 13 for RETR and 14 for STOR.
     */
    public static String getCommand(int index) {
        // An index outside 0 to 32 throws ArrayIndexOutOfBoundsException.
        return COMMANDS[index];
    }
}
