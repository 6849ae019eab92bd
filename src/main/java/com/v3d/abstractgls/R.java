package com.v3d.abstractgls;

public final class R {

    public static final class mipmap {

        public static final int ic_launcher = 0x7f0e0000;

        public static final int ic_launcher_round = 0x7f0e0001;
    }

    public static final class string {

        public static final int app_name = 0x7f110030;
    }
}
